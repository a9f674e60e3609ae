/*
 * Fetches the contents page and checks that every table-of-contents entry appears in order, each
 * with the icon and alt text of its depth and a link into the content frame.
 */
package norvora.docmaker.tools.help;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpContentsServletTest {

  @Test
  public void contentsListEveryEntryInOrderWithItsLevelIcon() throws Exception {

    String page = HelpWebApp.page("/contents");
    // Depth decides the icon: a book is closedbook, a chapter or section openbook, and a
    // subsection page.
    String[][] entries = {
        {"closedbook", "Book", "guide/index.html", "User Guide"},
        {"openbook", "Chapter", "guide/start.html", "Getting Started"},
        {"openbook", "Section", "guide/install.html", "Installing"},
        {"page", "Subsection", "guide/requirements.html", "System Requirements"},
        {"page", "Subsection", "guide/upgrade.html", "Upgrading"},
        {"closedbook", "Book", "reference/index.html", "Reference"},
        {"openbook", "Chapter", "reference/commands.html", "Commands"}};
    int at = 0;
    for (String[] entry : entries) {
      String link = "<img src=\"images/" + entry[0] + ".gif\" alt=\"" + entry[1] + "\" title=\""
          + entry[1] + "\" /><a href=\"" + entry[2] + "\" target=\"content\" class=\"ln\">"
          + entry[3] + "</a>";
      // Each search starts at the previous match, so an entry out of order is not found and fails.
      at = page.indexOf(link, at);
      assertTrue(link + " in " + page, at >= 0);
    }
  }
}
