package player;

/** Stand-in for the video engine's playback side: hands a message to its target. */
public class PlayerInternal {

    public void deliver(PlayerMessage message) throws PlayerException {
        message.target.handleMessage(message.type, message.payload);
    }
}
