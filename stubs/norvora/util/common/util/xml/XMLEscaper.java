// Stand-in for the XML utility of the maker's common library, which can't be had here: a small
// working replacement written from its callers in this project.
package norvora.util.common.util.xml;

public class XMLEscaper {

  /**
   * Escapes the characters that XML and HTML text and attribute values can't hold as they are.
   */
  public static String escapeXML(String text) {

    StringBuilder escaped = new StringBuilder(text.length());
    for (char c : text.toCharArray()) {
      switch (c) {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }
}
