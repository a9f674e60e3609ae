package norvora.docmaker.tools.help;

import java.util.List;

import javax.servlet.ServletException;
import javax.swing.tree.DefaultMutableTreeNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Loads the table of contents of each book folder ('help/FOLDER/toc.xml')
 * into one tree: a root with no user object, then a node for each book and
 * its nested entries, each carrying a Bookmark.
 * 
 */

public class TOCDataLoader {

  private List<String> bookFolders;

  private DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();

  public void setBookFolders(List<String> value) {

    bookFolders = value;
  }

  public void load() throws ServletException {

    for (String folder : bookFolders) {
      rootNode.add(entryNode(HelpData.read("help/" + folder + "/toc.xml"), folder));
    }
  }

  public DefaultMutableTreeNode getRootNode() {

    return rootNode;
  }

  /**
   * Builds the node of an entry and its nested entries. Pages are named
   * relative to the book folder, which is put in front.
   */
  private DefaultMutableTreeNode entryNode(Element entry, String folder) {

    DefaultMutableTreeNode node = new DefaultMutableTreeNode(new Bookmark(
        entry.getAttribute("name"), folder + "/" + entry.getAttribute("page")));
    for (Node child = entry.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element) {
        node.add(entryNode((Element) child, folder));
      }
    }
    return node;
  }
}
