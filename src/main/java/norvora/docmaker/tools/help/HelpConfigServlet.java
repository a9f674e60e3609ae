package norvora.docmaker.tools.help;

import norvora.docmaker.util.LocaleUtils;
import norvora.docmaker.util.Logger;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * <p>The HelpConfigServlet reads configuration parameters from 'web.xml' and
 *   makes them available to other classes as static fields. If the splash
 *   page, target frame or locale parameter is missing, then initialization
 *   fails with a ServletException.</p>
 * 
 */

public class HelpConfigServlet extends HttpServlet {

  private static final String TARGET_PARAM = "target";

  /**
   * Only the exact, case-sensitive value "true" turns logging on. Any other value, or none, leaves
   * the logger unchanged.
   */
  private static final String DEBUG_PARAM = "debug";

  private static final String SPLASH_PARAM = "splash";

  private static final String LOCALE_PARAM = "locale";

  private static String splashURI = null;

  private static Locale locale = null;

  private static String targetFrame = null;

  public void init(ServletConfig sConfig) throws ServletException {

    super.init(sConfig);

    // Turn logging on (if required).
    if (sConfig.getInitParameter(DEBUG_PARAM) != null
        && sConfig.getInitParameter(DEBUG_PARAM).equals("true")) {
      Logger.setEnabled(true);
      Logger.log("Help system logging enabled.");
    }

    Logger.log("Initializing help configuration servlet...");

    // Get the splash page.
    splashURI = sConfig.getInitParameter(SPLASH_PARAM);
    // Parameters are checked in this order, so the first missing one is the one reported. Values
    // stored before a failing check remain in the static fields.
    if (getSplashURI() == null) {
      throw new ServletException("No splash page specified in 'web.xml'.");
    }
    Logger.log("Splash page is '" + HelpConfigServlet.getSplashURI() + "'.");

    // Get the target frame.
    targetFrame = sConfig.getInitParameter(TARGET_PARAM);
    if (getTargetFrame() == null) {
      throw new ServletException("No target frame specified in 'web.xml'.");
    }
    Logger.log("Target frame is '" + HelpConfigServlet.getTargetFrame() + "'.");

    // Get the server default locale from the init parameters.
    locale = LocaleUtils.parseLocale(sConfig.getInitParameter(LOCALE_PARAM));
    // This throws only when parseLocale returns null, so that call decides whether a missing
    // parameter is caught here.
    if (getLocale() == null) {
      throw new ServletException("No locale specified in 'web.xml'.");
    }
    Logger.log("Servlet Locale is '" + HelpConfigServlet.getLocale() + "'.");

    // Initialize the Messages class with the default server locale.
    Messages.setLocale(HelpConfigServlet.getLocale());

  }

  /**
   * Static and null until init stores a value. Other servlets read it while serving requests, so
   * this servlet must be initialised before they are.
   */
  protected static String getSplashURI() {

    return splashURI;
  }

  protected static Locale getLocale() {

    return locale;
  }

  protected static String getTargetFrame() {

    return targetFrame;
  }
}
