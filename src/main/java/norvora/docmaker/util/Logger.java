package norvora.docmaker.util;

/**
 * The Logger prints messages to standard output once it is enabled. Until
 * then it is silent.
 * 
 */

public class Logger {

  private static boolean enabled = false;

  public static void setEnabled(boolean value) {

    enabled = value;
  }

  public static void log(String message) {

    if (enabled) {
      System.out.println(message);
    }
  }
}
