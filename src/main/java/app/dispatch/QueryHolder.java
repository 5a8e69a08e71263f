package app.dispatch;

import sqlite.SqlDatabase;

/**
 * Target for kind 0 in DispatchRunnable and TaskRunnable, which call this callback with a SQL
 * string and no bind arguments.
 */
public final class QueryHolder implements SqlDatabase {
    public QueryDatabase.QueryCallback statement;
}
