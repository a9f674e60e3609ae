package norvora.docmaker.util;

import norvora.util.common.util.xml.XMLEscaper;

import java.io.PrintWriter;

/**
 * Writes the parts of the HTML pages that the help servlets share.
 * 
 */

public class ServletHTML {

  /**
   * Writes the page head, which loads the help script, and opens a body with
   * the given id and onload script.
   */
  public static void startPage(PrintWriter out, String title, String name, String onload) {

    out.print("<!DOCTYPE html><html><head><meta charset=\"UTF-8\" />");
    out.print("<title>" + XMLEscaper.escapeXML(title) + "</title>");
    out.print("<script type=\"text/javascript\" src=\"help.js\"></script></head>");
    out.print("<body id=\"" + XMLEscaper.escapeXML(name) + "\" onload=\""
        + XMLEscaper.escapeXML(onload) + "\">");
  }

  public static void tab(PrintWriter out, String label) {

    out.print("<h2>" + XMLEscaper.escapeXML(label) + "</h2>");
  }

  public static void searchForm(PrintWriter out, String queryText) {

    out.print("<form action=\"search\" method=\"get\">");
    out.print("<input type=\"text\" name=\"query\" value=\""
        + XMLEscaper.escapeXML(queryText == null ? "" : queryText) + "\" />");
    out.print("<input type=\"submit\" /></form>");
  }

  public static void endPage(PrintWriter out) {

    out.print("</body></html>");
  }
}
