/*
 * Reacts to content change notifications by recomputing the music stream's volume as a fraction of
 * its maximum. Only when that fraction differs from the last one sent is it pushed to an
 * AdsController and to every listener in its registry. onChange stores the new level in lastVolume
 * before calling notifyVolumeChanged, which reads it back.
 */
package app.volume;

import ads.AdsController;
import ads.AdsRegistry;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Objects;

import listeners.VolumeListener;

import settings.RequestSettings;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    /**
     * Starts at 0, so a change that still leaves the stream silent sends nothing.
     */
    public float lastVolume;
    public final RequestSettings source;
    public final VolumeSink volumeSink;

    public VolumeObserver(Handler handler, Context context, RequestSettings source, VolumeSink volumeSink) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.source = source;
        this.volumeSink = volumeSink;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volumeLevel = getVolumeLevel();
        if (volumeLevel != this.lastVolume) {
            this.lastVolume = volumeLevel;
            notifyVolumeChanged();
        }
    }

    /**
     * The sink is cast to AdsController, so any other VolumeSink fails with ClassCastException. A
     * null registry is replaced with AdsRegistry.DEFAULT before listeners are notified.
     */
    public final void notifyVolumeChanged() {
        VolumeSink sink = this.volumeSink;
        float volume = this.lastVolume;
        AdsController adsController = (AdsController) sink;
        adsController.deviceVolume = volume;
        if (adsController.registry == null) {
            adsController.registry = AdsRegistry.DEFAULT;
        }
        for (VolumeListener listener : adsController.registry.getListeners()) {
            listener.publisher.onVolumeChanged(volume);
        }
    }

    public final float getVolumeLevel() {
        // Stream 3 is AudioManager.STREAM_MUSIC.
        int streamVolume = this.audioManager.getStreamVolume(3);
        int streamMaxVolume = this.audioManager.getStreamMaxVolume(3);
        Objects.requireNonNull(this.source);
        float f = 0.0f;
        // A zero maximum or zero volume returns 0 without dividing. For example, 7 of 15 gives
        // about 0.467. The clamp caps the result at 1 if the volume ever exceeds the maximum.
        if (streamMaxVolume > 0 && streamVolume > 0) {
            f = (float) streamVolume / streamMaxVolume;
            if (f > 1.0f) {
                f = 1.0f;
            }
        }
        return f;
    }
}
