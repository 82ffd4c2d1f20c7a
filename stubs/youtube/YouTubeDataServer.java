// Stand-in for the YouTube Data API v3 (https://www.googleapis.com/youtube/v3/): a local HTTP
// server answering videos?part=snippet&id=... and channels?part=snippet&id=...(&fields=...)
// from /youtube/youtube-data.txt, and serving each channel's logo (/youtube/<channelId>.png).
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class YouTubeDataServer {
    private final Map<String, String[]> videos = new LinkedHashMap<>(), channels = new LinkedHashMap<>();
    private final HttpServer server;

    private YouTubeDataServer(int port) throws IOException {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(res("youtube-data.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                String[] f = line.split("\\|");
                if (f[0].equals("video")) videos.put(f[1], f);
                else if (f[0].equals("channel")) channels.put(f[1], f);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/youtube/", this::handle);
        server.start();
    }

    public static YouTubeDataServer start(int port) {
        try { return new YouTubeDataServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/"; }

    public void stop() { server.stop(0); }

    private static InputStream res(String name) throws IOException {
        InputStream in = YouTubeDataServer.class.getResourceAsStream("/youtube/" + name);
        if (in == null) throw new FileNotFoundException("/youtube/" + name);
        return in;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
        String root = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/youtube/";
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        List<String> items = new ArrayList<>();
        String kind;
        if (path.equals("/youtube/v3/videos")) {
            kind = "video";
            // The part and key parameters are never read, so requests succeed without an API key,
            // whereas the real API rejects calls that carry no key or credentials.
            for (String id : q.getOrDefault("id", "").split(",")) {
                String[] v = videos.get(id), c = v == null ? null : channels.get(v[2]);
                if (v != null) items.add("{\"kind\":\"youtube#video\",\"id\":" + s(id) + ",\"snippet\":{\"channelId\":"
                        + s(v[2]) + ",\"title\":" + s(v[3]) + ",\"channelTitle\":" + s(c == null ? "" : c[2]) + "}}");
            }
        } else if (path.equals("/youtube/v3/channels")) {
            kind = "channel";
            for (String id : q.getOrDefault("id", "").split(",")) {
                String[] c = channels.get(id);
                if (c == null) continue;
                String logo = s(root + id + ".png"), thumbs = "\"thumbnails\":{\"default\":{\"url\":" + logo
                        + ",\"width\":88,\"height\":88},\"medium\":{\"url\":" + logo + ",\"width\":240,\"height\":240}}";
                // Any fields value, whatever it names, yields only snippet.thumbnails for each
                // item, whereas the real API returns just the parts its fields mask selects.
                items.add(q.containsKey("fields") ? "{\"snippet\":{" + thumbs + "}}" : "{\"kind\":\"youtube#channel\",\"id\":"
                        + s(id) + ",\"snippet\":{\"title\":" + s(c[2]) + "," + thumbs + "}}");
            }
        } else if (path.matches("/youtube/[\\w-]+\\.png") && channels.containsKey(path.substring(9, path.length() - 4))) {
            byte[] png;
            try (InputStream in = res(path.substring(9))) { png = in.readAllBytes(); }
            send(ex, 200, "image/png", png);
            return;
        } else {
            send(ex, 404, "application/json", "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // List responses carry no etag here, unlike the real API's.
        String body = q.containsKey("fields") ? "{\"items\":" + items + "}"
                : "{\"kind\":\"youtube#" + kind + "ListResponse\",\"pageInfo\":{\"totalResults\":" + items.size()
                + ",\"resultsPerPage\":" + items.size() + "},\"items\":" + items + "}";
        send(ex, 200, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String s(String v) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : v.toCharArray())
            b.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < 0x20 ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
        return b.append('"').toString();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    public static void main(String[] args) {
        YouTubeDataServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }
}
