package m3;

import java.util.Base64;

/**
 * A Base64-encoded value, as one entry of an x5c certificate list.
 */
public final class a_2 {
    public final String value;

    public a_2(String value) {
        this.value = value;
    }

    // Standard Base64; line breaks and characters outside the alphabet are skipped.
    public byte[] a() {
        return Base64.getMimeDecoder().decode(value);
    }
}
