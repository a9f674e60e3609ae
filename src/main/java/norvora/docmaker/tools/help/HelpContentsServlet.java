/*
 * Builds the help table of contents as nested HTML lists. During init, book folders are loaded
 * first and handed to a TOCDataLoader, whose tree is then loaded once and shared by every request.
 * doGet writes the page frame, passes localized labels and toggle icons to a client-side script,
 * then walks the tree recursively: renderChildren opens a list, and each child becomes either a
 * subtree item (toggle image, link, nested list) or a leaf item (link only). Each link opens in
 * the frame name read from HelpConfigServlet, so that servlet must be initialized before any
 * request here.
 */
package norvora.docmaker.tools.help;

import norvora.docmaker.util.Logger;
import norvora.docmaker.util.ServletHTML;
import norvora.util.common.util.xml.XMLEscaper;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The HelpContentsServlet renders the table of contents of the help system 
 * as HTML. The structure of the contents is taken from the table of contents 
 * data loaded when the servlet is initialized.
 * 
 */

public class HelpContentsServlet extends HttpServlet {

  /**
   * Response buffer size requested before any output is written.
   */
  private static final int BUFFER_SIZE = 32 * 1024; // 32K.

  /**
   * Icon paths are relative to the page and are passed to the client-side collapseTree call, which
   * swaps them when a node is toggled.
   */
  private static final String EXPAND_ICON = "images/plus.gif";

  private static final String COLLAPSE_ICON = "images/minus.gif";

  /**
   * Shown as the initial toggle image of every subtree node; the script replaces it with the
   * expand or collapse icon.
   */
  private static final String BULLET_ICON = "images/bullet.gif";

  private static final String BOOK_ICON = "images/closedbook.gif";

  private static final String CHAPTER_ICON = "images/openbook.gif";

  private static final String PAGE_ICON = "images/page.gif";

  /**
   * Filled once in init and only read afterwards, so concurrent requests share the same tree.
   */
  private TOCDataLoader tocData;

  public void init(ServletConfig sConfig) throws ServletException {

    super.init(sConfig);

    Logger.log("Initializing help TOC servlet...");

    // The folders must be loaded before they are given to the TOC loader, whose own load depends
    // on them.
    BookFolderDataLoader bookData = new BookFolderDataLoader();
    bookData.load();

    setTOCData(new TOCDataLoader());
    getTOCData().setBookFolders(bookData.books());
    getTOCData().load();
  }

  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    Logger.log("Rendering table of contents.");
    response.setContentType("text/html;charset=UTF-8");
    // Set before getWriter and before any output, because the buffer size cannot be changed once
    // content has been written.
    response.setBufferSize(BUFFER_SIZE);
    PrintWriter out = response.getWriter();

    // The onload script becomes controlPageOpened();collapseTree('collapse label','collapsed
    // label','images/minus.gif','expand label','expanded label','images/plus.gif'); with the
    // labels taken from the message bundle.
    ServletHTML.startPage(
        out,
        Messages.getString("HelpServlet.Name.TOC.Frame"),
        "toc",
        "controlPageOpened();" + "collapseTree('"
            + Messages.getString("HelpServlet.Desc.TOC.Node.Collapse") + "'," //$NON-NLS-1$ //$NON-NLS-2$
            + "'" + Messages.getString("HelpServlet.Desc.TOC.Node.Collapsed") + "'," //$NON-NLS-1$ //$NON-NLS-2$
            + "'" + COLLAPSE_ICON + "'," //$NON-NLS-1$ //$NON-NLS-2$
            + "'" + Messages.getString("HelpServlet.Desc.TOC.Node.Expand") + "'," //$NON-NLS-1$ //$NON-NLS-2$
            + "'" + Messages.getString("HelpServlet.Desc.TOC.Node.Expanded") + "'," //$NON-NLS-1$ //$NON-NLS-2$
            + "'" + EXPAND_ICON + "');");

    ServletHTML.tab(out, Messages.getString("HelpServlet.Name.TOC.Panel"));

    // Render the next level down.
    renderChildren(out, getTOCData().getRootNode());

