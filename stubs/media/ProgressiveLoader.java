package media;

/** Stand-in for the video engine's progressive loader: asks its callback for more until released. */
public class ProgressiveLoader {
    public boolean released;
    public Period.Callback callback;
}
