package sqlite;

/**
 * A database whose statements are reported to a query callback (QueryHolder).
 */
public interface SqlDatabase {
}
