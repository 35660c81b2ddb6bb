/*
 * Stand-in for the Spigot resource API's update check, on a loopback port: it answers
 * /legacy/update.php?resource=<id> with the version that it was started with for that id, and
 * 404 for another id. From the command line: UpdateServer <port> <resource id> <version>.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public final class UpdateServer {

    private final HttpServer server;

    /**
     * Starts serving at once; port 0 takes a free one.
     */
    public UpdateServer(int port, Map<String, String> versionsByResourceId) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/legacy/update.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String version = query != null && query.startsWith("resource=")
                    ? versionsByResourceId.get(query.substring("resource=".length())) : null;
            byte[] body = (version == null ? "Resource not found" : version).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /**
     * The address to give the plugin as deathanalyzer.update-url.
     */
    public String getUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/legacy/update.php";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        UpdateServer updateServer = new UpdateServer(Integer.parseInt(args[0]), Collections.singletonMap(args[1], args[2]));
        System.out.println("Serving version " + args[2] + " of resource " + args[1] + " at " + updateServer.getUrl());
    }
}
