package util;

import android.os.Handler;

/** Stand-in for the video engine's handler over android.os.Handler. */
public final class SystemHandlerWrapper implements HandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    @Override
    public SystemMessage obtainMessage(int what, Object obj) {
        // Each call wraps a new SystemMessage here, whereas the video engine's own wrapper
        // recycles pooled SystemMessage objects after sending.
        return new SystemMessage(handler.obtainMessage(what, obj));
    }

    @Override
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public static final class SystemMessage implements HandlerWrapper.Message {
        public final android.os.Message message;

        public SystemMessage(android.os.Message message) {
            this.message = message;
        }

        @Override
        public void sendToTarget() {
            message.sendToTarget();
        }
    }
}
