package app.net;

import java.net.URI;

/**
 * The one setting that points every host the code names (ApiConstants, the websocket and
 * download URLs) at this machine's backend replacement: system property {@code iih.server},
 * loopback by default. A URL {@code scheme://host:port/path} becomes {@code server/port/path},
 * so each gate keeps its own path space on the one server.
 */
public class ServerAddress {

    public static String server() {
        return System.getProperty("iih.server", "http://127.0.0.1:18080");
    }

    public static String resolve(String url) {
        if (url == null || !url.contains("://")) {
            return url;
        }
        URI uri = URI.create(url);
        String base = server();
        if (url.startsWith("ws")) {
            base = base.replaceFirst("^http", "ws");
        }
        String rest = url.substring(url.indexOf('/', url.indexOf("://") + 3) < 0 ? url.length()
                : url.indexOf('/', url.indexOf("://") + 3));
        return base + "/" + (uri.getPort() < 0 ? "0" : uri.getPort()) + rest;
    }
}
