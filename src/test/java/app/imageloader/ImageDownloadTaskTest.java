/*
 * Tests that ImageDownloadTask puts an image into the view both over HTTP and from a data: URL,
 * and that a 404 leaves the view without a drawable. The load helper calls doInBackground and then
 * onPostExecute directly on the test thread, so no executor is involved. It also checks that
 * adjustViewBounds is true exactly when a drawable was set. A JDK HttpServer on a free local port
 * serves the PNG at /a.png and answers 404 for every other path.
 */
package app.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import com.cardinalcommerce.shared.cs.userinterfaces.uielements.CCAImageView;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloadTaskTest {

    private static Bitmap load(String url) {
        CCAImageView view = new CCAImageView(RuntimeEnvironment.getApplication());
        ImageDownloadTask task = new ImageDownloadTask(view, url);
        // The two halves of the task run in the same order the task uses, but synchronously.
        task.onPostExecute(task.doInBackground(new Object[0]));
        assertEquals(view.getDrawable() != null, view.getAdjustViewBounds());
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void httpAndBase64ImagesReachTheViewAndA404SetsNothing() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3×2 PNG is encoded once and used for both the HTTP case and the base64 case, so a
        // width of 3 and a height of 2 identify this image.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 asks the system for a free port; the port actually used is read back from
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/a.png");
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            if (found) exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Bitmap fromHttp = load(base + "/a.png");
            assertEquals(3, fromHttp.getWidth());
            assertEquals(2, fromHttp.getHeight());
            assertNull(load(base + "/missing.png"));
        } finally {
            // Stopped in finally, so the server is released even when an assertion fails.
            server.stop(0);
        }
        // NO_WRAP keeps the base64 text on one line with no line breaks inside the URL.
        Bitmap fromData = load("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        assertEquals(3, fromData.getWidth());
        assertEquals(2, fromData.getHeight());
    }
}
