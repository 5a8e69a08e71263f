/*
 * Shared countdown state: setError writes the kept failure under lock, while flush only adds one
 * to flushCount and touches no other field.
 */
package codec;

/**
 * Counts down pending flushes: the run that completes the last one flushes and runs its action
 * (DispatchRunnable kind 1). A failure is kept, not thrown.
 */
public final class CountdownGate {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingCount;
    public IllegalStateException error;
    public int flushCount;

    public void setError(IllegalStateException e) {
        synchronized (lock) {
            error = e;
        }
    }

    public void flush() {
        flushCount++;
    }
}
