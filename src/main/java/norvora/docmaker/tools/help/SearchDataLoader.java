/*
 * Builds an in-memory Lucene index from help/search.xml with one document per page element. The
 * uri and title attributes are stored for display on result pages. The page's text is indexed
 * under Searcher.TEXT_FIELD with the same analyzer the Searcher uses for queries. load must run
 * before getSearcher, which returns null until then.
 */
package norvora.docmaker.tools.help;

import norvora.docmaker.tools.search.Searcher;

import java.io.IOException;

import javax.servlet.ServletException;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.store.RAMDirectory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Loads the search data ('help/search.xml'), one page element for each help
 * page, into an index held in memory.
 * 
 */

public class SearchDataLoader {

  /**
   * Attributes of each page element, stored under the same names.
   */
  private static final String[] STORED_FIELDS = {"uri", "book-title", "chapter-title",
      "section-title"};

  private Searcher searcher;

  public void load() throws ServletException {

    NodeList pages = HelpData.read("help/search.xml").getElementsByTagName("page");
    RAMDirectory index = new RAMDirectory();
    try {
      // The true argument creates a fresh index, and the shared analyzer makes indexed terms match
      // the terms of parsed queries.
      IndexWriter writer = new IndexWriter(index, Searcher.ANALYZER, true,
          IndexWriter.MaxFieldLength.UNLIMITED);
      for (int i = 0; i < pages.getLength(); i++) {
        Element page = (Element) pages.item(i);
        Document doc = new Document();
        for (String field : STORED_FIELDS) {
          // These fields are stored but not indexed, so they can be shown but never matched; an
          // absent attribute is stored as an empty string.
          doc.add(new Field(field, page.getAttribute(field), Field.Store.YES, Field.Index.NO));
        }
        // The page text is searchable but not stored, so a hit can't give it back.
        doc.add(new Field(Searcher.TEXT_FIELD, page.getTextContent(), Field.Store.NO,
            Field.Index.ANALYZED));
        writer.addDocument(doc);
      }
      // Closing commits the documents, so the searcher opened next sees them all.
      writer.close();
      searcher = new Searcher(index);
    } catch (IOException e) {
      throw new ServletException("The search index can't be built.", e);
    }
  }

  public Searcher getSearcher() {

    return searcher;
  }
}
