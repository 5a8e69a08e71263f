/*
 * Packs UI, player and networking tasks into one Runnable that carries only a target; each
 * constructor fixes a kind code, and run casts the target back and acts on it. Branches reset a
 * login button and hide its header, update a splash progress bar, and run a search from query
 * parameters. Others send an analytics event and start or finish loads and sessions. For a socket
 * pool, a cleanup loop evicts idle connections and sleeps until the next one could expire,
 * returning only when the pool has nothing left to watch.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.pellenex.livecricketmatch.LoginActivity;
import com.pellenex.livecricketmatch.SplashActivity;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import analytics.EventCollector;
import analytics.EventSink;
import analytics.EventTask;
import common.ListenerGroup;
import loading.EndListener;
import loadingbutton.listeners.PathScaleListener;
import loading.ResetAction;
import media.Period;
import media.ProgressiveLoader;
import player.VolumeManager;
import app.home.SearchFragment;
import session.KeySession;
import okhttp3.internal.Util;
import transport.PooledConnection;
import transport.SocketPool;
import ui.binding.LoadingLayoutBinding;
import views.SplashBinding;

public final class ViewTaskRunnable implements Runnable {
    /**
     * Selects the branch in run and decides which type target is cast to; a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ViewTaskRunnable(SearchFragment owner) {
        kind = 9;
        target = owner;
    }

    public ViewTaskRunnable(KeySession source) {
        kind = 3;
        target = source;
    }

    public ViewTaskRunnable(SocketPool pool) {
        kind = 10;
        target = pool;
    }

    public ViewTaskRunnable(com.google.android.exoplayer2.source.hls.f_2 owner) {
        kind = 5;
        target = owner;
    }

    public ViewTaskRunnable(VolumeManager overlay) {
        kind = 1;
        target = overlay;
    }

    public ViewTaskRunnable(com.google.android.exoplayer2.ui.b_2 bar) {
        kind = 6;
        target = bar;
    }

    public ViewTaskRunnable(EventCollector inner) {
        kind = 2;
        target = inner;
    }

    public ViewTaskRunnable(ProgressiveLoader policy) {
        kind = 4;
        target = policy;
    }

    public ViewTaskRunnable(LoginActivity activity) {
        kind = 7;
        target = activity;
    }

    public ViewTaskRunnable(SplashActivity splash) {
        kind = 8;
        target = splash;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                QueryRequest command = (QueryRequest) target;
                // The request's own bind arguments are passed along with its SQL.
                command.query.onQuery(command.sql, command.bindArgs);
            }
            case 1 -> {
                VolumeManager view = (VolumeManager) target;
                int i = VolumeManager.ChangeReceiver.receiverCount;
                view.update();
            }
            case 2 -> {
                EventCollector owner = (EventCollector) target;
                // One event time is both stored under id 1036 and carried by the task sent with
                // that id; flush delivers the queued event before the listener group is released.
                EventSink.EventTime resize = owner.currentEventTime();
                EventTask sender = new EventTask(
                        resize,
                        1);
                owner.eventTimes.put(1036, resize);
                ListenerGroup sink = owner.listeners;
                sink.enqueue(1036, sender);
                sink.flush();
                owner.listeners.release();
            }
            case 3 -> {
                KeySession renderer = (KeySession) target;
                renderer.finish(null);
            }
            case 4 -> {
                ProgressiveLoader listener = (ProgressiveLoader) target;
                // Once released, the loader makes no callback; otherwise the callback must be set,
                // or requireNonNull throws.
                if (listener.released) {
                    return;
                }
                Period.Callback holder = listener.callback;
                Objects.requireNonNull(holder);
                holder.onLoadRequested(listener);
            }
            case 5 -> {
                com.google.android.exoplayer2.source.hls.f_2 source = (com.google.android.exoplayer2.source.hls.f_2) target;
                source.B = true;
                source.D();
            }
            case 6 -> {
                com.google.android.exoplayer2.ui.b_2 bar = (com.google.android.exoplayer2.ui.b_2) target;
                int i = com.google.android.exoplayer2.ui.b_2.o0;
                bar.m();
            }
            case 7 -> {
                LoginActivity myclass = (LoginActivity) target;
                // Each read of binding throws an uninitialized-property exception while binding is
                // still null.
                Intrinsics.checkNotNullParameter(myclass, "this$0");
                LoadingLayoutBinding binding = myclass.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LoadingButton btn_sign_in = (LoadingButton) binding.loadingButton;
                int prev = btn_sign_in.f;
                // When the button's f value is 5, a 300 ms animation runs from 1.0 to 0.0; its
                // update listener and its end action, ResetAction, share one matrix and the larger
                // of the view height and g. A value of 6 calls f() instead, and any other value
                // leaves the button as it is.
                if (prev == 5) {
                    Matrix matrix = new Matrix();
                    int height = Math.max(btn_sign_in.getHeight(), (int) btn_sign_in.g);
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                    valueAnimator.setDuration(300L);
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.addUpdateListener(new PathScaleListener(btn_sign_in, matrix, height));
                    ResetAction pathError = new ResetAction(btn_sign_in, matrix, height);
                    valueAnimator.addListener(new EndListener(pathError));
                    valueAnimator.start();
                } else if (prev == 6) {
                    btn_sign_in.f();
                }
                // The header is then hidden with INVISIBLE, which keeps its layout space, whatever
                // happened to the button.
                LoadingLayoutBinding headerBinding = myclass.binding;
                if (headerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((View) headerBinding.header).setVisibility(View.INVISIBLE);
            }
            case 8 -> {
                SplashActivity myclass = (SplashActivity) target;
                Intrinsics.checkNotNullParameter(myclass, "this$0");
                // Copies the activity's current progress value into the bar; binding must be set
                // first.
                SplashBinding binding = myclass.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) binding.progressBar).setProgress(myclass.progress);
            }
            case 9 -> {
                SearchFragment owner = (SearchFragment) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Load the appropriate data based on parameters
                String name = owner.queryParams.get("name") != null ? owner.queryParams.get("name") : "";
                float rating = owner.queryParams.get("ratings") != null ?
                        Float.parseFloat(owner.queryParams.get("ratings")) : 0;
                String category = owner.queryParams.get("show_only") != null ? owner.queryParams.get("show_only") : "";
                String searchFor = owner.queryParams.get("search_for") != null ? owner.queryParams.get("search_for") : "movies";
                // The search always uses the fragment's current page, so paging comes from that
                // field and not from the parameters.
                owner.fetchResults(name, rating, category, searchFor, owner.currentPage);
            }
            default -> {
                SocketPool pool = (SocketPool) target;
                Executor executor = SocketPool.executor;
                Objects.requireNonNull(pool);
                // Each pass either evicts one connection and loops at once, waits and rescans, or
                // returns; it returns only when waitNanos is -1.
                while (true) {
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    // Evicts the longest idle connection, or works out how long to wait before checking again (-1 stops)
                    compute: {
                        PooledConnection longestIdle;
                        synchronized (pool) {
                            long longestIdleNanos = Long.MIN_VALUE;
                            longestIdle = null;
                            int idleCount = 0;
                            int inUseCount = 0;
                            // Connections with a usage count above zero are in use. Among the
                            // rest, the one idle longest (now minus idleSince) is the eviction
                            // candidate.
                            for (PooledConnection connection : pool.connections) {
                                if (pool.usageCount(connection, nanoTime) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleNanos = nanoTime - connection.idleSince;
                                if (idleNanos > longestIdleNanos) {
                                    longestIdle = connection;
                                    longestIdleNanos = idleNanos;
                                }
                            }
                            waitNanos = pool.keepAliveNanos;
                            // Nothing is evicted while the oldest idle connection is younger than
                            // keepAliveNanos and idle connections do not exceed maxIdle. In that
                            // case, with a 300 s keep-alive and the oldest idle for 100 s, the
                            // wait is 200 s. With only busy connections it is the full 300 s, and
                            // with none at all cleanupRunning is cleared and the loop ends.
                            if (longestIdleNanos < waitNanos && idleCount <= pool.maxIdle) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleNanos;
                                    break compute;
                                }
                                if (inUseCount > 0) {
                                    break compute;
                                }
                                pool.cleanupRunning = false;
                                waitNanos = -1L;
                                break compute;
                            }
                            // Otherwise the longest idle connection is removed while the lock is
                            // held, and its socket is closed after the lock is released.
                            pool.connections.remove(longestIdle);
                        }
                        Util.closeQuietly(longestIdle.socket);
                        // Zero skips waiting, so the pool is rescanned at once.
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1) return;
                    if (waitNanos > 0) {
                        // Object.wait takes milliseconds plus a nanosecond remainder below one
                        // million, so 200,000,500 ns becomes 200 ms and 500 ns.
                        long waitMillis = waitNanos / 1000000L;
                        waitNanos -= (waitMillis * 1000000L);
                        synchronized (pool) {
                            try {
                                // A notify on the pool or an interrupt ends the wait early; the
                                // interrupt is ignored and the loop simply rescans.
                                pool.wait(waitMillis, (int) waitNanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            }
        }
    }
}
