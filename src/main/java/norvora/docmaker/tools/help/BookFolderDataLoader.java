package norvora.docmaker.tools.help;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Loads the list of book folders, in order, from 'help/books.xml'. Each
 * folder holds a book's pages in the web app and its data under 'help/'.
 * 
 */

public class BookFolderDataLoader {

  private List<String> books = new ArrayList<String>();

  public void load() throws ServletException {

    NodeList folders = HelpData.read("help/books.xml").getElementsByTagName("book");
    for (int i = 0; i < folders.getLength(); i++) {
      books.add(((Element) folders.item(i)).getAttribute("folder"));
    }
  }

  public List<String> books() {

    return books;
  }
}
