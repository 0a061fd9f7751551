// Stand-in for the app's servers (not to be had here): the server-ID lookup, the nodes' health
// checks and the IM server's TCP port, served on 127.0.0.1 with their state in memory.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * One server for every address the app resolves. The lookup answers GET /id/{hex MD5 of the server
 * ID} with the ID's nodes as JSON, AES-encrypted with the MD5 of the ID as key and Base64-encoded;
 * an unknown ID gets 404. GET /v1/health answers 200 with the server time. The TCP port accepts
 * the IM connections.
 */
public final class StandInServer {
    private final Map<String, Boolean> serverIds = new ConcurrentHashMap<>();
    private final List<Socket> clients = new ArrayList<>();
    private HttpServer http;
    private ServerSocket tcp;

    /** Makes the server ID known to the lookup; a banned one is answered with ban set. */
    public void addServerId(String id, boolean banned) {
        serverIds.put(id, banned);
    }

    public void start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/id/", this::lookup);
        http.createContext("/v1/health", exchange -> {
            exchange.getResponseHeaders().set("timestamp", String.valueOf(System.currentTimeMillis()));
            send(exchange, 200, "{\"status\":\"ok\"}");
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        tcp = new ServerSocket(0, 50, loopback);
        Thread acceptor = new Thread(this::accept, "stand-in-tcp");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() throws IOException {
        http.stop(0);
        tcp.close();
        synchronized (clients) {
            for (Socket client : clients) {
                client.close();
            }
        }
    }

    /** The HTTP API's address, as the health check returns it. */
    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The lookup URL template, with %s for the server ID. */
    public String lookupTemplate() {
        return apiUrl() + "/id/%s";
    }

    public String tcpAddress() {
        return "127.0.0.1:" + tcp.getLocalPort();
    }

    private void lookup(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/id/".length());
        for (Map.Entry<String, Boolean> entry : serverIds.entrySet()) {
            if (hex(md5(entry.getKey())).equals(key)) {
                String json = "{\"ban\":" + entry.getValue() + ",\"endpoints\":{\"http\":[{\"ip\":\"" + apiUrl()
                        + "\"}],\"tcp\":[{\"ip\":\"" + tcpAddress() + "\"}]}}";
                send(exchange, 200, encrypt(json, entry.getKey()));
                return;
            }
        }
        send(exchange, 404, "");
    }

    private void accept() {
        while (!tcp.isClosed()) {
            try {
                Socket client = tcp.accept();
                synchronized (clients) {
                    clients.add(client);
                }
            } catch (IOException closed) {
                return;
            }
        }
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String encrypt(String text, String secret) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(secret), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
