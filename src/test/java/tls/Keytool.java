/*
 * Creates EC key pairs and certificates for tests by running the JDK's keytool as a child process.
 * All calls work in one temporary folder and one PKCS12 keystore file, ks.p12, which keeps every
 * alias. selfSigned must be called for a name before signed can sign that name, and the issuer
 * name must already exist too.
 */
package tls;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Makes EC certificates for tests with the JDK's keytool, in a keystore of a temporary folder. */
public final class Keytool {
    /**
     * The temporary folder is the working directory of every keytool run, so the relative file
     * names ks.p12, .csr and .crt all land there.
     */
    private final File dir = Files.createTempDirectory("certs").toFile();

    /**
     * Declared only so the constructor can throw the IOException of the createTempDirectory field
     * initializer, which Java requires.
     */
    public Keytool() throws IOException {
    }

    /**
     * Runs keytool from the current JDK against ks.p12 with a fixed store password. The JVM option
     * -J-XX:TieredStopAtLevel=1 is passed to keytool's own JVM.
     */
    private void run(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/keytool",
                "-J-XX:TieredStopAtLevel=1", "-keystore", "ks.p12", "-storepass", "changeit"));
        cmd.addAll(Arrays.asList(args));
        // Merging stderr into stdout puts all of keytool's messages into a single stream, which
        // becomes the exception text on failure.
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so a full pipe cannot stall the child
        // process.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            throw new IOException(out);
        }
    }

    /** A new key pair under name (its CN too) with a self-signed certificate; ext like "bc:c". */
    public X509Certificate selfSigned(String name, String... ext) throws Exception {
        // The alias also becomes the subject CN; keytool makes the certificate self-signed.
        List<String> args = new ArrayList<>(Arrays.asList("-genkeypair", "-alias", name, "-keyalg", "EC",
                "-dname", "CN=" + name));
        // Each ext is passed as its own "-ext" option, so several extensions can be given.
        for (String e : ext) {
            args.add("-ext");
            args.add(e);
        }
        run(args.toArray(new String[0]));
        // Reads the whole keystore again from disk, because keytool has just rewritten it.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "ks.p12"))) {
            ks.load(in, "changeit".toCharArray());
        }
        return (X509Certificate) ks.getCertificate(name);
    }

    /** The certificate of an existing key pair, signed by issuer's key. */
    public X509Certificate signed(String name, String issuer, String... ext) throws Exception {
        // Makes a signing request from the key under name, written to name.csr.
        run("-certreq", "-alias", name, "-file", name + ".csr");
        // The output file is named after both name and issuer, so one key signed by two issuers
        // gives two different files. The keystore entry itself keeps its self-signed certificate.
        List<String> args = new ArrayList<>(Arrays.asList("-gencert", "-alias", issuer, "-infile", name + ".csr",
                "-outfile", name + "-" + issuer + ".crt"));
        for (String e : ext) {
            args.add("-ext");
            args.add(e);
        }
        run(args.toArray(new String[0]));
        try (InputStream in = new FileInputStream(new File(dir, name + "-" + issuer + ".crt"))) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }
}
