/*
 * Checks that a TLS peer's leaf certificate covers the requested host, looking only at subject
 * alternative names. Hosts that look like IP addresses are compared case-insensitively with
 * IP-address entries. Other hosts are lower-cased and matched against DNS-name entries, either
 * exactly or through a single leading wildcard label. INSTANCE is shared because the verifier
 * keeps no state.
 */
package tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class OkHostnameVerifier implements HostnameVerifier {
  public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

  /**
   * IP-address entries (GeneralName tag 7) come first, then DNS names (tag 2); duplicates are
   * kept.
   */
  public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
    List<String> altIpaNames = getSubjectAltNamesOfType(certificate, 7);
    List<String> altDnsNames = getSubjectAltNamesOfType(certificate, 2);
    List<String> result = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
    result.addAll(altIpaNames);
    result.addAll(altDnsNames);

    return result;
  }

  /**
   * Each entry is a list holding an Integer tag and then a value. Entries that are too short, have
   * no tag or have a null value are skipped, and a parsing failure gives an empty list.
   */
  public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
    List<String> result = new ArrayList<>();
    try {
      Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }
      for (Object subjectAltName : subjectAltNames) {
        List<?> entry = (List<?>) subjectAltName;
        if (entry == null || entry.size() < 2) continue;
        Integer altNameType = (Integer) entry.get(0);
        if (altNameType == null) continue;
        if (altNameType == type) {
          String altName = (String) entry.get(1);
          if (altName != null) {
            result.add(altName);
          }
        }
      }
      return result;
    } catch (CertificateParsingException e) {
      return Collections.emptyList();
    }
  }

  @Override public boolean verify(String host, SSLSession session) {
    try {
      Certificate[] certificates = session.getPeerCertificates();
      // Only the first peer certificate is checked; an SSLException, for example from an
      // unverified session, gives false.
      return verify(host, (X509Certificate) certificates[0]);
    } catch (SSLException e) {
      return false;
    }
  }

  public boolean verify(String host, X509Certificate certificate) {
    return okhttp3.internal.Util.verifyAsIpAddress(host)
        ? verifyIpAddress(host, certificate)
        : verifyHostName(host, certificate);
  }

  private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
    List<String> altNames = getSubjectAltNamesOfType(certificate, 7);
    for (int i = 0, size = altNames.size(); i < size; i++) {
      if (ipAddress.equalsIgnoreCase(altNames.get(i))) {
        return true;
      }
    }
    return false;
  }

  private boolean verifyHostName(String hostName, X509Certificate certificate) {
    // Lower-cased with a fixed locale so the case mapping doesn't change with the device's default
    // locale.
    hostName = hostName.toLowerCase(Locale.US);
    for (String altName : getSubjectAltNamesOfType(certificate, 2)) {
      if (verifyHostName(hostName, altName)) {
        return true;
      }
    }

    return false;
  }

  private boolean verifyHostName(String hostName, String cn) {
    if (hostName == null || hostName.length() == 0 || hostName.startsWith(".") || hostName.endsWith("..")) {
      // Invalid domain name
      return false;
    }
    if (cn == null || cn.length() == 0 || cn.startsWith(".") || cn.endsWith("..")) {
      // Invalid domain name
      return false;
    }
    // A trailing dot is added to both names so absolute and relative forms compare equal:
    // "example.com" and "example.com." both become "example.com.".
    if (!hostName.endsWith(".")) {
      hostName += '.';
    }
    if (!cn.endsWith(".")) {
      cn += '.';
    }
    // hostName was already lower-cased by the caller, so only cn needs it here.
    cn = cn.toLowerCase(Locale.US);

    if (!cn.contains("*")) {
      // Not a wildcard, match exactly
      return hostName.equals(cn);
    }

    // Wildcard match

    if (cn.startsWith("*.") &&             // Asterisk is in wildcard format
        cn.indexOf('*', 1) == -1 &&       // Asterisk appears only once
        hostName.length() >= cn.length() && // hostName is at least as long as cn
        !"*.".equals(cn)) {               // cn is not "*."

      // Compare suffix with hostName
      String suffix = cn.substring(1);
      // The wildcard covers exactly one label, so the part before the suffix must contain no dot.
      // For cn "*.example.com.", host "a.example.com." leaves "a" and matches, while
      // "a.b.example.com." leaves "a.b" and fails. The length check above already rejects
      // "example.com." itself.
      if (hostName.endsWith(suffix)) {
        int suffix_length = hostName.length() - suffix.length();
        return suffix_length <= 0 || hostName.lastIndexOf('.', suffix_length - 1) == -1;
      }
    }
    // Patterns with an asterisk anywhere else, such as "f*.example.com", never match.
    return false;
  }
}
