package transaction;

/** Stand-in for the Cardinal 3-D Secure SDK's transaction result: the status and its reason. */
public class TransactionData {
    public String transStatus;
    public String transStatusReason;
}
