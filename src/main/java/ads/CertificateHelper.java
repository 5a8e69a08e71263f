/*
 * Turns a JSON array of Base64 strings into Base64 objects and those into X.509 certificates,
 * checks whether this process holds a permission including its app-op, and inserts a script tag
 * into an HTML document. The two certificate methods form a pipeline: parseEncodedCertificates
 * runs first and parseCertificates second. Both return null for null input and throw
 * ParseException naming the failing position. No state is shared.
 */
package ads;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Array;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import androidx.core.content.PermissionChecker;

import com.nimbusds.jose.util.Base64;

import net.minidev.json.JSONArray;

import checks.Preconditions;

public class CertificateHelper {

	/**
	 * Null entries are skipped, but an entry that decodes to nothing or fails to parse as X.509
	 * stops the whole parse. The reported position counts the skipped nulls too, so the third
	 * element is reported as position 2.
	 */
	public static List<X509Certificate> parseCertificates(List<Base64> list) throws ParseException {
		if (list == null) {
			return null;
		}
		LinkedList linkedList = new LinkedList();
		for (int i = 0; i < list.size(); i++) {
			Base64 encoded = list.get(i);
			if (encoded != null) {
				byte[] bytes = list.get(i).decode();
				X509Certificate x509Certificate = null;
				if (bytes != null && bytes.length != 0) {
					try {
						Certificate generateCertificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(bytes));
						if (generateCertificate instanceof X509Certificate) {
							x509Certificate = (X509Certificate) generateCertificate;
						}
					} catch (CertificateException e) {
					}
				}
				// A CertificateException is swallowed above and surfaces here as this
				// ParseException, without its cause.
				if (x509Certificate != null) {
					linkedList.add(x509Certificate);
				} else {
					throw new ParseException("Invalid X.509 certificate at position " + i, 0);
				}
			}
		}
		return linkedList;
	}

	/**
	 * Stricter than parseCertificates: a null element throws instead of being skipped, and so does
	 * a non-string element such as a number. Strings are wrapped without decoding, so bad Base64
	 * is only found later.
	 */
	public static List<Base64> parseEncodedCertificates(JSONArray array) throws ParseException {
		if (array == null) {
			return null;
		}
		LinkedList linkedList = new LinkedList();
		for (int i = 0; i < array.size(); i++) {
			Object obj = array.get(i);
			if (obj == null) {
				throw new ParseException("The X.509 certificate at position " + i + " must not be null", 0);
			} else if (!(obj instanceof String)) {
				throw new ParseException("The X.509 certificate at position " + i + " must be encoded as a Base64 string", 0);
			} else {
				linkedList.add(new Base64((String) obj));
			}
		}
		return linkedList;
	}

	/**
	 * Two gates must both pass. The first is the permission check for this pid and uid, which
	 * fails with PERMISSION_DENIED. The second applies only if the permission maps to an app-op:
	 * noting that op for the package must give MODE_ALLOWED, otherwise the result is
	 * PERMISSION_DENIED_APP_OP.
	 */
	public static int checkAppPermission(Context context, String str) {
		String permissionToOp;
		String packageName;
		String[] packagesForUid;
		int myPid = Process.myPid();
		int myUid = Process.myUid();
		String contextPackage = context.getPackageName();
		if (context.checkPermission(str, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
			return PermissionChecker.PERMISSION_DENIED;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			permissionToOp = AppOpsManager.permissionToOp(str);
		} else {
			permissionToOp = null;
		}
		// Permissions without an app-op, and every permission below API 23, are granted once the
		// first check has passed.
		if (permissionToOp == null) {
			return PermissionChecker.PERMISSION_GRANTED;
		}
		// Without a package name from the context, the first package sharing this uid is used; if
		// there are none, the permission is denied.
		if (contextPackage == null) {
			packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
			if (packagesForUid == null || packagesForUid.length <= 0) {
				return PermissionChecker.PERMISSION_DENIED;
			}
			packageName = packagesForUid[0];
		} else {
			packageName = contextPackage;
		}
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName) : AppOpsManager.MODE_IGNORED) != AppOpsManager.MODE_ALLOWED ? PermissionChecker.PERMISSION_DENIED_APP_OP : PermissionChecker.PERMISSION_GRANTED;
	}

	/**
	 * Per Preconditions, html must not be empty. script is placed inside the tag as given, with no
	 * escaping.
	 */
	public static String injectScript(String script, String html) {
		String scriptTag = "<script type=\"text/javascript\">" + script + "</script>";
		Preconditions.checkNotEmpty(html, "HTML is null or empty");
		// Collect the start and end of every HTML comment; an unterminated one runs to the end
		List<int[]> commentRanges = new ArrayList<>();
		int length = html.length();
		int start = 0;
		while (start < length) {
			int commentStart = html.indexOf("<!--", start);
			if (commentStart < 0) {
				break;
			}
			// commentEnd is where "-->" begins, so a range runs from "<!--" up to but not
			// including "-->", and the search resumes 3 characters later. For "<!--x-->" the range
			// is {0, 5} and scanning restarts at index 8.
			int commentEnd = html.indexOf("-->", commentStart);
			if (commentEnd < 0) {
				commentRanges.add(new int[] {commentStart, length});
				break;
			}
			commentRanges.add(new int[] {commentStart, commentEnd});
			start = commentEnd + 3;
		}
		// Array.newInstance with dimensions 0 and 2 only supplies an int[][] for toArray to fill.
		int[][] comments = commentRanges.toArray((int[][]) Array.newInstance(int.class, 0, 2));
		StringBuilder builder = new StringBuilder(scriptTag.length() + html.length() + 16);
		// Targets are tried in the order head, body, html, doctype, with the self-closing form
		// tried before the opening tag for the first three. The || chain stops at the first helper
		// that returns true and the builder's text is returned; if none does, insertScript builds
		// the result.
		return HtmlScripts.expandSelfClosing(html, builder, HtmlScripts.HEAD_SELF_CLOSING, scriptTag, comments) || HtmlScripts.insertAfter(html, builder, HtmlScripts.HEAD, scriptTag, comments)
				|| HtmlScripts.expandSelfClosing(html, builder, HtmlScripts.BODY_SELF_CLOSING, scriptTag, comments) || HtmlScripts.insertAfter(html, builder, HtmlScripts.BODY, scriptTag, comments)
				|| HtmlScripts.expandSelfClosing(html, builder, HtmlScripts.HTML_SELF_CLOSING, scriptTag, comments) || HtmlScripts.insertAfter(html, builder, HtmlScripts.HTML, scriptTag, comments)
				|| HtmlScripts.insertAfter(html, builder, HtmlScripts.DOCTYPE, scriptTag, comments) ? builder.toString() : HtmlScripts.insertScript(scriptTag, html);
	}
}
