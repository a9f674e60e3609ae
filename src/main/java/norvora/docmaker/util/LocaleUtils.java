package norvora.docmaker.util;

import java.util.Locale;

/**
 * Locale helpers.
 * 
 */

public class LocaleUtils {

  /**
   * Turns "en", "en_US" or "en_US_x" into a Locale. A null or empty string
   * gives null.
   */
  public static Locale parseLocale(String value) {

    if (value == null || value.length() == 0) {
      return null;
    }
    String[] parts = value.split("_", 3);
    return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
  }
}
