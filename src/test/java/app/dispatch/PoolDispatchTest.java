/*
 * Checks DispatchRunnable with a CountdownGate and ViewTaskRunnable with a SocketPool. The gate
 * test counts how often the action runs as pendingCount reaches zero, and checks how failures are
 * kept in gate.error. The pool test runs the cleanup on its own thread against two real sockets to
 * a local ServerSocket and works with it through the pool's monitor.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import codec.CountdownGate;
import transport.PooledConnection;
import transport.SocketPool;

public class PoolDispatchTest {

    @Test
    public void countdownGateRunsItsActionOnceAtZero() {
        CountdownGate gate = new CountdownGate();
        // With pendingCount 2 the first run must not fire the action, and the second fires it once
        // and raises flushCount to 1. A third run past zero must not fire it again and must record
        // an IllegalStateException instead.
        gate.pendingCount = 2;
        int[] runs = {0};
        Runnable action = () -> runs[0]++;
        new DispatchRunnable(gate, action).run();
        assertEquals(0, runs[0]);
        new DispatchRunnable(gate, action).run();
        assertEquals(1, runs[0]);
        assertEquals(1, gate.flushCount);
        new DispatchRunnable(gate, action).run();
        assertEquals(1, runs[0]);
        assertTrue(gate.error instanceof IllegalStateException);

        // A failing action is kept, wrapped unless an IllegalStateException.
        IllegalStateException state = new IllegalStateException();
        // Each failure case resets pendingCount to 1 so the next run reaches zero and calls the
        // throwing action.
        gate.pendingCount = 1;
        new DispatchRunnable(gate, () -> { throw state; }).run();
        assertSame(state, gate.error);
        RuntimeException other = new RuntimeException();
        gate.pendingCount = 1;
        new DispatchRunnable(gate, () -> { throw other; }).run();
        assertSame(other, gate.error.getCause());
    }

    /**
     * The timeout bounds the polling loop and the join below in case the cleanup thread never
     * closes a socket or never ends.
     */
    @Test(timeout = 10000)
    public void socketPoolEvictsIdleConnectionsAndStopsWhenEmpty() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            SocketPool pool = new SocketPool(1, 50000000L);
            long now = System.nanoTime();
            PooledConnection idle = new PooledConnection(new Socket("127.0.0.1", server.getLocalPort()), now);
            PooledConnection busy = new PooledConnection(new Socket("127.0.0.1", server.getLocalPort()), now);
            busy.inUse = 1;
            pool.connections.addAll(Arrays.asList(idle, busy));
            // The flag is set by hand before the thread starts; the end of the test expects the
            // runnable to clear it once the pool is empty.
            pool.cleanupRunning = true;
            Thread cleanup = new Thread(new ViewTaskRunnable(pool));
            cleanup.start();

            // The idle one is evicted; the one in use stays.
            while (!idle.socket.isClosed()) {
                Thread.sleep(10);
            }
            // notifyAll must be called while holding the pool's monitor. Marking busy as unused
            // and waking any waiter lets the cleanup evict the last connection and finish.
            synchronized (pool) {
                assertEquals(Arrays.asList(busy), Arrays.asList(pool.connections.toArray()));
                assertFalse(busy.socket.isClosed());
                busy.inUse = 0;
                pool.notifyAll();
            }
            cleanup.join();
            assertTrue(busy.socket.isClosed());
            assertTrue(pool.connections.isEmpty());
            assertFalse(pool.cleanupRunning);
        }
    }
}
