/*
 * Fades one view by alpha and keeps visible in line with the latest request.
 */
package fade;

import android.view.View;

/** Fades a view in or out and remembers whether it is shown. */
public final class FadeViewHelper {
    public final View target;
    public boolean visible = true;

    public FadeViewHelper(View target) {
        this.target = target;
    }

    /** Alpha 0 hides the view once faded, so it takes no clicks; any other alpha shows it. The fade takes 300 ms. */
    public void fadeTo(float alpha) {
        visible = alpha != 0.0f;
        if (visible) {
            target.setVisibility(View.VISIBLE);
        }
        // The end action rereads visible, so if fadeTo(1) arrives during a fade to 0, the view is
        // not hidden afterwards.
        target.animate().alpha(alpha).setDuration(300L).withEndAction(() -> {
            if (!visible) {
                target.setVisibility(View.INVISIBLE);
            }
        });
    }
}
