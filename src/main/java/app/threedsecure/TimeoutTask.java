/*
 * Arms a one-shot countdown of the given minutes in the static TimeoutController.timer, replacing
 * any stored timer; on expiry it resets SecureFlowBase and finishes the owner with TIMEOUT.
 */
package app.threedsecure;

import android.os.CountDownTimer;

import model.ResultStatus;
import secureflow.SecureFlowBase;

public class TimeoutTask implements Runnable {

  public final TimeoutController owner;
  public final int minutes;

  public void run() {
    TimeoutController.timer =
        new CountDownTimer(minutes * 60 * 1000, minutes * 60 * 1000) {
          public void onTick(long millisUntilFinished) {}

          public void onFinish() {
            if (TimeoutController.timer != null) {
              TimeoutController.timer.cancel();
            }

            final TimeoutController owner = TimeoutTask.this.owner;

            SecureFlowBase.reset();

            owner.finish(ResultStatus.TIMEOUT, new SdkError(0), null, "");
          }
        };

    TimeoutController.timer.start();
  }

  public TimeoutTask(TimeoutController owner, int minutes) {
    this.owner = owner;
    this.minutes = minutes;
  }
}
