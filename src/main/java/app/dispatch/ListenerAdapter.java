/*
 * Adapts one stored owner object to several callback interfaces, so one class can serve as a
 * timestamp converter, a per-listener player event, a display-change listener or a payment-token
 * callback. Each constructor only records the owner. Each interface method casts owner back to the
 * type it needs and forwards the call, so a method must only be called on an adapter built with
 * the matching constructor, or it throws ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.agrawalsuneet.dotsloader.loaders.CircularDotsLoader;
import com.braintreepayments.api.dropin.DropInActivity;
import com.pellenex.livecricketmatch.ProfileActivity;

import java.util.Objects;

import callback.ResultListener;
import kotlin.jvm.internal.Intrinsics;
import checkout.CheckoutRequest;
import common.ListenerGroup;
import decoder.OutputBuffer;
import extractor.BinarySeeker;
import extractor.SeekSource;
import extractor.TimestampSource;
import media.MediaQueue;
import output.OutputTarget;
import app.ads2.BraintreeCheckout;
import player.PlaybackState;
import player.PlayerApi;
import player.PlayerImpl;
import video.FrameReleaseHelper;

public final class ListenerAdapter implements ListenerGroup.Event,
        BinarySeeker.TimeConverter, MediaQueue.UpstreamListener,
        OutputBuffer.Owner, FrameReleaseHelper.DisplayHelper.Listener,
        ResultListener {
    public final Object owner;

    public ListenerAdapter(TimestampSource receiver) {
        owner = receiver;
    }

    public ListenerAdapter(BraintreeCheckout client) {
        owner = client;
    }

    public ListenerAdapter(OutputTarget sink) {
        owner = sink;
    }

    public ListenerAdapter(FrameReleaseHelper source) {
        owner = source;
    }

    public ListenerAdapter(PlaybackState sink) {
        owner = sink;
    }

    public ListenerAdapter(SeekSource player) {
        owner = player;
    }

    @Override
    public final long convert(long input) {
        return ((TimestampSource) owner).toTimestamp(input);
    }

    /**
     * Receives each listener as data and reports the owner's playback state to it.
     */
    @Override
    public final void invoke(Object data) {
        PlaybackState player = (PlaybackState) owner;
        PlayerApi.Listener listener = (PlayerApi.Listener) data;
        int i = PlayerImpl.playerCount;
        listener.onStateChanged(player);
    }

    public void onDisplayChanged(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) owner;
        Objects.requireNonNull(helper);
        if (display != null) {
            // The refresh period is converted to nanoseconds and the offset is set to 80 percent
            // of it: at 60 Hz, 1e9 / 60 truncates to 16,666,666 ns and the offset is 16,666,666 *
            // 80 / 100 = 13,333,332 ns.
            helper.vsyncDuration = (long) (1E09 / display.getRefreshRate());
            helper.vsyncOffset = helper.vsyncDuration * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get the same fixed negative value instead of a
            // computed duration.
            helper.vsyncDuration = -9223372036854775807L;
            helper.vsyncOffset = -9223372036854775807L;
        }
    }

    @Override
    public final void onResult(Object token) {
        BraintreeCheckout myclass = (BraintreeCheckout) owner;
        String value = (String) token;
        Intrinsics.checkNotNullParameter(myclass, "this$0");
        Intrinsics.checkNotNullExpressionValue(value, "it");
        // The token is kept on the checkout object and is also placed in the request passed to the
        // drop-in screen.
        myclass.token = value;

        // The context must be an Activity, and further down a ProfileActivity, or the casts fail.
        // The screen's result returns to that activity under request code 1101, and the page
        // loader is hidden once the screen has been launched.
        CheckoutRequest request = new CheckoutRequest();
        request.clientToken = value;

        ((Activity) myclass.context).startActivityForResult(
                new Intent(myclass.context,
                        DropInActivity.class).putExtra("com.braintreepayments.api.EXTRA_CHECKOUT_REQUEST", request),
                1101);

        CircularDotsLoader pageloader = (CircularDotsLoader) ((ProfileActivity) myclass.context).getBinding().pageloader;
        pageloader.setVisibility(View.GONE);
    }
}
