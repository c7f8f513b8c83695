// Stand-in for the app's API server (the host behind DependencyProvider id 7, which can't be had):
// one process, state in memory, bound to 127.0.0.1. This file holds the HTTP plumbing (query,
// form-urlencoded and multipart bodies, Bearer tokens), the route table and the OAuth token
// endpoint; Accounts, Devices, Matches and Clubs hold the endpoints' own work. Mail is not sent:
// what a user would get by mail is written to the log (java.util.logging logger "standin").
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.*;
import java.util.regex.*;
import static java.nio.charset.StandardCharsets.*;

public final class ApiServer {
    static final Logger LOG = Logger.getLogger("standin");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    /** Route levels: no token, any valid token (client or user), a user's token. */
    static final int OPEN = 0, ANY = 1, USER = 2;

    interface Handler { Object handle(Req r) throws Exception; }
    private record Route(int level, Handler handler) {}
    /** A reply that is not JSON (a club logo). */
    record Raw(byte[] bytes, String type) {}
    /** Access and refresh tokens; user 0 is a client_credentials token. */
    record Tok(int user, long exp, boolean refresh, String pair) {}
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String error) { super(error, null, false, false); this.code = code; }
    }

    private final Map<String, Route> routes = new HashMap<>();
    final Map<String, Tok> tokens = new HashMap<>();
    final Accounts accounts = new Accounts(this);
    final Devices devices = new Devices(this);
    final Matches matches = new Matches(this);
    final Clubs clubs = new Clubs(this);
    private HttpServer http;
    private ExecutorService pool;
    String base;

    public ApiServer() {
        on("POST", "token/", OPEN, this::token);
        accounts.routes();
        devices.routes();
        matches.routes();
        clubs.routes();
    }

    void on(String method, String path, int level, Handler h) { routes.put(method + " " + path, new Route(level, h)); }

    /** Starts on 127.0.0.1 at port (0 picks a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
        int bound = http.getAddress().getPort();
        base = "http://127.0.0.1:" + bound + "/";
        log("API stand-in listening on " + base);
        return bound;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        if (System.getProperty("java.util.logging.SimpleFormatter.format") == null)
            System.setProperty("java.util.logging.SimpleFormatter.format", "%1$tT %5$s%n");
        new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        String what = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath();
        try {
            Req r = new Req(ex);
            Route route = routes.get(r.method + " " + r.path);
            if (route == null) route = routes.get(r.method + " " + r.path.substring(0, r.path.lastIndexOf('/') + 1) + "*");
            if (route == null) throw new Fail(404, "not_found");
            synchronized (this) {
                authorize(r, route.level);
                out = route.handler.handle(r);
            }
        } catch (Fail f) {
            status = f.code;
            out = error(f.getMessage());
            if (status == 401) ex.getResponseHeaders().add("WWW-Authenticate", "Bearer error=\"" + f.getMessage() + "\"");
        } catch (Exception e) {
            LOG.log(Level.WARNING, what, e);
            status = 500;
            out = error("server_error");
        }
        byte[] body;
        if (out instanceof Raw raw) {
            body = raw.bytes();
            ex.getResponseHeaders().add("Content-Type", raw.type());
        } else {
            body = GSON.toJson(out).getBytes(UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        log(what + " -> " + status);
    }

    private void authorize(Req r, int level) {
        if (level == OPEN) return;
        Tok t = r.bearer == null ? null : tokens.get(r.bearer);
        if (t == null || t.refresh()) throw new Fail(401, "invalid_token");
        // An expired access token is reported here with the error token_expired. The OAuth 2.0
        // bearer token usage standard defines only invalid_request, invalid_token and
        // insufficient_scope, and reports an expired token as invalid_token.
        if (t.exp() < System.currentTimeMillis()) throw new Fail(401, "token_expired");
        r.user = accounts.users.get(t.user());
        if (level == USER && r.user == null) throw new Fail(403, "insufficient_scope");
    }

    // ---- OAuth 2.0 token endpoint ----

    static String clientId() { return System.getProperty("whistle.client.id", "YOUR_CLIENT_ID"); }
    static String clientSecret() { return System.getProperty("whistle.client.secret", "YOUR_CLIENT_SECRET"); }
    /** Access token lifetime in seconds. */
    static long lifetime() { return Long.getLong("whistle.token.lifetime", 86400L); }

    private Object token(Req r) {
        // Only the client_id and client_secret form fields are checked here, and an Authorization
        // Basic header is ignored. OAuth 2.0 requires the token endpoint to accept HTTP Basic
        // authentication for clients issued a password. A missing client_id or client_secret gives
        // missing_client_id or missing_client_secret with 400 through Req.s, where OAuth 2.0 uses
        // invalid_client.
        if (!r.s("client_id").equals(clientId()) || !r.s("client_secret").equals(clientSecret()))
            throw new Fail(401, "invalid_client");
        // A missing grant_type gives the error missing_grant_type here through Req.s, where OAuth
        // 2.0 names that case invalid_request.
        switch (r.s("grant_type")) {
            case "client_credentials": return issue(0);
            case "refresh_token": {
                Tok t = tokens.remove(r.s("refresh_token"));
                // A bad, expired or orphaned refresh token is answered here with 401, not with the
                // 400 that OAuth 2.0 sets for invalid_grant.
                if (t == null || !t.refresh() || t.exp() < System.currentTimeMillis() || !accounts.users.containsKey(t.user()))
                    throw new Fail(401, "invalid_grant");
                return issue(t.user());
            }
            case "password": return issue(accounts.grant(r));
            default: throw new Fail(400, "unsupported_grant_type");
        }
    }

    private Map<String, Object> issue(int user) {
        long now = System.currentTimeMillis(), life = lifetime();
        String access = hex(24), refresh = user == 0 ? null : hex(32);
        tokens.put(access, new Tok(user, now + life * 1000, false, refresh));
        if (refresh != null) tokens.put(refresh, new Tok(user, now + 30L * 86_400_000L, true, null));
        tokens.values().removeIf(t -> t.exp() < now - 86_400_000L);
        // expires_at, in epoch milliseconds, is an extra field that the OAuth 2.0 token response
        // does not define.
        return obj("access_token", access, "token_type", "Bearer", "expires_in", (int) life,
                "expires_at", now + life * 1000, "refresh_token", refresh);
    }

    /** Ends the session of this access token and its refresh token. */
    String signOut(String access) {
        Tok t = tokens.remove(access);
        if (t != null && t.pair() != null) tokens.remove(t.pair());
        return "0";
    }

    void revokeAll(int user) { tokens.values().removeIf(t -> t.user() == user); }

    // ---- replies and helpers ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** StatusResponse: {error, result, matchdata}. */
    static Map<String, Object> status(Object result, String matchdata) {
        return obj("error", null, "result", result == null ? null : result.toString(), "matchdata", matchdata);
    }

    static Map<String, Object> status(Object result) { return status(result, null); }

    static Map<String, Object> error(String code) { return obj("error", code, "result", null, "matchdata", null); }

    /** PasskeyResponse: {error, result, webauthnresponse}. */
    static Map<String, Object> passkey(String result, String webauthn) {
        return obj("error", null, "result", result, "webauthnresponse", webauthn);
    }

    static String json(Object o) { return GSON.toJson(o); }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder().append(1 + RND.nextInt(9));
        while (sb.length() < n) sb.append(RND.nextInt(10));
        return sb.toString();
    }

    static void log(String line) { LOG.info(line); }

    /** Mail is not sent; a tester reads it here. */
    void mail(String to, String what, String code) {
        log("MAIL to " + to + ": " + what + " code " + code);
    }

    /** One request: query, form and multipart fields in f (a file part's type as name.type), file parts in files, the Bearer token. */
    static final class Req {
        final String method, path;
        final Map<String, String> f = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String bearer;
        Accounts.User user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8));
            else if (type.startsWith("multipart/")) multipart(body, type);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) bearer = auth.substring(7).trim();
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
                f.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
            }
        }

        /** Text parts go to f; parts Retrofit wrote through Gson (application/json) are unquoted. */
        private void multipart(byte[] b, String type) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!m.find()) throw new Fail(400, "bad_multipart");
            byte[] delim = ("\r\n--" + m.group(1)).getBytes(ISO_8859_1);
            byte[] data = new byte[b.length + 2];
            data[0] = '\r'; data[1] = '\n';
            System.arraycopy(b, 0, data, 2, b.length);
            int at = indexOf(data, delim, 0);
            while (at >= 0) {
                int start = at + delim.length;
                if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) break;
                int next = indexOf(data, delim, start), head = indexOf(data, "\r\n\r\n".getBytes(ISO_8859_1), start);
                if (next < 0 || head < 0 || head > next) throw new Fail(400, "bad_multipart");
                String headers = new String(data, start, head - start, UTF_8);
                byte[] content = Arrays.copyOfRange(data, head + 4, next);
                String name = group(headers, "[; ]name=\"([^\"]*)\""), file = group(headers, "filename=\"([^\"]*)\""),
                        ctype = group(headers, "(?i)content-type:\\s*([^\\r\\n]+)");
                if (file != null) {
                    if (content.length > 0) files.put(name, content); // an empty one is a file field left empty
                    f.put(name + ".type", ctype == null ? "application/octet-stream" : ctype.trim());
                } else {
                    String v = new String(content, UTF_8);
                    if (ctype != null && ctype.contains("json")) {
                        JsonElement e = JsonParser.parseString(v);
                        v = e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    }
                    f.put(name, v);
                }
                at = next;
            }
        }

        private static String group(String s, String regex) {
            Matcher m = Pattern.compile(regex).matcher(s);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** A required field. */
        String s(String k) {
            String v = f.get(k);
            if (v == null) throw new Fail(400, "missing_" + k);
            return v;
        }

        /** An optional field: absent, empty or "null" give null. */
        String o(String k) {
            String v = f.get(k);
            return v == null || v.isBlank() || v.equals("null") ? null : v.trim();
        }

        int i(String k) {
            try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { throw new Fail(400, "bad_" + k); }
        }

        Double d(String k) {
            String v = o(k);
            try { return v == null ? null : Double.valueOf(v); } catch (NumberFormatException e) { throw new Fail(400, "bad_" + k); }
        }

        /** The first file part (the app's parts carry their own names). */
        Map.Entry<String, byte[]> file() {
            if (files.isEmpty()) throw new Fail(400, "missing_file");
            return files.entrySet().iterator().next();
        }
    }
}
