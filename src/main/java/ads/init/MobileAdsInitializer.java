/*
 * Runs one-time ads setup from an application context: it creates a volume observer tied to the
 * controller and registers it for system settings changes. It also stores display density, the
 * window manager and the context in shared static holders, and the static initFlag turns every
 * later call into a no-op.
 */
package ads.init;

import ads.AdsController;
import adsdk.ContextRegistry;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.WindowManager;

import java.util.Objects;

import display.WindowInfo;

import checks.Preconditions;

import adcore.InitFlag;

import settings.RequestSettings;

import adsettings.SdkSettings;

import app.volume.VolumeObserver;

public final class MobileAdsInitializer {
    /**
     * Public and static, so every caller shares it, and its initialized field is the only guard
     * against running the setup twice.
     */
    public static InitFlag initFlag = new InitFlag(1);

    public static void initialize(Context context) {
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext, "Application Context cannot be null");
        // The flag is set before any setup step runs, so if a later step throws, the flag stays
        // true and later calls skip the setup.
        if (!initFlag.initialized) {
            initFlag.initialized = true;
            AdsController controller = AdsController.getInstance();
            // Throws NullPointerException when the controller has no config, before anything is
            // created or registered.
            Objects.requireNonNull(controller.config);
            RequestSettings requestSettings = new RequestSettings(2);
            SdkSettings sdkSettings = controller.sdkSettings;
            // The no-argument Handler binds to the calling thread's Looper, so initialize must run
            // on a thread that has one, such as the main thread.
            Handler handler = new Handler();
            Objects.requireNonNull(sdkSettings);
            VolumeObserver volumeObserver = new VolumeObserver(handler, applicationContext, requestSettings, controller);
            controller.volumeObserver = volumeObserver;
            // Volume levels live in the system settings, so each change there reaches the observer.
            applicationContext.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
            applicationContext.getApplicationContext();
            WindowManager windowManager = WindowInfo.windowManager;
            WindowInfo.density = applicationContext.getResources().getDisplayMetrics().density;
            WindowInfo.windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            ContextRegistry.instance.context = applicationContext.getApplicationContext();
        }
    }
}
