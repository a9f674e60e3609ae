/*
 * Checks that /launch redirects to launch.jsp and carries the topic, named or bare, still
 * percent-encoded.
 */
package norvora.docmaker.tools.help;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpLaunchServletTest {

  @Test
  public void launchRedirectsToTheLaunchPageWithTheTopic() throws Exception {

    assertTrue(HelpWebApp.redirect("/launch?topicname=install")
        .endsWith("/launch.jsp?topicname=install"));
    assertTrue(HelpWebApp.redirect("/launch?install").endsWith("/launch.jsp?topicname=install"));
    // Without a query there is no topicname.
    assertTrue(HelpWebApp.redirect("/launch").endsWith("/launch.jsp"));
    assertTrue(HelpWebApp.redirect("/launch?topicname=a%26b%23c")
        .endsWith("/launch.jsp?topicname=a%26b%23c"));
    // A bare query is taken whole, so "a&b" becomes one topic with its ampersand as %26.
    assertTrue(HelpWebApp.redirect("/launch?a&b").endsWith("/launch.jsp?topicname=a%26b"));
  }
}
