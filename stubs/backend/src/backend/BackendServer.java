package backend;

/*
 * stubs/backend: a small working replacement for the app's company REST backend, which can't be had here.
 * One in-process server (the JDK's com.sun.net.httpserver): HTTP on 127.0.0.1:80, HTTPS on 127.0.0.1:443 and
 * HTTP on 127.0.0.1:5055 (the GPS tracker hosts). It answers every host the app names (stubs/hosts points them
 * at this machine) and dispatches by path and method (Routes). State is kept in memory (Store), seeded from
 * stubs/backend/seed.json. Uploaded files are kept too and served back under /images/.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    public static final String KEYSTORE_PASSWORD = "backend";

    static final String STUB_HEADER = "X-Stub-Backend";

    private static boolean external;
    private static HttpServer http;
    private static HttpsServer https;
    private static HttpServer tracker;
    private static ExecutorService executor;
    private static Store store;
    private static final List<Route> ROUTES = new ArrayList<>();

    private BackendServer() {
    }

    /** Set by BackendMain: this stand-in runs on its own and others may use it (its answers say "main"). */
    static boolean standalone;

    /**
     * Starts the three listeners once; later calls do nothing. When the ports are held by anything but BackendMain
     * or this JVM (another test run: each needs its own store), waits up to 15 minutes for them to come free.
     */
    public static synchronized void start() {
        long waitUntil = System.currentTimeMillis() + 15 * 60_000L;
        while (true) {
            try {
                startOnce();
                return;
            } catch (WaitForPorts e) {
                if (System.currentTimeMillis() > waitUntil) {
                    throw new IllegalStateException("stubs/backend could not start: " + e.getCause(), e.getCause());
                }
                try {
                    Thread.sleep(1000 + (long) (Math.random() * 2000));
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException("stubs/backend could not start: interrupted", ie);
                }
            }
        }
    }

    private static final class WaitForPorts extends RuntimeException {
        WaitForPorts(Exception cause) {
            super(cause);
        }
    }

    private static void startOnce() {
        if (http != null || external) return;
        try {
            File dir = backendDir();
            store = Store.load(new File(dir, "seed.json"));
            ROUTES.clear();
            Routes.register();
            InetAddress lo = InetAddress.getByName("127.0.0.1");
            executor = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            });
            http = HttpServer.create(new InetSocketAddress(lo, 80), 50);
            https = HttpsServer.create(new InetSocketAddress(lo, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext(new File(dir, "server.p12"))));
            tracker = HttpServer.create(new InetSocketAddress(lo, 5055), 50);
            for (HttpServer s : new HttpServer[]{http, https, tracker}) {
                s.createContext("/", BackendServer::handle);
                s.setExecutor(executor);
                s.start();
            }
        } catch (java.net.BindException e) {
            stop();
            String holder = answersAsStub();
            if ("main".equals(holder) || String.valueOf(ProcessHandle.current().pid()).equals(holder)) {
                external = true;
                return;
            }
            throw new WaitForPorts(e);
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("stubs/backend could not start: " + e, e);
        }
    }

    /**
     * True when start() found the ports held by a stand-in that runs elsewhere (BackendMain in another process,
     * or a copy of this class in another class loader); requests then reach that one, and store() is null here.
     */
    public static boolean isExternal() {
        return external;
    }

    /** the stand-in header of whoever answers on port 80 (its process id, "main" when BackendMain runs it), or null */
    private static String answersAsStub() {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:80/").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            c.getResponseCode();
            String stub = c.getHeaderField(STUB_HEADER);
            c.disconnect();
            return stub;
        } catch (IOException e) {
            return null;
        }
    }

    public static synchronized void stop() {
        for (HttpServer s : new HttpServer[]{http, https, tracker}) {
            if (s != null) s.stop(0);
        }
        if (executor != null) executor.shutdownNow();
        external = false;
        http = null;
        https = null;
        tracker = null;
        executor = null;
    }

    /** The server's state, for a test that checks what a job stored (null when isExternal()). */
    public static Store store() {
        return store;
    }

    /** Puts the state back to the seed (between tests). */
    public static synchronized void reset() {
        try {
            store = Store.load(new File(backendDir(), "seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static File backendDir() {
        String given = System.getProperty("backend.dir");
        if (given != null) return new File(given);
        File d = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (d != null) {
            File f = new File(d, "stubs/backend/seed.json");
            if (f.isFile()) return f.getParentFile();
            d = d.getParentFile();
        }
        return new File("stubs/backend");
    }

    private static SSLContext sslContext(File p12) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(p12)) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final int weight;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            StringBuilder re = new StringBuilder("/");
            Matcher m = Pattern.compile("\\{[^}]+}").matcher(template);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]*)");
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last))).append("/?$");
            this.pattern = Pattern.compile(re.toString());
            this.weight = template.length();
            this.handler = handler;
        }
    }

    /** Registers a handler for paths that end with template ("{x}" = one path segment); method "*" = any. */
    static void route(String method, String template, Handler h) {
        ROUTES.add(new Route(method, template, h));
    }

    static void get(String template, Handler h) {
        route("GET", template, h);
    }

    static void post(String template, Handler h) {
        route("POST", template, h);
    }

    private static void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = Req.read(ex);
            Route best = null;
            Matcher bestM = null;
            for (Route r : ROUTES) {
                if (!r.method.equals("*") && !r.method.equals(req.method)) continue;
                Matcher m = r.pattern.matcher(req.path);
                if (m.find() && (best == null || r.weight > best.weight)) {
                    best = r;
                    bestM = m;
                }
            }
            if (best == null) {
                res = Res.status(404, Res.base(404, "No such endpoint: " + req.method + " " + req.path));
            } else {
                req.groups = new String[bestM.groupCount()];
                for (int i = 0; i < req.groups.length; i++) {
                    req.groups[i] = URLDecoder.decode(bestM.group(i + 1), StandardCharsets.UTF_8);
                }
                Object out;
                synchronized (store) {
                    out = best.handler.handle(req);
                }
                res = out instanceof Res ? (Res) out : Res.status(200, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.status(500, Res.base(500, "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        ex.getResponseHeaders().set(STUB_HEADER, standalone ? "main" : String.valueOf(ProcessHandle.current().pid()));
        byte[] body = res.body;
        if (ex.getRequestMethod().equals("HEAD") || res.status == 204) {
            ex.sendResponseHeaders(res.status, -1);
        } else {
            ex.sendResponseHeaders(res.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        }
        ex.close();
    }

    // ---- request ----

    /** One request: method, path (repeated slashes folded), query, and the parameters of its body. */
    static final class Req {
        String method;
        String host;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        /** JSON body, or the form / multipart fields as strings; never null. */
        JsonObject body = new JsonObject();
        /** the raw JSON body when it is not an object (e.g. an array), else null */
        JsonElement json;
        List<Upload> files = new ArrayList<>();
        String[] groups = new String[0];
        String authorization;

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.host = ex.getRequestHeaders().getFirst("Host");
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            String rawPath = ex.getRequestURI().getRawPath();
            r.path = URLDecoder.decode(rawPath.replaceAll("/{2,}", "/").replace("+", "%2B"), StandardCharsets.UTF_8);
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            byte[] data;
            try (InputStream in = ex.getRequestBody()) {
                data = in.readAllBytes();
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.startsWith("multipart/")) {
                Multipart.parse(data, ex.getRequestHeaders().getFirst("Content-Type"), r);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(new String(data, StandardCharsets.UTF_8), form);
                form.forEach(r.body::addProperty);
            } else if (data.length > 0) {
                String text = new String(data, StandardCharsets.UTF_8).trim();
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) r.body = e.getAsJsonObject();
                    else r.json = e;
                } catch (RuntimeException notJson) {
                    // not JSON: leave the body empty
                }
            }
            return r;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String group(int i) {
            return groups[i];
        }

        /** a body parameter, else a query parameter, as text ("" if absent or null) */
        String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            String q = query.get(key);
            return q == null ? "" : q;
        }

        long num(String key) {
            return Json.toLong(str(key));
        }

        JsonObject obj(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        boolean has(String key) {
            return (body.has(key) && !body.get(key).isJsonNull()) || query.containsKey(key);
        }
    }

    /** an uploaded file part */
    static final class Upload {
        String field;
        String fileName;
        String contentType;
        byte[] data;
    }

    // ---- response ----

    static final class Res {
        int status;
        String contentType = "application/json; charset=utf-8";
        byte[] body;

        static Res status(int status, Object body) {
            Res r = new Res();
            r.status = status;
            if (body instanceof byte[]) {
                r.body = (byte[]) body;
                r.contentType = "application/octet-stream";
            } else if (body instanceof String) {
                r.body = ((String) body).getBytes(StandardCharsets.UTF_8);
                r.contentType = "text/plain; charset=utf-8";
            } else {
                r.body = (body == null ? "" : body.toString()).getBytes(StandardCharsets.UTF_8);
            }
            return r;
        }

        static Res raw(String contentType, byte[] data) {
            Res r = status(200, data);
            r.contentType = contentType;
            return r;
        }

        /** {"responseCode":code,"responseDescription":desc} */
        static JsonObject base(int code, String desc) {
            JsonObject o = new JsonObject();
            o.addProperty("responseCode", code);
            o.addProperty("responseDescription", desc);
            return o;
        }
    }

    // ---- multipart/form-data ----

    static final class Multipart {
        static void parse(byte[] data, String contentType, Req into) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) return;
            byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(data, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
                start = skipCrlf(data, start);
                int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
                int bodyStart = headerEnd + 4;
                int next = indexOf(data, delim, bodyStart);
                if (next < 0) next = data.length;
                int bodyEnd = next;
                if (bodyEnd >= 2 && data[bodyEnd - 2] == '\r' && data[bodyEnd - 1] == '\n') bodyEnd -= 2;
                byte[] part = new byte[Math.max(0, bodyEnd - bodyStart)];
                System.arraycopy(data, bodyStart, part, 0, part.length);
                String name = headerValue(headers, "name");
                String file = headerValue(headers, "filename");
                if (file != null) {
                    Upload u = new Upload();
                    u.field = name;
                    u.fileName = file;
                    Matcher ct = Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)").matcher(headers);
                    u.contentType = ct.find() ? ct.group(1).trim() : "application/octet-stream";
                    u.data = part;
                    into.files.add(u);
                } else if (name != null) {
                    into.body.addProperty(name, new String(part, StandardCharsets.UTF_8));
                }
                pos = next < data.length ? next : -1;
            }
        }

        private static String headerValue(String headers, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int skipCrlf(byte[] d, int i) {
            if (i + 1 < d.length && d[i] == '\r' && d[i + 1] == '\n') return i + 2;
            return i;
        }

        static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
