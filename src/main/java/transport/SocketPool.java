/*
 * Holds idle connections in a deque, together with the limits its cleanup applies.
 */
package transport;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Idle connections kept for reuse; ViewTaskRunnable kind 10 is its cleanup loop, which evicts a
 * connection idle for keepAliveNanos or beyond maxIdle idle ones. Guarded by the pool's monitor.
 */
public final class SocketPool {
    /**
     * A cached pool makes threads on demand and reuses idle ones; being static, it is shared by
     * every pool.
     */
    public static final Executor executor = Executors.newCachedThreadPool();

    public final Deque<PooledConnection> connections = new ArrayDeque<>();
    public final int maxIdle;
    /**
     * Compared with nanoTime differences, so five minutes is 300,000,000,000.
     */
    public final long keepAliveNanos;
    public boolean cleanupRunning;

    public SocketPool(int maxIdle, long keepAliveNanos) {
        this.maxIdle = maxIdle;
        this.keepAliveNanos = keepAliveNanos;
    }

    // The number of calls using the connection at `now`.
    public int usageCount(PooledConnection connection, long now) {
        return connection.inUse;
    }
}
