package source;

/** Stand-in for the video engine's loader factory type. */
public interface CompositeSequenceableLoaderFactory {
}
