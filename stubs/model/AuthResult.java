package model;

import app.threedsecure.SdkError;

/** Stand-in for the Cardinal 3-D Secure SDK's validate response. */
public final class AuthResult {
    public final boolean validated;
    public final ResultStatus status;
    public final SdkError error;

    public AuthResult(boolean validated, ResultStatus status, SdkError error) {
        this.validated = validated;
        this.status = status;
        this.error = error;
    }
}
