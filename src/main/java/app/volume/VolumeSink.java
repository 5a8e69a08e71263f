package app.volume;

/**
 * What a VolumeObserver reports volume changes to.
 */
public interface VolumeSink {
}
