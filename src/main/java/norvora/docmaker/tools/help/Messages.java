package norvora.docmaker.tools.help;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The Messages class gives the help system's texts for the locale set by
 * HelpConfigServlet, read from the 'messages' resource bundle beside it.
 * 
 */

public class Messages {

  private static final String BUNDLE_NAME = "norvora.docmaker.tools.help.messages";

  private static ResourceBundle bundle;

  public static void setLocale(Locale locale) {

    bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
  }

  /**
   * A key missing from the bundle gives "!key!".
   */
  public static String getString(String key) {

    try {
      return bundle.getString(key);
    } catch (MissingResourceException e) {
      return '!' + key + '!';
    }
  }
}
