/*
 * Robolectric tests of ThreeDsResultHandler.handleEnrollment and TimeoutTask. The data helper
 * builds a TransactionData holding only a status and a reason. Enrollment either writes an error
 * result to activity.result, or stores the transaction in the static SecureFlowBase.challenged for
 * the challenge step. The timeout task finishes its owner once, after its minutes have passed, and
 * clears that same static field.
 */
package app.threedsecure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braintreepayments.api.ThreeDSecureActivity;

import java.time.Duration;

import model.ResultStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import secureflow.SecureFlowBase;
import transaction.TransactionData;

@RunWith(RobolectricTestRunner.class)
public class ThreeDSecureTest {

    private static TransactionData data(String status, String reason) {
        TransactionData data = new TransactionData();
        data.transStatus = status;
        data.transStatusReason = reason;
        return data;
    }

    @Test
    public void enrollmentReportsErrorsOrGoesToTheChallenge() {
        ThreeDSecureActivity activity = Robolectric.buildActivity(ThreeDSecureActivity.class).setup().get();
        // Statuses "Y" and "n", each with reason "N", must both end as ERROR with code 10607.
        for (String status : new String[] {"Y", "n"}) {
            // Cleared before each call, so the assertions read only the result of this call.
            activity.result = null;
            ThreeDsResultHandler.handleEnrollment(data(status, "N"), activity, null, activity);
            assertEquals(10607, activity.result.error.getCode());
            assertEquals(ResultStatus.ERROR, activity.result.status);
        }
        activity.result = null;
        TransactionData challenged = data("C", "n");
        // Status "C" with reason "n" stores the exact object passed in and sets no result.
        ThreeDsResultHandler.handleEnrollment(challenged, activity, null, activity);
        assertSame(challenged, SecureFlowBase.challenged);
        assertNull(activity.result);
        // Status "C" with reason "01" is reported as an error with code 10608 instead.
        ThreeDsResultHandler.handleEnrollment(data("C", "01"), activity, null, activity);
        assertEquals(10608, activity.result.error.getCode());
    }

    @Test
    public void challengeTimesOutOnceAfterItsMinutes() {
        // An array is used because the anonymous class can only capture a local that is
        // effectively final.
        int[] finished = {0};
        TimeoutController owner = new TimeoutController() {
            @Override
            public void finish(ResultStatus status, SdkError error, Object response, String jwt) {
                super.finish(status, error, response, jwt);
                finished[0]++;
            }
        };
        // Set first, so the test can show that the timeout clears it.
        SecureFlowBase.challenged = new TransactionData();
        new TimeoutTask(owner, 1).run();
        // After 59 s nothing has finished. A further 5 minutes must give exactly one finish, which
        // shows the one-minute timeout fires once and does not repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(1, finished[0]);
        assertEquals(ResultStatus.TIMEOUT, owner.status);
        assertEquals(0, owner.error.getCode());
        assertNull(SecureFlowBase.challenged);
    }
}
