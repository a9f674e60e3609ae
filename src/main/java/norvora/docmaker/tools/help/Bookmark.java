package norvora.docmaker.tools.help;

/**
 * A named link to a help page, held by each node of the table of contents.
 * 
 */

public class Bookmark {

  private String name;

  private String uri;

  public Bookmark(String name, String uri) {

    this.name = name;
    this.uri = uri;
  }

  public String getName() {

    return name;
  }

  public String getURI() {

    return uri;
  }
}
