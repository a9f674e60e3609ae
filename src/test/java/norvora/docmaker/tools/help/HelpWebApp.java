/*
 * Both page and redirect go through get, which starts the server on its first call. get is
 * synchronized so that concurrent tests can't start two servers. page requires status 200 and
 * returns the whole body, while redirect requires 302 and returns the Location header.
 */
package norvora.docmaker.tools.help;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts the web app (src/main/webapp) once, in an embedded Jetty on a free port of localhost,
 * and sends it the servlet tests' requests.
 */
class HelpWebApp {

  private static Server server;

  private static synchronized HttpURLConnection get(String path) throws Exception {

    if (server == null) {
      // Port 0 lets the system pick a free port, and the next lines read the port actually bound.
      server = new Server(new InetSocketAddress("localhost", 0));
      server.setHandler(new WebAppContext("src/main/webapp", "/"));
      server.start();
    }
    int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    HttpURLConnection connection =
        (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
    // Redirects are not followed, so redirect sees the 302 itself and its Location.
    connection.setInstanceFollowRedirects(false);
    return connection;
  }

  static String page(String path) throws Exception {

    HttpURLConnection connection = get(path);
    assertEquals(200, connection.getResponseCode());
    try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
      // The \A delimiter matches only at the start of input, so next returns the whole body as one
      // token.
      return in.useDelimiter("\\A").next();
    }
  }

  static String redirect(String path) throws Exception {

    HttpURLConnection connection = get(path);
    assertEquals(302, connection.getResponseCode());
    return connection.getHeaderField("Location");
  }
}
