/*
 * Drives the checkout web layer against local HTTP and HTTPS servers and Robolectric views. It
 * covers the IP look-up task, saving of remote config and script versions, preload timing, the
 * JavaScript calls a checkout page receives, advertising-id storage and the loading bar animation.
 * serve registers a path on a server and counts every request in the static hits counter. Much of
 * the checked state is static (PreloadManager fields, c_2.events, g_2.g() fields, system
 * properties, the default TLS socket factory) and outlives a test unless it is put back.
 */
package app.checkout.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.pellenex.livecricketmatch.TestBackend;
import com.razorpay.b_2;
import com.razorpay.c_2;
import com.razorpay.e_2;
import com.razorpay.g_2;
import com.razorpay.j_2;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckoutWebTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A status of 0 answers 200 after 300 ms. */
    private static final AtomicInteger hits = new AtomicInteger();

    /**
     * The varargs header is read as one name and value pair, header[0] and header[1]; with no
     * extra arguments no header is added. Every request is counted before any delay, even one that
     * fails later.
     */
    private static void serve(HttpServer server, String path, int status, String body, String... header) {
        server.createContext(path, exchange -> {
            hits.incrementAndGet();
            if (status == 0) {
                try { Thread.sleep(300); } catch (InterruptedException ignored) { }
            }
            if (header.length > 0) exchange.getResponseHeaders().add(header[0], header[1]);
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status == 0 ? 200 : status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @Test
    public void ipLookupReportsResultErrorAndTimeoutAndStoresTheIp() throws Exception {
        File store = File.createTempFile("tls", ".p12");
        // createTempFile leaves an empty file behind. Deleting it lets keytool create a fresh
        // keystore at that path instead of trying to read the empty one.
        store.delete();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "k",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret")
                .inheritIO().start().waitFor();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new FileInputStream(store), "secret".toCharArray());
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keyStore, "secret".toCharArray());
        // The same keystore serves as the trust store, so clients trust the server's own
        // self-signed certificate.
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
        trust.init(keyStore);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        // This default applies across the JVM to every HttpsURLConnection created afterwards.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        // Port 0 picks a free port; the real port is read back through getAddress.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        serve(server, "/ok", 200, "{\"ip\":\"1.2.3.4\"}");
        serve(server, "/fail", 500, "");
        serve(server, "/slow", 0, "{\"ip\":\"5.6.7.8\"}");
        server.start();
        List<String> results = new ArrayList<>();
        IpResultHandler handler = new IpResultHandler();
        String base = "https://127.0.0.1:" + server.getAddress().getPort();
        String nobody;
        // The socket is bound only to learn a free port and is closed at once, so requests to
        // nobody normally find no listener and fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            nobody = "https://127.0.0.1:" + socket.getLocalPort();
        }
        try {
            for (String url : new String[] {base + "/ok", base + "/fail", base + "/slow", nobody + "/ok"}) {
                System.setProperty("ip.lookup.url", url);
                // run is called directly, so each look-up finishes on the test thread before the
                // next URL is set. The expected "timeout" for /slow means the task stops waiting
                // before that handler's 300 ms delay ends.
                new IpLookupTask(json -> { results.add(json.toString()); handler.onResult(json); }).run();
            }
        } finally {
            // The property is cleared and the server stopped even if a look-up throws, so later
            // code does not aim at a stopped server.
            System.clearProperty("ip.lookup.url");
            server.stop(0);
        }
        assertEquals(List.of("{\"ip\":\"1.2.3.4\"}", "{\"error\":\"error\"}", "{\"error\":\"timeout\"}", "{\"error\":\"error\"}"), results);
        // Error results keep the address stored from the first look-up.
        assertEquals("1.2.3.4", e_2.b_4);
    }

    @Test
    public void remoteConfigAndMagicAndOtpVersionsAreSaved() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // hits is static and may already hold counts from another test, so it is zeroed before
        // this server's two paths are served.
        hits.set(0);
        serve(server, "/config", 200, "{\"a\":1}", "settingversion", "7");
        serve(server, "/magic.js", 200, "{\"version\":\"2.0\"}");
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MagicPreloadState state = new MagicPreloadState(activity);
        // Sets g_2.g().n to the server base and p to "/magic.js"; the same path later appears in
        // the file name that e_2.r builds.
        g_2.g().n = base;
        g_2.g().p = "/magic.js";
        try {
            j_2.a(base + "/config", new RemoteConfigSaver(app));
            // The config request finishes asynchronously, so the test polls until a version has
            // been stored.
            TestBackend.idleUntil(() -> PrefsStore.get(app).contains("rzp_config_version"));
            MagicVersionChecker checker = new MagicVersionChecker(state);
            // magic_version "2" is not stored yet, so this response is expected to fetch /magic.js
            // and set state.version from its body.
            checker.a(new HttpResponse("{\"magic_version\":\"2\"}", 200, Collections.emptyMap()));
            TestBackend.idleUntil(() -> state.version != null);
            // The stored version now matches, and a body without the key is only logged.
            checker.a(new HttpResponse("{\"magic_version\":\"2\"}", 200, Collections.emptyMap()));
            checker.a(new HttpResponse("{}", 200, Collections.emptyMap()));
            // The pause gives any unwanted fetch from the last two responses time to reach the
            // server. hits == 2, one config and one script, then shows neither response fetched
            // again.
            Thread.sleep(200);
        } finally {
            server.stop(0);
        }
        assertEquals("{\"a\":1}", e_2.n(app, "rzp_config_json"));
        assertEquals("7", e_2.n(app, "rzp_config_version"));
        assertEquals(2, hits.get());
        assertEquals("2.0", state.version);
        assertEquals("2", e_2.n(activity, "magic_version"));
        assertTrue(new File(activity.getFilesDir(), e_2.r("2", "/magic.js")).exists());

        OtpPreloadState otp = new OtpPreloadState(activity);
        // A body that is not JSON must leave version null. A valid body sets "5.1", while the
        // stored otpelf_version is the "5" passed to the constructor, not the body's value.
        new OtpVersionDownloader(otp, "5").a(new HttpResponse("not json", 200, null));
        assertNull(otp.version);
        new OtpVersionDownloader(otp, "5").a(new HttpResponse("{\"version\":\"5.1\"}", 200, null));
        assertEquals("5.1", otp.version);
        assertEquals("5", e_2.n(activity, "otpelf_version"));
    }

    @Test
    public void preloadTimesThePageUnlessItFailed() {
        PreloadWebViewClient client = new PreloadWebViewClient();
        WebView webView = new WebView(app);
        PreloadManager.preloadWebView = webView;
        // A normal start and finish must tag the view with a Long, record a positive
        // preloadDuration and clear preloadWebView.
        client.onPageStarted(webView, "https://page", null);
        client.onPageFinished(webView, "https://page");
        assertTrue(webView.getTag() instanceof Long);
        assertTrue(PreloadManager.preloadDuration > 0);
        assertNull(PreloadManager.preloadWebView);

        PreloadManager.preloadDuration = 0;
        // preloadWebView is now null, so starting again is expected to log
        // WEB_VIEW_UNEXPECTED_NULL. An error before the finish then keeps preloadDuration at 0.
        client.onPageStarted(webView, "https://page", null);
        assertEquals(b_2.WEB_VIEW_UNEXPECTED_NULL, c_2.events.get(c_2.events.size() - 1));
        client.onReceivedError(webView, -2, "failed", "https://page");
        client.onPageFinished(webView, "https://page");
        assertEquals(0, PreloadManager.preloadDuration);
        // preloadFailed is static; resetting it keeps this failure from reaching other tests.
        PreloadManager.preloadFailed = false;
    }

    @Test
    public void pageGetsAlertChoiceDeviceDetailsAndOtpPermission() throws Exception {
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        CheckoutWebView page = (CheckoutWebView) checkout.webViewHolder;
        new DeviceDetailsCallback(checkout).onResult(new JSONObject().put("os", "android"));
        // Each callback is checked through the last URL loaded into page.primary, the javascript:
        // call built from its argument.
        assertEquals("javascript: window.getDeviceDetails({\"os\":\"android\"})", shadowOf(page.primary).getLastLoadedUrl());
        new OtpPermissionCallback(checkout, true).run();
        assertEquals("javascript: otpPermissionCallback({\"granted\":true})", shadowOf(page.primary).getLastLoadedUrl());

        AlertCallback alert = new AlertCallback(checkout, Collections.emptyMap());
        alert.onContinue();
        assertEquals(b_2.ALERT_PAYMENT_CONTINUE, c_2.events.get(c_2.events.size() - 1));
        // With cancelRequested set, the first onCancel runs the page's cancel handler, blanks
        // page.secondary and clears the flag without finishing. The second call, with the flag now
        // false, finishes the activity with RESULT_CANCELED.
        checkout.cancelRequested = true;
        alert.onCancel();
        assertEquals("javascript: window.onpaymentcancel()", shadowOf(page.primary).getLastLoadedUrl());
        assertEquals("about:blank", shadowOf(page.secondary).getLastLoadedUrl());
        assertFalse(checkout.cancelRequested);
        assertFalse(checkout.isFinishing());
        alert.onCancel();
        assertTrue(checkout.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).getResultCode());
    }

    @Test
    public void advertisingIdIsStoredAndLoadingBarGrowsThenGoes() {
        new AdvertisingIdSaver(app).onAdvertisingIdReceived("ad-1");
        // Saving twice keeps only the latest id, "ad-2".
        new AdvertisingIdSaver(app).onAdvertisingIdReceived("ad-2");
        assertEquals("ad-2", e_2.n(app, "advertising_id"));

        RelativeLayout parent = new RelativeLayout(app);
        LoadingBar loadingBar = new LoadingBar(app, parent, "");
        assertEquals(1, parent.getChildCount());
        assertEquals(0, loadingBar.bar.getLayoutParams().width);
        assertEquals(loadingBar.dpToPx(4), loadingBar.bar.getLayoutParams().height);
        loadingBar.animateToFull();
        Animation full = loadingBar.bar.getAnimation();
        // Starting at 0 and asking for the transformation at 1000 ms runs the animation to its end
        // without a looper. After that the bar has full width and has left its parent.
        full.setStartTime(0);
        full.getTransformation(1000, new Transformation());
        assertEquals(loadingBar.dpToPx((int) loadingBar.widthDp), loadingBar.bar.getLayoutParams().width);
        assertEquals(0, parent.getChildCount());
    }
}
