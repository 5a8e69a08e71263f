package g9;

/**
 * Stand-in for the component description of an app-services SDK (not served here): the type a
 * component provides, its kind and the factory that makes it, put together by a builder.
 */
public final class d_2<T> {
    public final Class<T> type;
    public final int kind;
    public final c_2 factory;

    public d_2(Class<T> type, int kind, c_2 factory) {
        this.type = type;
        this.kind = kind;
        this.factory = factory;
    }

    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>(type);
    }

    public static final class b_2<T> {
        public final Class<T> type;
        public int d;
        public c_2 e;

        public b_2(Class<T> type) {
            this.type = type;
        }

        public d_2<T> b() {
            return new d_2<>(type, d, e);
        }
    }
}
