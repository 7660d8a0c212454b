/*
 * Stand-in for the app's image server (host api.example), which can't be had here. It serves the
 * files of one folder at /task/uploads/thumb/NAME on this machine and answers 404 for any other
 * path. While it runs, the JVM's http.proxyHost/http.proxyPort point at it, so the app's fixed
 * address reaches it; close() stops it and clears them.
 */
package imageserver;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ThumbServer implements Closeable {

    private static final String PREFIX = "/task/uploads/thumb/";

    private final HttpServer server;

    public ThumbServer(final File folder) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            File file = new File(folder, name);
            if (name.isEmpty() || name.contains("/") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @Override
    public void close() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }
}
