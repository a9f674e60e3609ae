package norvora.docmaker.tools.help;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Reads the help system's XML data from the web app's classpath.
 * 
 */

class HelpData {

  /**
   * Returns the root element of the named resource. A resource that is
   * missing or can't be read gives a ServletException naming it.
   */
  static Element read(String name) throws ServletException {

    try (InputStream in = HelpData.class.getClassLoader().getResourceAsStream(name)) {
      if (in == null) {
        throw new ServletException("Help data '" + name + "' is missing.");
      }
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
          .getDocumentElement();
    } catch (IOException | ParserConfigurationException | SAXException e) {
      throw new ServletException("Help data '" + name + "' can't be read.", e);
    }
  }
}
