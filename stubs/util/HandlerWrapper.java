package util;

/** Stand-in for the video engine's handler interface. */
public interface HandlerWrapper {
    boolean sendEmptyMessage(int what);

    Message obtainMessage(int what, Object obj);

    boolean post(Runnable runnable);

    interface Message {
        void sendToTarget();
    }
}
