package app.net;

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
        int hostStart = url.indexOf("://") + 3;
        int slash = url.indexOf('/', hostStart);
        String authority = slash < 0 ? url.substring(hostStart) : url.substring(hostStart, slash);
        String rest = slash < 0 ? "" : url.substring(slash);
        int colon = authority.lastIndexOf(':');
        String port = colon < 0 ? "0" : authority.substring(colon + 1);
        String base = server();
        if (url.startsWith("ws")) {
            base = base.replaceFirst("^http", "ws");
        }
        if (url.startsWith(base + "/")) {
            return url;
        }
        return base + "/" + port + rest;
    }
}
