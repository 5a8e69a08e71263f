package ads;

import android.app.AppOpsManager;
import android.content.Context;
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
import java.util.regex.Pattern;

public class CertificateHelper {

	public static List<X509Certificate> parseCertificates(List<m3.a_2> list) throws ParseException {
		if (list == null) {
			return null;
		}
		LinkedList linkedList = new LinkedList();
		for (int i = 0; i < list.size(); i++) {
			m3.a_2 encoded = list.get(i);
			if (encoded != null) {
				byte[] bytes = list.get(i).a();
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
				if (x509Certificate != null) {
					linkedList.add(x509Certificate);
				} else {
					throw new ParseException(StringConcat.concat("Invalid X.509 certificate at position ", i), 0);
				}
			}
		}
		return linkedList;
	}

	public static List<m3.a_2> parseEncodedCertificates(e3.a_2 array) throws ParseException {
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
				linkedList.add(new m3.a_2((String) obj));
			}
		}
		return linkedList;
	}

	public static int checkAppPermission(Context context, String str) {
		String permissionToOp;
		String packageName;
		String[] packagesForUid;
		int myPid = Process.myPid();
		int myUid = Process.myUid();
		String contextPackage = context.getPackageName();
		if (context.checkPermission(str, myPid, myUid) == -1) {
			return -1;
		}
		if (Build.VERSION.SDK_INT >= 23) {
			permissionToOp = AppOpsManager.permissionToOp(str);
		} else {
			permissionToOp = null;
		}
		if (permissionToOp == null) {
			return 0;
		}
		if (contextPackage == null) {
			packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
			if (packagesForUid == null || packagesForUid.length <= 0) {
				return -1;
			}
			packageName = packagesForUid[0];
		} else {
			packageName = contextPackage;
		}
		return (Build.VERSION.SDK_INT >= 23 ? context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName) : 1) != 0 ? -2 : 0;
	}

	public static String injectScript(String script, String html) {
		Pattern pattern = w9.c_2.a;
		String scriptTag = "<script type=\"text/javascript\">" + script + "</script>";
		l.c_2.b(html, "HTML is null or empty");
		// Collect the start and end of every HTML comment; an unterminated one runs to the end
		List<int[]> commentRanges = new ArrayList<>();
		int length = html.length();
		int start = 0;
		while (start < length) {
			int commentStart = html.indexOf("<!--", start);
			if (commentStart < 0) {
				break;
			}
			int commentEnd = html.indexOf("-->", commentStart);
			if (commentEnd < 0) {
				commentRanges.add(new int[] {commentStart, length});
				break;
			}
			commentRanges.add(new int[] {commentStart, commentEnd});
			start = commentEnd + 3;
		}
		int[][] comments = commentRanges.toArray((int[][]) Array.newInstance(int.class, 0, 2));
		StringBuilder builder = new StringBuilder(scriptTag.length() + html.length() + 16);
		return w9.c_2.c(html, builder, w9.c_2.b, scriptTag, comments) || w9.c_2.b(html, builder, w9.c_2.a, scriptTag, comments)
				|| w9.c_2.c(html, builder, w9.c_2.d, scriptTag, comments) || w9.c_2.b(html, builder, w9.c_2.c, scriptTag, comments)
				|| w9.c_2.c(html, builder, w9.c_2.f, scriptTag, comments) || w9.c_2.b(html, builder, w9.c_2.e, scriptTag, comments)
				|| w9.c_2.b(html, builder, w9.c_2.g, scriptTag, comments) ? builder.toString() : HtmlScripts.insertScript(scriptTag, html);
	}
}
