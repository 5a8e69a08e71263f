/*
 * Rebuilds a presented certificate chain in signing order. It starts from the first certificate
 * and keeps appending whichever certificate signed the last one, taken from the trust root index
 * or from the remaining presented certificates. The chain is returned when it reaches a
 * self-signed trusted root, or at a dead end once a trusted certificate has joined; otherwise
 * SSLPeerUnverifiedException is thrown. isSignedBy does every signature check, and equality
 * depends only on the trust root index.
 */
package tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

/**
 * A certificate chain cleaner that uses a trust root index to establish a chain of trust
 * for a certificate.
 */
public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
  public final TrustRootIndex trustRootIndex;

  public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
    this.trustRootIndex = trustRootIndex;
  }

  @Override public List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException {
    // Retrieve the candidate certificate chain and append certificates from the trust root index.
    final Deque<Certificate> queue = new ArrayDeque<>(chain);
    List<Certificate> cleanedChain = new ArrayList<>();
    // chain must not be empty, because removeFirst on an empty deque throws
    // NoSuchElementException.
    cleanedChain.add(queue.removeFirst());
    boolean foundTrustedCertificate = false;

    // Nine rounds bound the work. Each round looks at the current last certificate and then
    // appends one, returns or throws, so a chain that needs more links ends in the "too long"
    // exception.
    checkChain:
    for (int c = 0; c < 9; c++) {
      X509Certificate toVerify = (X509Certificate) cleanedChain.get(cleanedChain.size() - 1);

      // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to
      // the end of the cleanedChain, unless the only certificate so far is itself the trusted one.
      X509Certificate trustedCaCert = trustRootIndex.findByIssuerAndSignature(toVerify);
      if (trustedCaCert != null) {
        if (cleanedChain.size() > 1 || !toVerify.equals(trustedCaCert)) {
          cleanedChain.add(trustedCaCert);
        }
        // A trusted CA that is not self-signed is appended and checked again on the next round,
        // climbing towards its root.
        if (isSignedBy(trustedCaCert, trustedCaCert)) {
          return cleanedChain; // The self-signed cert is a root CA. We're done.
        }
        foundTrustedCertificate = true;
        continue;
      }

      // Search for a certificate in the chain that signed this cert. This is slow: O(n*n).
      for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
        X509Certificate signingCert = (X509Certificate) i.next();
        // A match is removed from the queue so the same presented certificate can never be
        // appended twice.
        if (isSignedBy(toVerify, signingCert)) {
          i.remove();
          cleanedChain.add(signingCert);
          continue checkChain;
        }
      }

      // This can't be verified. The trusted CA is missing or unknown.
      if (foundTrustedCertificate) {
        // A trusted certificate was already found, so the chain built so far is accepted.
        return cleanedChain;
      }
      // Reached only when no trusted certificate has joined the chain yet.
      throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
    }

    throw new SSLPeerUnverifiedException("Certificate chain too long: " + cleanedChain);
  }

  /**
   * Returns true if {@code toVerify} was signed by {@code signingCert}'s public key.
   */
  public final boolean isSignedBy(X509Certificate toVerify, X509Certificate signingCert) {
    // If the signing cert's subject and the verified cert's issuer don't match, this can't be a
    // match. This quick check avoids the more expensive signature verification for known mismatches.
    if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
      return false;
    }

    // Any verification failure, such as a wrong key or an unsupported algorithm, counts as not
    // signed instead of propagating.
    try {
      toVerify.verify(signingCert.getPublicKey());
      return true;
    } catch (GeneralSecurityException verifyFailed) {
    }
    return false;
  }

  /**
   * Two cleaners are equal when their trust root indexes are equal, which matches hashCode below.
   */
  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    return other instanceof BasicCertificateChainCleaner
        && ((BasicCertificateChainCleaner) other).trustRootIndex.equals(trustRootIndex);
  }

  @Override public int hashCode() {
    return trustRootIndex.hashCode();
  }
}
