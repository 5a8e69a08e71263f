package player;

/** Stand-in for the video engine's player core, of which only the count is read. */
public class PlayerImpl {
    public static int playerCount;
}
