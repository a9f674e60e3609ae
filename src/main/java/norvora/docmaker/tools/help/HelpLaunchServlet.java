package norvora.docmaker.tools.help;

import norvora.docmaker.util.Logger;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet redirects the browser to the launch page. The target URI 
 * is specified in the servlet config init parameter.
 * 
 */

public class HelpLaunchServlet extends HttpServlet {

  /**
   * Initial parameter describing the target URI of the launch page.
   */
  public static final String TARGET_URI_PARAM = "target-uri";

  /**
   * This is null when the init parameter is absent.
   */
  private String targetURI;

  @Override
  public void init(ServletConfig sConfig) throws ServletException {

    super.init(sConfig);
    Logger.log("Initializing help launch servlet...");
    targetURI = sConfig.getInitParameter(TARGET_URI_PARAM);
    Logger.log("Target URI for launch redirect is: '" + targetURI + "'.");
  }

  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    String topic = request.getParameter("topicname");
    String redirectURL = targetURI;

    // Fall back to the raw query string, decoded, as the topic.
    if (topic == null && request.getQueryString() != null) {
      topic = URLDecoder.decode(request.getQueryString(), "UTF-8");
    }

    // Append the topic parameter to the target URI.
    if (topic != null) {
      Logger.log("Redirecting to JSP launch page for topic: '" + topic + "'.");
      // The topic is encoded before it is appended. Because '?' is added here, targetURI must not
      // carry its own query string.
      redirectURL = redirectURL + "?topicname=" + URLEncoder.encode(topic, "UTF-8");
    } else {
      Logger.log("Redirecting to JSP launch page without topic.");
    }

    // Specify the redirect URL.
    redirectURL = response.encodeRedirectURL(redirectURL);
    Logger.log("JSP launch page: " + redirectURL);
    response.sendRedirect(redirectURL);
  }
}
