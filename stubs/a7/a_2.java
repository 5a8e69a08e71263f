package a7;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services API exception: a failed status.
 */
public final class a_2 extends Exception {
    public final Status status;

    public a_2(Status status) {
        this.status = status;
    }
}
