package app.net;

/**
 * The one setting that points every host the code names (ApiConstants, the websocket and
 * download URLs) at this machine's backend replacement: system property {@code iih.server},
 * loopback by default. A URL {@code scheme://host:port/path} becomes {@code server/port/path},
 * so each gate keeps its own path space on the one server. Only the hosts the code names are
 * pointed there: documentation names ({@code *.example}, {@code *.example.com}) and addresses ({@code 203.0.113.*}).
 * Any other address, such as one a user typed on the server address screen, is left as it is.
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
        String host = colon < 0 ? authority : authority.substring(0, colon);
        if (!host.endsWith(".example") && !host.endsWith(".example.com") && !host.startsWith("203.0.113.")) {
            return url;
        }
        String port = colon < 0 ? "0" : authority.substring(colon + 1);
        String base = server();
        if (url.startsWith("ws")) {
            base = base.replaceFirst("^http", "ws");
        }
        return base + "/" + port + rest;
    }
}
