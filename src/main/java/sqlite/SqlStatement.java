package sqlite;

/**
 * A statement reported to a query callback with its bind arguments (QueryRequest).
 */
public interface SqlStatement {
}
