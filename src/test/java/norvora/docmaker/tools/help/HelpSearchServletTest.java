/*
 * Runs searches over the sample help data and checks the results page. It covers the match count,
 * the link titled with book and chapter, the score percentage, empty and malformed queries, and a
 * form without results when no query is sent.
 */
package norvora.docmaker.tools.help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpSearchServletTest {

  @Test
  public void searchShowsMatchesCountsAndErrors() throws Exception {

    String page = HelpWebApp.page("/search?query=memory");
    assertTrue(page, page.contains("Results: 1 of 1."));
    assertTrue(page, page.contains("<a href=\"guide/requirements.html\" target=\"content\""
        + " title=\"User Guide, 'Getting Started'\">System Requirements</a>"));
    assertTrue(page,
        page.matches("(?s).*\\[Score: [1-9][0-9]*%\\] <i>User Guide</i>, Getting Started\\..*"));

    // An empty query still gives a count, of zero.
    page = HelpWebApp.page("/search?query=");
    assertTrue(page, page.contains("Results: 0."));

    // %22 is a double quote, so this query opens a phrase that is never closed; parsing fails and
    // the page shows a message with status 200.
    page = HelpWebApp.page("/search?query=%22unclosed");
    assertTrue(page, page.contains("The search text is not valid."));

    page = HelpWebApp.page("/search");
    assertTrue(page, page.contains("<input type=\"text\" name=\"query\" value=\"\" />"));
    assertFalse(page, page.contains("Results:"));
  }
}
