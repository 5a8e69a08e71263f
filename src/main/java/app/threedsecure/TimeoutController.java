/*
 * Records how a challenge ended: finish stores only the status and the error for later reads, and
 * because the timer is static, every instance shares one timer.
 */
package app.threedsecure;

import android.os.CountDownTimer;

import model.ResultStatus;

/** Owner of a 3-D Secure challenge: keeps how it finished. The timer is the running challenge timeout. */
public class TimeoutController {
    public static CountDownTimer timer;
    public ResultStatus status;
    public SdkError error;

    public void finish(ResultStatus status, SdkError error, Object response, String jwt) {
        this.status = status;
        this.error = error;
    }
}
