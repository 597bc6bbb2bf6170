/*
 * Stand-in for the app's news server (not reachable here): a small HTTP server that answers
 * POST /citysmt/govercitizen/getList.do from the news data file news.json beside it, and serves
 * the documents under files/ for FileBrowseActivity. The app reaches it through the JVM's
 * http.proxyHost/http.proxyPort settings, so the hosts written in the app stay as they are.
 */
package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

public class NewsServer implements HttpHandler {

    private final File dir;
    private final JsonArray news;
    private HttpServer server;

    public NewsServer(File dir) throws IOException {
        this.dir = dir;
        try (Reader reader = new InputStreamReader(Files.newInputStream(new File(dir, "news.json").toPath()), "UTF-8")) {
            news = new JsonParser().parse(reader).getAsJsonArray();
        }
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
        return server.getAddress().getPort();
    }

    /** Points the JVM's plain-HTTP traffic at this server. */
    public void useAsHttpProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/citysmt/govercitizen/getList.do") && "POST".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "application/json;charset=UTF-8", getList(readBody(exchange)).getBytes("UTF-8"));
                return;
            }
            File file = new File(new File(dir, "files"), new File(path).getName());
            if (!file.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
                return;
            }
            String query = exchange.getRequestURI().getQuery();
            if (query != null && query.contains("action=download")) {
                exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"");
            }
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        } finally {
            exchange.close();
        }
    }

    /** One page of the news whose type is the request's: data.list, sliced by offSet and pageSize. */
    String getList(String form) throws IOException {
        String jsonData = null;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && "jsonData".equals(pair.substring(0, eq))) {
                jsonData = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        JsonObject resp = new JsonObject();
        if (jsonData == null) {
            resp.addProperty("code", 400);
            resp.addProperty("msg", "缺少参数jsonData");
            return resp.toString();
        }
        JsonObject data = new JsonParser().parse(jsonData).getAsJsonObject().getAsJsonObject("data");
        String type = data.get("type").getAsString();
        int offset = data.get("offSet").getAsInt();
        int pageSize = data.get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonElement item : news) {
            if (type.equals(item.getAsJsonObject().get("type").getAsString())) {
                if (index >= offset && index < offset + pageSize) {
                    page.add(item);
                }
                index++;
            }
        }
        JsonObject list = new JsonObject();
        list.add("list", page);
        resp.addProperty("code", 200);
        resp.addProperty("msg", "success");
        resp.add("data", list);
        return new Gson().toJson(resp);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: NewsServer [port] [data folder]. */
    public static void main(String[] args) throws Exception {
        NewsServer server = new NewsServer(new File(args.length > 1 ? args[1] : "stubs/newsserver"));
        System.out.println("news server on port " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
    }
}
