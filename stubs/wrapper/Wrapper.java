package wrapper;

/**
 * Stand-in for the Play services object wrapper: holds an object handed across the SDK boundary.
 */
public final class Wrapper<T> {
    public final T value;

    public Wrapper(T value) {
        this.value = value;
    }
}
