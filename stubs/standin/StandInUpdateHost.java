// Stand-in of the update host that the plug-in's update check asks: the https requests opened in
// this JVM reach it instead of the network. It answers with the version that the system property
// standin.latestVersion names; without it, it answers as a host that can't be reached does.
package standin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

public class StandInUpdateHost extends URLStreamHandler {

    private static boolean installed;

    /**
     * Routes https to this stand-in; the JVM accepts that once, so later calls do nothing.
     */
    public static synchronized void install() {
        if (!installed) {
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new StandInUpdateHost() : null);
            installed = true;
        }
    }

    @Override
    protected URLConnection openConnection(URL url) {
        // A plain URLConnection, not the JDK's HttpsURLConnection, so a cast to it throws
        // ClassCastException; every host and path gets the same body.
        return new URLConnection(url) {
            @Override
            public void connect() {
                connected = true;
            }

            @Override
            public InputStream getInputStream() throws IOException {
                String version = System.getProperty("standin.latestVersion");
                if (version == null) {
                    throw new UnknownHostException(url.getHost());
                }
                return new ByteArrayInputStream(version.getBytes(StandardCharsets.UTF_8));
            }
        };
    }
}
