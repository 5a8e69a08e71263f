package decoder;

/** Stand-in for the video engine's decoder output buffer. */
public class OutputBuffer {

    public interface Owner {
    }
}
