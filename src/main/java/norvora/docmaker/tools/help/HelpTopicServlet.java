package norvora.docmaker.tools.help;

import norvora.docmaker.util.Logger;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The HelpTopicServlet redirects the user to a page based on the topic name 
 * passed in through the URL. The page for a topic name is looked up using 
 * the TopicDataLoader; unknown topics lead to the splash page.
 * 
 */

public class HelpTopicServlet extends HttpServlet {

  public static final String TOPIC_PARAM = "topicname";

  private TopicDataLoader topicData;

  public void init(ServletConfig sConfig) throws ServletException {

    super.init(sConfig);

    Logger.log("Initializing help topic redirect servlet...");

    // This servlet loads its own book folder data, separate from HelpContentsServlet's.
    BookFolderDataLoader bookData = new BookFolderDataLoader();
    bookData.load();

    setTopicData(new TopicDataLoader());
    getTopicData().setBookFolders(bookData.books());
    getTopicData().load();
  }

  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    String topic = request.getParameter(TOPIC_PARAM);
    // The splash page is the default, so a missing, empty or unknown topic always ends there.
    // HelpConfigServlet must already be initialised.
    String redirectURI = response.encodeRedirectURL(HelpConfigServlet.getSplashURI());

    // Redirect to a page which matches the specified topic.
    if (topic != null && topic.length() > 0) {

      String topicURI = getTopicData().getTopicURI(topic);
      // An empty page URI counts as no match.
      if (topicURI != null && topicURI.length() > 0) {
        Logger.log("Topic name '" + topic + "' matches page '" + topicURI
            + "'. Redirecting to that page.");
        redirectURI = response.encodeRedirectURL(topicURI);
      } else {
        Logger.log("No page matches topic name '" + topic
            + "'. Redirecting to the splash page.");
      }
    }

    // Redirect to the matching page or, failing that, the splash page.
    response.sendRedirect(redirectURI);
  }

  private TopicDataLoader getTopicData() {

    return topicData;
  }

  private void setTopicData(TopicDataLoader value) {

    topicData = value;
  }
}
