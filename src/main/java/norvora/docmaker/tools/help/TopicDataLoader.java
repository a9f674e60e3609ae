package norvora.docmaker.tools.help;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Loads the topic map of each book folder ('help/FOLDER/topics.xml'), which
 * gives the page of each topic name.
 * 
 */

public class TopicDataLoader {

  private List<String> bookFolders;

  private Map<String, String> topicURIs = new HashMap<String, String>();

  public void setBookFolders(List<String> value) {

    bookFolders = value;
  }

  public void load() throws ServletException {

    for (String folder : bookFolders) {
      NodeList topics =
          HelpData.read("help/" + folder + "/topics.xml").getElementsByTagName("topic");
      for (int i = 0; i < topics.getLength(); i++) {
        Element topic = (Element) topics.item(i);
        topicURIs.put(topic.getAttribute("name"), folder + "/" + topic.getAttribute("page"));
      }
    }
  }

  /**
   * Returns the page of the topic, relative to the web app's root, or null
   * for an unknown topic.
   */
  public String getTopicURI(String name) {

    return topicURIs.get(name);
  }
}
