/*
 * Calls HelpConfigServlet.init with a hand-built ServletConfig backed by a map. It checks that the
 * required init parameters are asked for one at a time, and that a full set is published through
 * the servlet's static getters.
 */
package norvora.docmaker.tools.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.junit.Test;

public class HelpConfigServletTest {

  @Test
  public void missingParametersStopInitInOrder() throws Exception {

    Map<String, String> params = new HashMap<String, String>();
    // Each step adds one parameter, so the failure must name the next one still missing: splash,
    // then target, then locale.
    assertInitFails(params, "splash");
    params.put("splash", "splash.html");
    assertInitFails(params, "target");
    params.put("target", "content");
    assertInitFails(params, "locale");

    // With every parameter, as in web.xml, init stores them for the other servlets.
    params.put("locale", "en");
    init(params);
    assertEquals("splash.html", HelpConfigServlet.getSplashURI());
    assertEquals("content", HelpConfigServlet.getTargetFrame());
    // The value "en" parses to language "en" with empty country and variant, which equals
    // Locale.ENGLISH.
    assertEquals(Locale.ENGLISH, HelpConfigServlet.getLocale());
  }

  private static void assertInitFails(Map<String, String> params, String missing) {

    try {
      init(params);
      fail("init passed without " + missing);
    } catch (ServletException e) {
      // The message doubles as the assertion text, so a failure shows what init reported.
      assertTrue(e.getMessage(), e.getMessage().contains(missing));
    }
  }

  private static void init(final Map<String, String> params) throws ServletException {

    new HelpConfigServlet().init(new ServletConfig() {

      public String getServletName() {

        return "HelpConfigServlet";
      }

      public ServletContext getServletContext() {

        // This config gives no context, so init must succeed or fail without one.
        return null;
      }

      public String getInitParameter(String name) {

        // An absent parameter comes back null, as it does from a servlet container.
        return params.get(name);
      }

      public Enumeration<String> getInitParameterNames() {

        return Collections.enumeration(params.keySet());
      }
    });
  }
}
