package com.dx.dxloadingbutton.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import loading.EndListener;
import loading.ResetAction;
import loadingbutton.listeners.AlphaRippleListener;
import loadingbutton.listeners.DashPathEffectListener;
import loadingbutton.listeners.DashPathPrimaryListener;
import loadingbutton.listeners.DashPathSecondaryListener;
import loadingbutton.listeners.StateIntListener;
import loadingbutton.listeners.WidthUpdateListener;

/**
 * Stand-in for the loading-button widget (com.dx.dxloadingbutton), which no registry serves: a
 * rounded button that shrinks to a circle while loading, then shows a check or a cross mark, and
 * grows back on reset. It keeps the obfuscated member names its callers and the animator
 * listeners of loadingbutton.listeners use. The label is the layout's literal android:text.
 */
public class LoadingButton extends View {
    /** State: 0 idle, 1 loading, 5 check mark shown, 6 cross mark shown. */
    public int f;
    /** Smallest height the mark animations use before layout. */
    public float g;
    /** Screen density. */
    public float a;
    /** Ripple's greatest alpha, as a share of 255. */
    public float l = 0.3f;
    /** Body width while it shrinks or grows (0: the full width). */
    public int x;
    /** Ripple radius. */
    public float W;
    /** Ripple, body and the two mark strokes. */
    public final Paint o = new Paint(Paint.ANTI_ALIAS_FLAG), n = new Paint(Paint.ANTI_ALIAS_FLAG),
            r = new Paint(Paint.ANTI_ALIAS_FLAG), s = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Check mark path with its dash intervals and length; the cross's intervals and length. */
    public Path E;
    public float[] G, T;
    public float F, S;
    private final Path cross1 = new Path(), cross2 = new Path();
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = getResources().getDisplayMetrics().density;
        g = 48 * a;
        text = attrs == null ? "" : String.valueOf(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        n.setColor(0xFFE53935);
        o.setColor(Color.WHITE);
        for (Paint p : new Paint[]{r, s}) {
            p.setColor(Color.WHITE);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(2 * a);
        }
        label.setColor(Color.WHITE);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(16 * a);
        setClickable(true);
    }

    private int markSize() {
        return Math.max(getHeight(), (int) g);
    }

    private ValueAnimator animator(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener... listeners) {
        animator.setDuration(300L);
        for (ValueAnimator.AnimatorUpdateListener listener : listeners) {
            animator.addUpdateListener(listener);
        }
        return animator;
    }

    /** Starts loading: a ripple, then the body shrinks to a circle. */
    public void g() {
        if (f == 1) {
            return;
        }
        f = 1;
        animator(ValueAnimator.ofFloat(0f, 1f), new WidthUpdateListener(this), new AlphaRippleListener(this)).start();
        animator(ValueAnimator.ofInt(getWidth(), markSize()), new StateIntListener(this)).start();
    }

    /** Ends loading with the check mark drawn in. */
    public void loadingSuccessful() {
        f = 5;
        float c = getWidth() / 2f, m = markSize() / 2f, d = m / 3;
        E = new Path();
        E.moveTo(c - d, m);
        E.lineTo(c - d / 3, m + d * 2 / 3);
        E.lineTo(c + d, m - d / 2);
        F = 3 * d;
        G = new float[]{F, F};
        animator(ValueAnimator.ofFloat(0f, 1f), new DashPathEffectListener(this)).start();
    }

    /** Ends loading with the cross mark drawn in. */
    public void loadingFailed() {
        f = 6;
        float c = getWidth() / 2f, m = markSize() / 2f, d = m / 3;
        cross1.reset();
        cross1.moveTo(c - d, m - d);
        cross1.lineTo(c + d, m + d);
        cross2.reset();
        cross2.moveTo(c + d, m - d);
        cross2.lineTo(c - d, m + d);
        S = 3 * d;
        T = new float[]{S, S};
        animator(ValueAnimator.ofFloat(0f, 1f), new DashPathPrimaryListener(this), new DashPathSecondaryListener(this)).start();
    }

    /** Wipes the cross mark away, then resets the button. */
    public void f() {
        ValueAnimator wipe = animator(ValueAnimator.ofFloat(1f, 0f), new DashPathPrimaryListener(this), new DashPathSecondaryListener(this));
        wipe.addListener(new EndListener(new ResetAction(this, new Matrix(), markSize())));
        wipe.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = x == 0 ? getWidth() : x, height = getHeight(), c = getWidth() / 2f;
        canvas.drawRoundRect(c - width / 2, 0, c + width / 2, height, height / 2, height / 2, n);
        if (W > 0) {
            canvas.drawCircle(c, height / 2, W, o);
        }
        if (f == 0) {
            canvas.drawText(text, c, (height - label.ascent() - label.descent()) / 2, label);
        } else if (f == 1) {
            // The arc is drawn still; the library's loading arc spins.
            canvas.drawArc(c - height / 4, height / 4, c + height / 4, height * 3 / 4, 0, 270, false, r);
        } else if (f == 5 && E != null) {
            canvas.drawPath(E, r);
        } else if (f == 6) {
            canvas.drawPath(cross1, r);
            canvas.drawPath(cross2, s);
        }
    }
}