    // Render the footer.
    ServletHTML.endPage(out);

  }

  /**
   * Render the children of the specified node.
   * 
   */

  private void renderChildren(PrintWriter out, DefaultMutableTreeNode parent) {

    // For the root these are the level-1 book nodes; the root itself is never rendered.
    Enumeration children = parent.children();

    // A node without children produces no list at all, so no empty ul is emitted.
    if (children.hasMoreElements()) {
      // Render the child nodes (if any).
      out.print("<ul class=\"tree\">");
      while (children.hasMoreElements()) {
        DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
        // The choice depends only on child count: a chapter with three sections becomes a subtree,
        // while a section with no children becomes a leaf, whatever its depth.
        if (child.getChildCount() > 0) {
          renderSubtree(out, child);
        } else {
          renderLeaf(out, child);
        }
      }
      out.print("</ul>");
    }
  }

  /**
   * Render a subtree (list item) for the specified bookmark node.
   * 
   */

  private void renderSubtree(PrintWriter out, DefaultMutableTreeNode node) {

    // A subtree item holds a span with the toggle image and link, followed by the nested list from
    // the recursive call.
    out.print("<li class=\"subtree\">");
    out.print("<span>");
    out.print("<img class=\"tog\" src=\"" + BULLET_ICON
        + "\" alt=\" \" />");
    renderPageLink(out, node);
    out.print("</span>");
    renderChildren(out, node);
    out.print("</li>");

  }

  /**
   * Render a tree leaf (list item) for the specified bookmark node. This generally 
   * represents a single page.
   * 
   */

  private void renderLeaf(PrintWriter out, DefaultMutableTreeNode node) {

    out.print("<li class=\"leaf\">");
    renderPageLink(out, node);
    out.print("</li>");
  }

  /**
   * Render the link title and icon for the specified bookmark node.
   * 
   */

  private void renderPageLink(PrintWriter out, DefaultMutableTreeNode node) {

    // Every node's user object is cast to Bookmark, so any other type throws ClassCastException
    // here.
    Bookmark bookmark = (Bookmark) node.getUserObject();

    renderEntryIcon(out, node);

    // URI, target frame and name are all XML-escaped because they are written into attribute
    // values and text.
    out.print("<a href=\"" + XMLEscaper.escapeXML(bookmark.getURI()) + "\""
        + " target=\"" + XMLEscaper.escapeXML(HelpConfigServlet.getTargetFrame())
        + "\" class=\"ln\">");
    out.print(XMLEscaper.escapeXML(bookmark.getName()));
    out.print("</a>");
  }

  /**
   * Render the level icon for an entry.
   * 
   */

  private void renderEntryIcon(PrintWriter out, DefaultMutableTreeNode node) {

    // All four labels are fetched and escaped on every call, even though only one is used.
    String book = XMLEscaper.escapeXML(Messages.getString("HelpServlet.Name.TOC.Node.Book"));
    String chapter = XMLEscaper.escapeXML(Messages.getString("HelpServlet.Name.TOC.Node.Chapter"));
    String section = XMLEscaper.escapeXML(Messages.getString("HelpServlet.Name.TOC.Node.Section"));
    String subSection = XMLEscaper.escapeXML(Messages.getString("HelpServlet.Name.TOC.Node.Subsection"));

    // Level is the depth from the root: 1 book, 2 chapter, 3 section, 4 subsection. At level 3 a
    // node with children gets the chapter icon, otherwise the page icon; nodes at level 5 or
    // deeper get no icon.
    switch (node.getLevel()) {
      case 1:
        out.print("<img src=\"" + BOOK_ICON + "\" alt=\"" + book
            + "\" title=\"" + book + "\" />");
        break;
      case 2:
        out.print("<img src=\"" + CHAPTER_ICON + "\" alt=\"" + chapter
            + "\" title=\"" + chapter + "\" />");
        break;
      case 3:
        out.print("<img src=\""
            + (node.getChildCount() > 0 ? CHAPTER_ICON : PAGE_ICON)
            + "\" alt=\"" + section + "\" title=\"" + section + "\" />");
        break;
      case 4:
        out.print("<img src=\"" + PAGE_ICON + "\" alt=\"" + subSection
            + "\" title=\"" + subSection + "\" />");
        break;
    }
  }

  private TOCDataLoader getTOCData() {

    return tocData;
  }

  private void setTOCData(TOCDataLoader value) {

    tocData = value;
  }
}
