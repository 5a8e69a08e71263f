/*
 * Carries a query callback with SQL text and bind arguments, which ViewTaskRunnable reports
 * together.
 */
package app.dispatch;

import java.util.List;

import androidx.room.RoomDatabase;

import sqlite.SqlStatement;

public final class QueryRequest implements SqlStatement {
    public RoomDatabase.QueryCallback query;
    public List<Object> bindArgs;
    public String sql;
}
