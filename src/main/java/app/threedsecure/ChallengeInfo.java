/*
 * Mutable holder for a code, message, details and a TransactionConfig.
 */
package app.threedsecure;

import model.TransactionConfig;

public class ChallengeInfo {
  public int code;
  public String message;
  public String details;
  public TransactionConfig config;
}
