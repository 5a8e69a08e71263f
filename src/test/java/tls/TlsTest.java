/*
 * Tests the host-name verifier and the certificate-chain cleaner in this package against
 * certificates made once with Keytool. makeCertificates builds a root, an intermediate signed by
 * it, a leaf signed by the intermediate, an unrelated self-signed certificate, and two
 * certificates that sign each other. The cleaner tests feed these chains through a
 * BasicTrustRootIndex that holds a single trusted certificate.
 */
package tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.BasicTrustRootIndex;

import org.junit.BeforeClass;
import org.junit.Test;

public class TlsTest {
    private static X509Certificate root, intermediate, leaf, unrelated, a, b;

    @BeforeClass
    public static void makeCertificates() throws Exception {
        Keytool keytool = new Keytool();
        // The CA certificates get the "bc:c" extension, while the leaf gets only names.
        root = keytool.selfSigned("root", "bc:c");
        // The return value is not needed: this call only creates the key pair that signed then
        // certifies under root.
        keytool.selfSigned("intermediate");
        intermediate = keytool.signed("intermediate", "root", "bc:c");
        keytool.selfSigned("leaf");
        // The leaf's names are a wildcard DNS name and one IP address, which the verifier test
        // checks against.
        leaf = keytool.signed("leaf", "intermediate", "SAN=dns:*.example.com,ip:127.0.0.1");
        unrelated = keytool.selfSigned("unrelated", "bc:c");
        // a and b sign each other, so a chain of them never reaches a root.
        keytool.selfSigned("a");
        keytool.selfSigned("b");
        a = keytool.signed("a", "b");
        b = keytool.signed("b", "a");
    }

    @Test
    public void verifiesHostNamesAgainstTheCertificate() {
        OkHostnameVerifier verifier = OkHostnameVerifier.INSTANCE;
        assertTrue(verifier.verify("a.example.com", leaf));
        assertTrue(verifier.verify("A.EXAMPLE.COM", leaf));
        assertTrue(verifier.verify("127.0.0.1", leaf));
        // The wildcard stands for one left-most label only.
        assertFalse(verifier.verify("a.b.example.com", leaf));
        assertFalse(verifier.verify("example.com", leaf));
        assertFalse(verifier.verify("127.0.0.2", leaf));
        assertFalse(verifier.verify(".a.example.com", leaf));
        assertFalse(verifier.verify("a.example.com..", leaf));
        assertFalse(verifier.verify("", leaf));
        // The root carries no name extension, so no host name matches it.
        assertFalse(verifier.verify("a.example.com", root));
    }

    @Test
    public void cleansChainsToATrustedRoot() throws Exception {
        BasicCertificateChainCleaner cleaner = new BasicCertificateChainCleaner(new BasicTrustRootIndex(root));
        // The unrelated certificate in the middle of the input is dropped, and the trusted root is
        // added at the end.
        assertEquals(Arrays.asList(leaf, intermediate, root),
                cleaner.clean(Arrays.asList(leaf, unrelated, intermediate), "a.example.com"));
        // A chain that is only the trusted root stays as it is.
        assertEquals(Collections.singletonList(root), cleaner.clean(Collections.singletonList(root), "h"));
        // A trusted signer that is not self-signed ends the chain.
        assertEquals(Arrays.asList(leaf, intermediate),
                new BasicCertificateChainCleaner(new BasicTrustRootIndex(intermediate))
                        .clean(Collections.singletonList(leaf), "h"));

        // Trusts only the unrelated certificate, so neither chain below can reach a trusted
        // certificate.
        BasicCertificateChainCleaner untrusted = new BasicCertificateChainCleaner(new BasicTrustRootIndex(unrelated));
        assertRefused(untrusted, Arrays.asList(leaf, intermediate), "Failed to find a trusted cert");
        // Ten certificates alternating a and b: following the signers never ends, so the cleaner
        // gives up because the chain grows too long.
        List<Certificate> loop = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            loop.add(a);
            loop.add(b);
        }
        assertRefused(untrusted, loop, "Certificate chain too long");
    }

    /**
     * Passes only when clean throws SSLPeerUnverifiedException whose message starts with the given
     * text. The AssertionError from fail() is not caught here, so a chain that is accepted fails
     * the test.
     */
    private static void assertRefused(BasicCertificateChainCleaner cleaner, List<Certificate> chain, String message) {
        try {
            cleaner.clean(chain, "h");
            fail();
        } catch (SSLPeerUnverifiedException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        }
    }
}
