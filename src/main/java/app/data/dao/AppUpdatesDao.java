/*
 * Declares the storage for announced releases: insert adds one, and getAppUpdates reads back the
 * newest by id.
 */
package app.data.dao;

import com.pellenex.livecricketmatch.models.AppUpdates;

/**
 * The latest release the backend announced.
 */
public interface AppUpdatesDao {
    void insert(AppUpdates appUpdates);
    /**
     * The stored update with the highest id, or null when none is stored.
     */
    AppUpdates getAppUpdates();
}
