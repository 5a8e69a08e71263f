/*
 * Robolectric tests for CertificateHelper. They cover decoding an x5c array of Base64
 * certificates, checking a permission together with its app op, and placing a script tag in HTML.
 * The helpers build JSON arrays of mixed entries and check that a bad entry fails with an exact
 * ParseException message.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Base64;

import net.minidev.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tls.Keytool;

@RunWith(RobolectricTestRunner.class)
public class CertificateHelperTest {
    /**
     * The expected wrapper around the script s() that inject passes in.
     */
    private static final String TAG = "<script type=\"text/javascript\">s()</script>";

    @Test
    public void decodesX5cCertificatesAndRefusesBadEntries() throws Exception {
        X509Certificate cert = new Keytool().selfSigned("x5c");
        String encoded = Base64.getEncoder().encodeToString(cert.getEncoded());
        // Two copies of one Base64 DER certificate come back as two equal certificates, in order.
        assertEquals(Arrays.asList(cert, cert),
                CertificateHelper.parseCertificates(CertificateHelper.parseEncodedCertificates(array(encoded, encoded))));
        assertNull(CertificateHelper.parseEncodedCertificates(null));

        // Positions count from 0, so a bad second entry is reported as position 1. A null, a
        // number and a Base64 string that is no certificate each get their own message.
        assertRefused(array(encoded, null), "The X.509 certificate at position 1 must not be null");
        assertRefused(array(encoded, 7), "The X.509 certificate at position 1 must be encoded as a Base64 string");
        assertRefused(array(encoded, "bm90IGEgY2VydA=="), "Invalid X.509 certificate at position 1");
    }

    @Test
    public void checksAPermissionWithItsAppOp() {
        Application app = RuntimeEnvironment.getApplication();
        // -1 before the grant, 0 after it, and -2 once the camera app op is set to ignored while
        // the permission stays granted.
        assertEquals(-1, CertificateHelper.checkAppPermission(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(0, CertificateHelper.checkAppPermission(app, Manifest.permission.CAMERA));
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_CAMERA, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(-2, CertificateHelper.checkAppPermission(app, Manifest.permission.CAMERA));
    }

    @Test
    public void injectsAScriptAtTheFirstTagOutsideComments() {
        // The script goes after the opening head tag, with its attributes kept, even though html
        // comes first.
        assertEquals("<html><head a=\"1\">" + TAG + "</head></html>", inject("<html><head a=\"1\"></head></html>"));
        // A self-closing head is expanded into an open and close pair, keeping its case.
        assertEquals("<HEAD>" + TAG + "</HEAD>", inject("<HEAD/>"));
        // header is not taken for head, so body is used instead.
        assertEquals("<header><body>" + TAG + "x</body>", inject("<header><body>x</body>"));
        assertEquals("<html>" + TAG + "x</html>", inject("<html>x</html>"));
        assertEquals("<!DOCTYPE html>" + TAG + "x", inject("<!DOCTYPE html>x"));
        // With no tag at all, the script is prepended.
        assertEquals(TAG + "x", inject("x"));
        // A head inside a comment is skipped, so body is chosen.
        assertEquals("<!-- <head> --><html><body>" + TAG + "x</body></html>",
                inject("<!-- <head> --><html><body>x</body></html>"));
        // Empty input is refused with IllegalArgumentException rather than returning a bare
        // script.
        try {
            inject("");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("HTML is null or empty", e.getMessage());
        }
    }

    private static String inject(String html) {
        return CertificateHelper.injectScript("s()", html);
    }

    private static JSONArray array(Object... entries) {
        JSONArray array = new JSONArray();
        array.addAll(Arrays.asList(entries));
        return array;
    }

    private static void assertRefused(JSONArray array, String message) {
        try {
            CertificateHelper.parseCertificates(CertificateHelper.parseEncodedCertificates(array));
            fail();
        } catch (ParseException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
