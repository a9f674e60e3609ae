/*
 * Renders the help search panel: a form echoing the submitted query, followed by the results. The
 * search index is loaded once in init and shared by all requests. renderResults distinguishes
 * three cases before searching: no query parameter shows only the form, an empty query shows a
 * zero count, and any other text is searched. Search or document retrieval failures replace the
 * results with a localized error message, and at most a fixed number of hits are listed.
 */
package norvora.docmaker.tools.help;

import norvora.docmaker.tools.search.Searcher;
import norvora.docmaker.tools.search.SearcherException;
import norvora.docmaker.util.Logger;
import norvora.docmaker.util.ServletHTML;
import norvora.util.common.util.xml.XMLEscaper;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.lucene.document.Document;
import org.apache.lucene.search.Hits;

/**
 * <p>The HelpSearchServlet renders the search panel of the help system: 
 *   a search form followed by the results for the submitted query, 
 *   limited to a maximum number of hits.</p>
 * 
 */

public class HelpSearchServlet extends HttpServlet {

  /**
   * Response buffer size requested before any output is written.
   */
  private static final int BUFFER_SIZE = 8 * 1024; // 8K.

  /**
   * Caps the listed hits: with 250 matches the panel shows "100 of 250." and lists the first 100.
   */
  private static final int MAX_RESULTS = 100;

  private static final String QUERY_PARAM = "query";

  /**
   * Created and loaded in init and only read afterwards, so concurrent requests share one
   * searcher.
   */
  private SearchDataLoader searchData;

  public void init(ServletConfig sConfig) throws ServletException {

    super.init(sConfig);

    Logger.log("Initializing help search servlet...");

    setSearchData(new SearchDataLoader());
    getSearchData().load();

  }

  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    // Null when the parameter is absent, as on first opening; an empty string when the form was
    // submitted blank.
    String queryText = request.getParameter(QUERY_PARAM);
    response.setContentType("text/html;charset=UTF-8");
    response.setBufferSize(BUFFER_SIZE);
    PrintWriter out = response.getWriter();

    ServletHTML.startPage(out,
        Messages.getString("HelpServlet.Name.Search.Frame"), "search",
        "controlPageOpened();");

    ServletHTML.tab(out, Messages.getString("HelpServlet.Name.Search.Panel"));

    ServletHTML.searchForm(out, queryText);

    renderResults(out, queryText);

    // Write the footer and close the document.
    ServletHTML.endPage(out);
  }

  private void renderResults(PrintWriter out, String queryText) {

    Hits hits = null;
    // No parameter means nothing was submitted, so only the form is shown, without a count.
    if (queryText == null) {
      return;
    }
    String resultsLabel = XMLEscaper.escapeXML(Messages.getString("HelpServlet.Name.Search.Results"));

    // Empty text starts with 0 results.
    if (queryText.length() == 0) {
      // A blank query skips the searcher entirely and reports zero results.
      out.print("<div class=\"res_count\">"
          + resultsLabel + " 0.</div>");
      return;
    }

    Searcher searcher = getSearchData().getSearcher();
    try {
      // An invalid or failed query is caught here and shown as an error instead of a count.
      hits = searcher.search(queryText);
    } catch (SearcherException se) {
      Logger.log("ERROR: Search failed: " + se.getMessage());
      out.print("<div>"
          + XMLEscaper.escapeXML(Messages.getString("HelpApplet.Err.InvalidSearch")) + "</div>");
      return;
    }

    // Render the result count and the matching pages.
    try {

      // The full hit count is shown even when the list is capped.
      int hitCount = hits.length();
      out.print("<div class=\"res_count\">"
          + resultsLabel + " " + (hitCount > MAX_RESULTS ? MAX_RESULTS : hitCount)
          + " of " + hitCount + ".</div>");

      out.print("<div class=\"results\">");
      // Stops at whichever comes first, the hit count or the cap.
      for (int i = 0; i < hitCount && i < MAX_RESULTS; i++) {
        renderResult(out, hits.doc(i), hits.score(i));
      }
      out.print("</div>");
    } catch (IOException e) {
      Logger.log("ERROR: Search failed: " + e.getMessage());
      out.print("<div>"
          + XMLEscaper.escapeXML(Messages.getString("HelpApplet.Err.InvalidSearch")) + "</div>");
    }

  }

  /**
   * Each result reads the uri, book-title, chapter-title and section-title fields, escaping every
   * value before writing it.
   */
  private void renderResult(PrintWriter out, Document doc, float score) {

    out.print("<div>");
    out.print("<div class=\"res_icon\">");
    out.print("<img src=\"images/page.gif\" alt=\" \" />");
    out.print("</div>");

    out.print("<div class=\"res_details\">");

    out.print("<div>");
    out.print("<a href=\"" + XMLEscaper.escapeXML(doc.getField("uri").stringValue())
        + "\" target=\"" + XMLEscaper.escapeXML(HelpConfigServlet.getTargetFrame())
        + "\" title=\"" + XMLEscaper.escapeXML(doc.getField("book-title").stringValue())
        + ", '" + XMLEscaper.escapeXML(doc.getField("chapter-title").stringValue())
        + "'\">");
    out.print(XMLEscaper.escapeXML(doc.getField("section-title").stringValue()));
    out.print("</a>");
    out.print("</div>");

    out.print("<div class=\"res_context\">");
    // The score is shown as a truncated percentage: 0.737 becomes 73%.
    out.print("["
        + XMLEscaper.escapeXML(Messages.getString("HelpServlet.Name.Search.Score"))
        + " " + (int) (score * 100) + "%] ");
    out.print("<i>" + XMLEscaper.escapeXML(doc.getField("book-title").stringValue())
        + "</i>, "
        + XMLEscaper.escapeXML(doc.getField("chapter-title").stringValue())
        + ".");
    out.print("</div>");
    out.print("</div>");
    out.print("</div>");
  }

  private SearchDataLoader getSearchData() {

    return searchData;
  }

  private void setSearchData(SearchDataLoader value) {

    searchData = value;
  }
}
