// Stand-in for the app's servers (not to be had here): the server-ID lookup, the nodes' health
// checks, the HTTP API and the IM server's TCP port, served on 127.0.0.1 with their state in memory.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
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
 * the IM connections ({@link ImServer}). Every other path is the HTTP API: routes that the modules register with
 * {@link #route}, answering JSON (or a {@link Raw} page or picture); a failure answers its status code with {"status", "msg"}.
 */
public final class StandInServer {
    /** Answers one API call. */
    public interface Route {
        Object handle(Call call) throws ApiError;
    }

    /** One API call: its path parameters ({name} in the pattern), query, JSON body and caller. */
    public static final class Call {
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public JSONObject body = new JSONObject();
        /** The request body as sent (such as an upload's multipart form), as text and as bytes. */
        public String raw = "";
        public byte[] bytes = new byte[0];
        public String token;
        public StandInServer server;

        Call(String method) {
            this.method = method;
        }

        /** The account of the calling token; 401 when none. */
        public Account account() throws ApiError {
            Account account = token == null ? null : server.tokens.get(token);
            if (account == null) {
                throw new ApiError(401, "not logged in");
            }
            return account;
        }
    }

    /** An answer that is not JSON (a page, a picture): its content type and bytes. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A refused call: its HTTP status and message. */
    public static final class ApiError extends Exception {
        public final int status;
        /** Further fields of the answer beside status and msg (such as a code's uid); may be empty. */
        public final Map<String, Object> data = new HashMap<>();

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }

        /** Answers HTTP httpStatus with {"status": status, "msg", ...data}. */
        public ApiError(int httpStatus, int status, String msg, Map<String, Object> data) {
            this(httpStatus, msg);
            this.data.putAll(data);
            this.data.put("status", status);
        }
    }

    /** A user of the server; modules keep their own data beside it. */
    public static final class Account {
        public String uid;
        public String username;
        public String password;
        public String name = "";
        public String token;
        public final Map<String, Object> data = new ConcurrentHashMap<>();
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, Boolean> serverIds = new ConcurrentHashMap<>();
    private final List<Socket> clients = new ArrayList<>();
    private HttpServer http;
    private ServerSocket tcp;
    /** The app config's company code (the one the app's own QR codes carry), when set. */
    public volatile String defaultCompanyCode;
    /** The app config's phoneNoRegister: true turns registration without a phone on. */
    public volatile boolean phoneNoRegister;
    /** The app config's can_modify_api_url: 1 lets the third-party login screen change the API address. */
    public volatile int canModifyApiUrl;
    /** The IM side of the TCP port. */
    public final ImServer im = new ImServer(this);

    /** Registers each module's API routes (one line a module's routes class). */
    public StandInServer() {
        SignRoutes.register(this);
        ImRoutes.register(this);
        LoginRoutes.register(this);
        AppRoutes.register(this);
        WalletRoutes.register(this);
        CallRoutes.register(this);
        ChatRoutes.register(this);
        AccountRoutes.register(this);
        StickerRoutes.register(this);
        SyncRoutes.register(this);
        GroupRoutes.register(this);
        AppModuleRoutes.register(this);
        ResetRoutes.register(this);
        MailListRoutes.register(this);
    }

    /** Makes the server ID known to the lookup; a banned one is answered with ban set. */
    public void addServerId(String id, boolean banned) {
        serverIds.put(id, banned);
    }

    /** Answers method on paths of pattern (segments such as {uid} are parameters). */
    public void route(String method, String pattern, Route route) {
        synchronized (routes) {
            routes.add(new Object[]{method, pattern.split("/"), route});
        }
    }

    /** Adds an account with a fresh token; the uid is the next number. */
    public Account addAccount(String username, String password) {
        Account account = new Account();
        account.uid = String.valueOf(10000 + accounts.size() + 1);
        account.username = username;
        account.password = password;
        account.token = java.util.UUID.randomUUID().toString();
        accounts.put(account.uid, account);
        tokens.put(account.token, account);
        return account;
    }

    public void start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::api);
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

    private void api(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Call call = new Call(method);
        call.server = this;
        call.token = exchange.getRequestHeaders().getFirst("token");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                call.query.put(java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        call.bytes = read(exchange.getRequestBody());
        String body = new String(call.bytes, StandardCharsets.UTF_8);
        call.raw = body;
        if (body.trim().startsWith("{")) {
            call.body = JSON.parseObject(body);
        } else if (body.trim().startsWith("[")) {
            // A list body (ids and the like) comes as "list".
            call.body.put("list", JSON.parseArray(body));
        }
        Route found = null;
        synchronized (routes) {
            for (Object[] r : routes) {
                String[] pattern = (String[]) r[1];
                if (!r[0].equals(method) || pattern.length != path.length) {
                    continue;
                }
                Map<String, String> params = new HashMap<>();
                boolean match = true;
                for (int i = 0; i < path.length && match; i++) {
                    if (pattern[i].startsWith("{")) {
                        params.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
                    } else {
                        match = pattern[i].equals(path[i]);
                    }
                }
                if (match) {
                    call.params.putAll(params);
                    found = (Route) r[2];
                    break;
                }
            }
        }
        if (found == null) {
            send(exchange, 404, error(404, "no such api: " + method + " " + exchange.getRequestURI().getPath()));
            return;
        }
        try {
            Object answer = found.handle(call);
            if (answer instanceof Raw) {
                send(exchange, 200, ((Raw) answer).type, ((Raw) answer).bytes);
                return;
            }
            send(exchange, 200, answer == null ? "{}" : answer instanceof String ? (String) answer : JSON.toJSONString(answer));
        } catch (ApiError e) {
            JSONObject answer = JSON.parseObject(error(e.status, e.getMessage()));
            answer.putAll(e.data);
            send(exchange, e.status, answer.toJSONString());
        } catch (RuntimeException e) {
            send(exchange, 500, error(500, String.valueOf(e)));
        }
    }

    private static String error(int status, String msg) {
        JSONObject json = new JSONObject();
        json.put("status", status);
        json.put("msg", msg);
        return json.toJSONString();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void accept() {
        while (!tcp.isClosed()) {
            try {
                Socket client = tcp.accept();
                synchronized (clients) {
                    clients.add(client);
                }
                im.serve(client);
            } catch (IOException closed) {
                return;
            }
        }
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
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
