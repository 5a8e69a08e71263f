/*
 * Serializable holder for two strings; the constructor builds a JSONObject but keeps no reference
 * to it.
 */
package app.checkout.web;

import java.io.Serializable;

import org.json.JSONObject;

public class PreloadData implements Serializable {
  public String primary;
  public String secondary;

  public PreloadData() {
    new JSONObject();
  }
}
