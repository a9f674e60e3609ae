package norvora.docmaker.tools.search;

/**
 * Thrown when a search can't be parsed or run.
 * 
 */

public class SearcherException extends Exception {

  public SearcherException(String message, Throwable cause) {

    super(message, cause);
  }
}
