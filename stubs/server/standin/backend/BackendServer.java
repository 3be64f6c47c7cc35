// Stand-in for the app's backend server (not to be had): /api/m.api dispatch, uploads, images, the map's geocoder; JDK HTTP server, state in memory.
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * 替身后端：一个进程内的 HTTP 服务，按 {@code _gp}/{@code _mt} 分发到 {@link CatalogueCalls}、
 * {@link AccountCalls}、{@link OrderCalls}，回答 {@code {errno, errmsg, data}}。
 * 状态在内存里，由同目录的 data.json 播种（见 {@link Shop}）。
 */
public class BackendServer {

    /** One served call: computes the answer (the envelope's data, or the whole body on a path route). */
    interface Call {
        Object answer(Req r);
    }

    /** A refused call: its errno and errmsg go into the envelope. */
    static class Fail extends RuntimeException {
        final int errno;

        Fail(int errno, String msg) {
            super(msg);
            this.errno = errno;
        }

        Fail(String msg) {
            this(400, msg);
        }
    }

    final Shop shop;
    private final HttpServer http;
    private final Map<String, Call> calls = new HashMap<>();
    /** Files served back: uploads, generated images and the APK, by path. */
    final Map<String, byte[]> files = new HashMap<>();

    private BackendServer(int port) throws IOException {
        shop = new Shop();
        CatalogueCalls.register(this);
        AccountCalls.register(this);
        OrderCalls.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code "sent by SMS" to this phone, or null. */
    public String lastCode(String phone) {
        return shop.codes.get(phone);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + server.url());
    }

    void on(String name, Call call) {
        calls.put(name, call);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        try {
            if ("GET".equals(ex.getRequestMethod()) && files.containsKey(path)) {
                send(ex, 200, files.get(path), path.endsWith(".png") ? "image/png" : "application/octet-stream");
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                // Any /img/ path ending in .png is answered with a freshly drawn placeholder
                // rather than a stored picture, then cached under that path; the same path always
                // gives the same colour because the hue comes from the path's hash.
                files.put(path, png(path));
                send(ex, 200, files.get(path), "image/png");
            } else {
                answer(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, envelope(100, "服务器异常: " + e, null), "application/json;charset=utf-8");
        }
    }

    private void answer(HttpExchange ex, String path) throws IOException {
        Req r = new Req(this, ex);
        boolean dispatcher = path.equals("/api/m.api");
        String name = dispatcher ? r.s("_gp") + "/" + r.s("_mt") : path.replaceAll("^/|/$", "");
        Call call = calls.get(name);
        if (call == null && !dispatcher) {
            send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        byte[] body;
        try {
            if (call == null) throw new Fail(404, "未知接口: " + name);
            Object data = call.answer(r);
            body = dispatcher ? envelope(200, r.msg, absolute(data, r.base)) : JSON.toJSONBytes(absolute(data, r.base));
        } catch (Fail f) {
            body = envelope(f.errno, f.getMessage(), null);
        }
        send(ex, 200, body, "application/json;charset=utf-8");
    }

    private static byte[] envelope(int errno, String errmsg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("errno", errno);
        o.put("errmsg", errmsg);
        o.put("data", data);
        return JSON.toJSONBytes(o);
    }

    /** Paths this server serves ("/img/..", "/files/..") become full URLs of the host the app asked. */
    @SuppressWarnings("unchecked")
    static Object absolute(Object v, String base) {
        if (v instanceof String && ((String) v).matches("/(img|files)/.*")) return base + v;
        if (v instanceof Map) {
            JSONObject copy = new JSONObject(true);
            ((Map<String, Object>) v).forEach((k, x) -> copy.put(k, absolute(x, base)));
            return copy;
        }
        if (v instanceof Iterable) {
            com.alibaba.fastjson.JSONArray copy = new com.alibaba.fastjson.JSONArray();
            for (Object x : (Iterable<Object>) v) copy.add(absolute(x, base));
            return copy;
        }
        return v;
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A placeholder picture: one solid disc on a pale ground, its colour picked by the name. */
    static byte[] png(String name) {
        int size = 160, hue = Math.floorMod(name.hashCode(), 360);
        int[] fg = hsv(hue, 0.55, 0.8), bg = hsv(hue, 0.12, 0.97);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int dx = x - size / 2, dy = y - size / 2;
                int[] c = dx * dx + dy * dy < size * size / 9 ? fg : bg;
                raw.write(c[0]);
                raw.write(c[1]);
                raw.write(c[2]);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[65536];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static int[] hsv(int hue, double s, double v) {
        double c = v * s, x = c * (1 - Math.abs(hue / 60.0 % 2 - 1)), m = v - c;
        double[] rgb = hue < 60 ? new double[]{c, x, 0} : hue < 120 ? new double[]{x, c, 0} : hue < 180
                ? new double[]{0, c, x} : hue < 240 ? new double[]{0, x, c} : hue < 300 ? new double[]{x, 0, c} : new double[]{c, 0, x};
        return new int[]{(int) ((rgb[0] + m) * 255), (int) ((rgb[1] + m) * 255), (int) ((rgb[2] + m) * 255)};
    }

    /** One request: its parameters (query, form or multipart body), uploaded files and login. */
    static final class Req {
        final Shop shop;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String token;
        final String base;
        /** The errmsg of a successful answer; some screens show it. */
        String msg = "成功";

        Req(BackendServer server, HttpExchange ex) throws IOException {
            shop = server.shop;
            String host = ex.getRequestHeaders().getFirst("Host");
            base = host != null ? "http://" + host : server.url();
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && boundary.find()) multipart(body, boundary.group(1));
            else if (body.length > 0) form(new String(body, StandardCharsets.ISO_8859_1));
            String header = ex.getRequestHeaders().getFirst("accessToken");
            token = header != null && !header.isEmpty() ? header : s("token");
        }

        private void form(String raw) {
            if (raw == null) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        /** Percent-decoding that keeps what isn't a valid escape and takes raw bytes as UTF-8. */
        private static String decode(String s) {
            boolean narrow = s.chars().allMatch(c -> c < 256);
            byte[] b = s.getBytes(narrow ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < b.length; i++) {
                int hi = i + 2 < b.length ? Character.digit(b[i + 1], 16) : -1, lo = hi < 0 ? -1 : Character.digit(b[i + 2], 16);
                if (b[i] == '%' && lo >= 0) {
                    out.write(hi * 16 + lo);
                    i += 2;
                } else {
                    out.write(b[i] == '+' ? ' ' : b[i]);
                }
            }
            return out.toString(StandardCharsets.UTF_8);
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
                int head = pos + delim.length + 2, next = indexOf(body, delim, head);
                int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
                if (next < 0 || split < 0 || split > next) break;
                String headers = new String(body, head, split - head, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, split + 4, Math.max(split + 4, next - 2));
                String name = attr(headers, "name"), file = attr(headers, "filename");
                if (file != null) {
                    files.put(name, data);
                    fileNames.put(name, file);
                } else if (name != null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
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

        /** The parameter, "" when absent; the app's "null" for a missing value counts as absent. */
        String s(String key) {
            String v = params.get(key);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** A required parameter. */
        String need(String key, String what) {
            if (s(key).isEmpty()) throw new Fail(what);
            return s(key);
        }

        /** The logged-in user, or errno 10001. */
        JSONObject user() {
            JSONObject u = shop.userByToken(token);
            if (u == null) throw new Fail(10001, "请先登录");
            return u;
        }
    }
}
