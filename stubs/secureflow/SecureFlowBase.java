package secureflow;

import android.app.Activity;

import challenge.ChallengeRequest;
import transaction.TransactionData;

/**
 * Stand-in for the Cardinal 3-D Secure SDK's flow base: billing is not rebuilt, so no challenge
 * screen is shown; the transaction sent to the challenge is kept.
 */
public class SecureFlowBase {
    public static TransactionData challenged;

    public SecureFlowBase(int kind) {
    }

    public static void reset() {
        challenged = null;
    }

    public static void handleChallenge(Activity activity, TransactionData data, ChallengeRequest request) {
        challenged = data;
    }
}
