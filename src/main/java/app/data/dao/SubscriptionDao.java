/*
 * Declares the storage for the one subscription that AppPreferences replaces, reads and checks for
 * expiry.
 */
package app.data.dao;

import com.pellenex.livecricketmatch.models.Subscription;

/**
 * The stored subscription; callers replace it by deleteAll then insert.
 */
public interface SubscriptionDao {
    void deleteAll();
    void insert(Subscription subscription);
    Subscription loadFirst();
}
