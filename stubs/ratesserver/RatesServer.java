/*
 * Stand-in for the rates server (not available): a small HTTP server on 127.0.0.1 that serves the rates file it is
 * given at the path that the app downloads.
 */
package ratesserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class RatesServer {
    public static final String PATH = "/currency/data/currency_rate_all.json";

    public static HttpServer start(Path ratesFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, exchange -> {
            byte[] body = Files.readAllBytes(ratesFile);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }
}
