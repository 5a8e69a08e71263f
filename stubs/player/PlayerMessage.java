package player;

/** Stand-in for the video engine's player message: a type and payload for a target. */
public class PlayerMessage {
    public Target target;
    public int type;
    public Object payload;

    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }
}
