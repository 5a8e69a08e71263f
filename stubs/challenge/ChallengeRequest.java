package challenge;

/** Stand-in for the Cardinal 3-D Secure SDK's challenge request (type only). */
public final class ChallengeRequest {
}
