/*
 * Keeps one eagerly built controller whose request settings and SDK settings exist from class
 * load, while the volume observer, device volume and registry stay null or zero until other code
 * assigns them.
 */
package ads;

import adsettings.SdkSettings;
import app.volume.VolumeObserver;
import app.volume.VolumeSink;
import settings.RequestSettings;

/**
 * The ads controller: its settings, the device volume and the ad sessions that hear it.
 */
public final class AdsController implements VolumeSink {
    private static final AdsController instance = new AdsController();
    public final RequestSettings config = new RequestSettings(0);
    public final SdkSettings sdkSettings = new SdkSettings();
    public VolumeObserver volumeObserver;
    public float deviceVolume;
    public AdsRegistry registry;

    public static AdsController getInstance() {
        return instance;
    }
}
