/*
 * Checks that MobileAdsInitializer.initialize sets up its shared objects only once, and that
 * system volume changes reach the listeners in AdsRegistry.DEFAULT through the VolumeObserver.
 * Every test starts from a fresh initFlag and an empty listener list, then calls initialize on the
 * Robolectric application.
 */
package ads.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import adcore.InitFlag;
import ads.AdsController;
import ads.AdsRegistry;
import adsdk.ContextRegistry;
import app.volume.VolumeObserver;
import display.WindowInfo;
import listeners.VolumeListener;

@RunWith(RobolectricTestRunner.class)
public class MobileAdsInitializerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // initFlag and the listener list are static, so without this reset one test's
        // initialization and listeners would carry over into the next.
        MobileAdsInitializer.initFlag = new InitFlag(1);
        AdsRegistry.DEFAULT.listeners.clear();
    }

    @Test
    public void setsUpOnce() {
        MobileAdsInitializer.initialize(app);
        VolumeObserver observer = AdsController.getInstance().volumeObserver;
        // The second call must change nothing: the assertion below expects the very same observer
        // object, not a replacement.
        MobileAdsInitializer.initialize(app);

        assertSame(observer, AdsController.getInstance().volumeObserver);
        assertSame(app, ContextRegistry.instance.context);
        // Robolectric's default screen has a density of 1.0.
        assertEquals(1.0f, WindowInfo.density, 0f);
        assertSame(app.getSystemService(Context.WINDOW_SERVICE), WindowInfo.windowManager);
    }

    @Test
    public void volumeChangesReachListenersOncePerChange() {
        List<Float> heard = new ArrayList<>();
        AdsRegistry.DEFAULT.listeners.add(new VolumeListener(heard::add));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setStreamMaxVolume(15);
        shadowOf(audio).setStreamVolume(5);
        MobileAdsInitializer.initialize(app);

        // Volume 5 of a maximum of 15 gives a first report of 5/15, about 0.333. The repeated
        // notification with the volume unchanged must add nothing, and the drop to 0 adds 0f, so
        // heard holds exactly two entries.
        volumeSettingChanged();
        volumeSettingChanged();
        shadowOf(audio).setStreamVolume(0);
        volumeSettingChanged();

        assertEquals(List.of(5 / 15f, 0f), heard);
        assertEquals(0f, AdsController.getInstance().deviceVolume, 0f);
    }

    private void volumeSettingChanged() {
        app.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        // Idling the main looper runs whatever the change notification queued there before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
