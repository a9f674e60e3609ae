package norvora.docmaker.tools.search;

import java.io.IOException;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.store.Directory;
import org.apache.lucene.util.Version;

/**
 * The Searcher runs queries over the 'text' field of a help page index.
 * 
 */

public class Searcher {

  public static final String TEXT_FIELD = "text";

  /**
   * Queries are analyzed as the index that they run over must be.
   */
  public static final Analyzer ANALYZER = new StandardAnalyzer(Version.LUCENE_29);

  private IndexSearcher indexSearcher;

  public Searcher(Directory index) throws IOException {

    indexSearcher = new IndexSearcher(index, true);
  }

  public Hits search(String queryText) throws SearcherException {

    QueryParser parser = new QueryParser(Version.LUCENE_29, TEXT_FIELD, ANALYZER);
    try {
      return indexSearcher.search(parser.parse(queryText));
    } catch (ParseException | IOException e) {
      throw new SearcherException(e.getMessage(), e);
    }
  }
}
