/*
 * Packs several deferred actions into one Runnable. Each constructor fixes a kind code plus a
 * target and a payload, and run switches on that code, casts both objects back and performs the
 * matching action. The branches report SQL to a query callback, count down a gate, restart a
 * playlist load, or load local data and move from the splash screen to the main screen.
 */
package app.dispatch;

import android.content.Intent;
import android.net.Uri;

import com.pellenex.livecricketmatch.MainActivity;
import com.pellenex.livecricketmatch.SplashActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import codec.CountdownGate;
import local.LocalStore;
import playlist.PlaylistTracker;
import app.data.AppPreferences;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; target and payload must have the types that branch casts to, or
     * run throws ClassCastException.
     */
    public final int kind;
    public final Object target, payload;

    public DispatchRunnable(CountdownGate owner, Runnable action) {
        kind = 1;
        target = owner;
        payload = action;
    }

    public DispatchRunnable(AppPreferences owner,
                            SplashActivity activity) {
        kind = 3;
        target = owner;
        payload = activity;
    }

    public DispatchRunnable(PlaylistTracker.PlaylistEntry owner, Uri candidate) {
        kind = 2;
        target = owner;
        payload = candidate;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                QueryHolder owner = (QueryHolder) target;
                String sql = (String) payload;
                owner.statement.onQuery(sql, new ArrayList<>(0));
            }
            // Decrements the count under the gate's lock unless the gate is shut down. Starting
            // from 2, the first run leaves 1 and does nothing. The second reaches 0, flushes and
            // runs the action while still holding the lock. A third would reach -1 and record an
            // IllegalStateException instead.
            case 1 -> {
                CountdownGate owner = (CountdownGate) target;
                Runnable action = (Runnable) payload;
                synchronized (owner.lock) {
                    if (!owner.shutDown) {
                        owner.pendingCount = owner.pendingCount - 1;
                        long latch = owner.pendingCount;
                        if (latch <= 0) {
                            if (latch < 0) {
                                owner.setError(new IllegalStateException());
                                return;
                            }
                            owner.flush();
                            // An IllegalStateException from the action is recorded as it is; any
                            // other Exception is wrapped in one first.
                            try {
                                action.run();
                            } catch (IllegalStateException e) {
                                owner.setError(e);
                            } catch (Exception e) {
                                owner.setError(new IllegalStateException(e));
                            }
                        }
                    }
                }
            }
            case 2 -> {
                PlaylistTracker.PlaylistEntry owner = (PlaylistTracker.PlaylistEntry) target;
                Uri candidate = (Uri) payload;
                // The pending flag is cleared before loading, so it is already false while
                // loadPlaylist runs.
                owner.loadPending = false;
                owner.loadPlaylist(candidate);
            }
            default -> {
                AppPreferences DAO = (AppPreferences) target;
                SplashActivity myclass = (SplashActivity) payload;
                int i = SplashActivity.splashCount;
                Intrinsics.checkNotNullParameter(DAO, "$dataSource");
                Intrinsics.checkNotNullParameter(myclass, "this$0");
                ((LocalStore) DAO.store).load();
                Intent slider_open = new Intent(myclass, MainActivity.class);
                myclass.startActivity(slider_open);
                myclass.finish();
            }
        }
    }
}
