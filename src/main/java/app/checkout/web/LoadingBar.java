/*
 * Draws a 4 dp high coloured bar inside a parent layout and animates its width as progress. The
 * constructor picks the colour from the given hex string, else the theme's accent, else a fixed
 * default, paints a vertical gradient to a darker shade and adds the bar to the parent.
 * animateToPercent and animateToFull both convert a dp target to pixels through dpToPx before
 * starting a ProgressAnimation.
 */
package app.checkout.web;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public final class LoadingBar {
    public View bar;
    public Context context;
    public String colorHex;
    public ViewGroup parent;
    public float widthDp;
    public int heightPx;

    public LoadingBar(Context context2, ViewGroup viewGroup, String colorHex2) {
        colorHex = colorHex2;
        context = context2;
        parent = viewGroup;
        DisplayMetrics displayMetrics = context2.getResources().getDisplayMetrics();
        // Screen width in dp, e.g. 1080 px at density 3.0 gives 360.
        widthDp = (float) (displayMetrics.widthPixels / displayMetrics.density);
        heightPx = dpToPx(4);
        bar = new View(context);
        // Zero wide at first; only the animations give it width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, heightPx);
        bar.setLayoutParams(layoutParams);
        int i;
        if (TextUtils.isEmpty(colorHex)) {
            TypedValue typedValue = new TypedValue();
            // theme's colorAccent attribute
            if (context.getTheme().resolveAttribute(16843829, typedValue, true)) {
                i = typedValue.data;
            } else {
                i = Color.parseColor("#4aa3df");
            }
        } else {
            i = Color.parseColor(colorHex);
        }
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        // Brightness cut to 80% for the gradient's bottom colour.
        fArr[2] = fArr[2] * 0.8F;
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{i, Color.HSVToColor(fArr)});
        gradientDrawable.setCornerRadius(0.0F);
        bar.setBackgroundDrawable(gradientDrawable);
        parent.addView(bar);
    }

    public final void animateToPercent(int i, int i2) {
        // e.g. 360 dp at i = 50 targets 180 dp, converted to pixels; i2 is the duration in ms.
        Animation progressAnimation = new ProgressAnimation(bar, dpToPx((int) ((widthDp * ((float) i)) / 100.0f)));
        progressAnimation.setDuration((long) i2);
        bar.startAnimation(progressAnimation);
        progressAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public final int dpToPx(int i) {
        // Unit 1 is COMPLEX_UNIT_DIP, so i is dp scaled by display density.
        return (int) TypedValue.applyDimension(1, (float) i, context.getResources().getDisplayMetrics());
    }

    public void animateToFull() {
        // Full screen width over a fixed 200 ms.
        Animation progressAnimation = new ProgressAnimation(bar, dpToPx((int) widthDp));
        progressAnimation.setDuration(200);
        bar.startAnimation(progressAnimation);
        progressAnimation.setAnimationListener(new ProgressAnimationListener(this));
    }
}
