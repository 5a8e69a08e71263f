package model;

/** Stand-in for the Cardinal 3-D Secure SDK's action codes. */
public enum ResultStatus {
    ERROR,
    TIMEOUT
}
