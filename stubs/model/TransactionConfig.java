package model;

/** Stand-in for the Cardinal 3-D Secure SDK's transaction config (type only). */
public final class TransactionConfig {
}
