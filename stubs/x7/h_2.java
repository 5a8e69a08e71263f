package x7;

/**
 * Stand-in for the Play services task source: its task keeps a result or an exception.
 */
public final class h_2<T> {
    public final Task a = new Task();

    public static final class Task {
        public Object result;
        public Exception exception;

        public void p(Object result) {
            this.result = result;
        }

        public void o(Exception exception) {
            this.exception = exception;
        }
    }
}
