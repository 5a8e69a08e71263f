package playlist;

import android.net.Uri;

/** Stand-in for the video engine's live playlist tracker. */
public class PlaylistTracker {

    public static class PlaylistEntry {
        public boolean loadPending;

        /** The stand-in tracks no live playlist, so a reload has nothing to fetch. */
        public void loadPlaylist(Uri uri) {
        }
    }
}
