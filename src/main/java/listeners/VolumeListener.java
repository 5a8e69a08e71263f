/*
 * Keeps a Publisher, whose onVolumeChanged takes a volume as a float; the listener itself holds
 * only that reference.
 */
package listeners;

/**
 * An ad session's volume listener: it passes each new volume to its publisher.
 */
public final class VolumeListener {
    public final Publisher publisher;

    public interface Publisher {
        void onVolumeChanged(float volume);
    }

    public VolumeListener(Publisher publisher) {
        this.publisher = publisher;
    }
}
