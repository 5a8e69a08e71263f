/*
 * Holds the callback that kind 0 runnables report SQL strings to.
 */
package app.dispatch;

import androidx.room.RoomDatabase;

import sqlite.SqlDatabase;

public final class QueryHolder implements SqlDatabase {
    public RoomDatabase.QueryCallback statement;
}
