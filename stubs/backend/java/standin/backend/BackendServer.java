/*
 * Stand-in for the app's web backend (a server that can't be had here) and for the WeChat
 * sign-in service that WXEntryActivity calls. It listens on 127.0.0.1 only.
 *
 * One entry URL: the action ("Module.Method") is named by the parameter "service" (or "s"), sent
 * as a form field or in the query; the other parameters are the action's own, plus "token" for
 * the signed-in user. Replies use the envelope the app's models read:
 * {"ret":200,"msg":"","data":{"code":0,"msg":"...","info":...}}; a business error has a non-zero
 * data.code and the reason in data.msg; an unknown action gets ret 400.
 *
 * WeChat stand-in: GET /sns/oauth2/access_token?appid&secret&code&grant_type and
 * GET /sns/userinfo?access_token&openid, answered with plain JSON (no envelope).
 * Pictures, media and H5 pages named by the seed data are served from /static/ and /h5/: the
 * pictures as plain squares in a colour that follows the file's name, the seed's MP4s as headers
 * carrying their length, its songs' lyrics as LRC text, the update APK (a ZIP whose one entry is
 * named after the requested file).
 * Video upload (VideoUploader): POST multipart to .../upload/video; the files come back from /files/.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.liteav.StandInMedia;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {

    /** Port used by main when none is given; the app's default base URL points here. */
    public static final int DEFAULT_PORT = 8380;

    /** Every picture under /static/: a plain square whose colour follows the file's name. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((new File(path).getName().hashCode() & 0xffff) / 65536f, 0.5f, 0.85f));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private HttpServer server;
    private Store store;
    private File uploadDir;

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = server.getAddress().getPort();
        store = new Store(Seed.load("http://127.0.0.1:" + bound + "/"));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("[backend] listening on http://127.0.0.1:" + bound + "/");
        return bound;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The state behind the server, for tests that want to look at it (e.g. the last SMS code). */
    public Store getStore() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new BackendServer().start(port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/upload/video")) {
                upload(exchange);
                return;
            }
            Map<String, String> params = readParams(exchange);
            if (path.startsWith("/files/")) {
                File file = new File(uploadDir(), new File(path.substring(7)).getName());
                if (file.isFile()) {
                    send(exchange, 200, path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            } else if (path.startsWith("/static/")) {
                String lyric = path.endsWith(".lrc") ? store.lyric(path) : null;
                long durationMs = path.endsWith(".mp4") ? store.mediaDurationMs(path) : -1;
                if (path.endsWith(".png") || path.endsWith(".jpg")) {
                    send(exchange, 200, "image/png", picture(path));
                } else if (lyric != null) {
                    send(exchange, 200, "text/plain; charset=utf-8", lyric.getBytes(StandardCharsets.UTF_8));
                } else if (durationMs >= 0) {
                    // A header only, as the recorder stand-in writes its videos: the player reads the length from it.
                    File video = File.createTempFile("static", ".mp4");
                    StandInMedia.writeVideo(video.getPath(), durationMs, 720, 1280);
                    byte[] header = Files.readAllBytes(video.toPath());
                    video.delete();
                    send(exchange, 200, "video/mp4", header);
                } else if (path.endsWith(".apk")) {
                    // An APK is a ZIP archive; this one holds one entry named after the file, so each version's differs.
                    ByteArrayOutputStream apk = new ByteArrayOutputStream();
                    try (ZipOutputStream zip = new ZipOutputStream(apk)) {
                        zip.putNextEntry(new ZipEntry(new File(path).getName().replace(".apk", ".txt")));
                    }
                    send(exchange, 200, "application/vnd.android.package-archive", apk.toByteArray());
                } else {
                    send(exchange, 200, "application/octet-stream", new byte[0]);
                }
            } else if (path.startsWith("/h5/")) {
                String html = "<html><head><meta charset=\"utf-8\"></head><body>" + path.substring(4) + "</body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/sns/oauth2/access_token")) {
                sendJson(exchange, store.wxAccessToken(params));
            } else if (path.equals("/sns/userinfo")) {
                sendJson(exchange, store.wxUserInfo(params));
            } else {
                String service = params.containsKey("service") ? params.get("service") : params.get("s");
                sendJson(exchange, store.call(service, params));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject error = new JsonObject();
            error.addProperty("ret", 500);
            error.addProperty("msg", "server error: " + e);
            error.add("data", null);
            sendJson(exchange, error);
        } finally {
            exchange.close();
        }
    }

    /** Where uploaded videos and covers are kept; served back under /files/. */
    private File uploadDir() throws IOException {
        if (uploadDir == null) {
            uploadDir = Files.createTempDirectory("standin-uploads").toFile();
        }
        return uploadDir;
    }

    /**
     * The video upload (multipart form: "signature", "video" file, "cover" file): the files are
     * stored, and the reply's data.info is {fileId, videoUrl, coverUrl}.
     */
    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            send(exchange, 400, "text/plain", "multipart expected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String signature = null;
        String fileId = UUID.randomUUID().toString().replace("-", "");
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
        String videoUrl = null;
        String coverUrl = null;
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            switch (name.group(1)) {
                case "signature":
                    signature = new String(bytes, StandardCharsets.UTF_8);
                    break;
                case "video":
                    Files.write(new File(uploadDir(), fileId + ".mp4").toPath(), bytes);
                    videoUrl = base + fileId + ".mp4";
                    break;
                case "cover":
                    Files.write(new File(uploadDir(), fileId + ".jpg").toPath(), bytes);
                    coverUrl = base + fileId + ".jpg";
                    break;
                default:
                    break;
            }
        }
        if (videoUrl == null) {
            sendJson(exchange, store.upload(null, fileId, null, null));
        } else {
            sendJson(exchange, store.upload(signature, fileId, videoUrl, coverUrl));
        }
    }

    /** Query parameters, then form or JSON body fields; values are kept as strings. */
    private Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json")) {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (!e.getValue().isJsonNull()) {
                            params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                        }
                    }
                }
            } else {
                parseForm(text, params);
            }
        }
        return params;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
