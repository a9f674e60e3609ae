/*
 * Checks that /topic redirects a known name to its mapped page, and an unknown or empty name to
 * splash.html.
 */
package norvora.docmaker.tools.help;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpTopicServletTest {

  @Test
  public void knownTopicRedirectsToItsPageAndOthersToTheSplashPage() throws Exception {

    assertTrue(HelpWebApp.redirect("/topic?topicname=requirements")
        .endsWith("/guide/requirements.html"));
    assertTrue(HelpWebApp.redirect("/topic?topicname=unknown").endsWith("/splash.html"));
    assertTrue(HelpWebApp.redirect("/topic?topicname=").endsWith("/splash.html"));
  }
}
