/*
 * Pairs a socket with a use count that starts at 0 and the nanoTime from which it counts as idle.
 */
package transport;

import java.net.Socket;

/**
 * A pooled connection: its socket, how many calls use it, and since when it is idle (nanoTime).
 */
public final class PooledConnection {
    public final Socket socket;
    public int inUse;
    public long idleSince;

    public PooledConnection(Socket socket, long idleSince) {
        this.socket = socket;
        this.idleSince = idleSince;
    }
}
