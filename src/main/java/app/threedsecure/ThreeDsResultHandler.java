/*
 * Routes a 3-D Secure enrollment result. If transStatus is neither Y nor N and transStatusReason
 * is N, it starts a challenge; every other combination is reported as an SdkError. notifyError
 * logs the code and message and, when a callback exists, delivers a failed AuthResult to it.
 */
package app.threedsecure;

import android.app.Activity;

import com.braintreepayments.api.ThreeDSecureActivity;

import callback.ResultCallback;
import challenge.ChallengeRequest;
import logging.Logger;
import model.AuthResult;
import model.ResultStatus;
import secureflow.SecureFlowBase;
import transaction.TransactionData;

public class ThreeDsResultHandler extends SecureFlowBase {

  public static final Logger logger = Logger.getInstance();

  public static void handleEnrollment(
      TransactionData transactionData,
      Activity activity,
      ChallengeRequest challengeRequest,
      ResultCallback callback) {
    SdkError error;
    // Comparisons ignore case; transStatus "C" with reason "N" starts a challenge, "C" with reason
    // "X" gives 10608, and "y" gives 10607.
    if (!transactionData.transStatus.equalsIgnoreCase("Y")
        && !transactionData.transStatus.equalsIgnoreCase("N")) {
      if (transactionData.transStatusReason.equalsIgnoreCase("N")) {
        handleChallenge(activity, transactionData, challengeRequest);
        return;
      }
      error = new SdkError(10608);
    } else {
      error = new SdkError(10607);
    }
    notifyError(callback, error, activity);
  }

  public static void notifyError(ResultCallback callback, SdkError error, Activity activity) {
    logger.log("c", error.getCode() + " - " + error.getMessage());
    if (callback != null) {
      AuthResult authResult;
      // The result carries success false and ERROR status, and the callback is then cast to
      // ThreeDSecureActivity, so any other implementation fails at delivery.
      authResult = new AuthResult(false, ResultStatus.ERROR, error);

      ((ThreeDSecureActivity) callback).M(activity.getApplicationContext(), authResult, "");
    }
  }

  protected ThreeDsResultHandler() {
    super(0);
  }
}
