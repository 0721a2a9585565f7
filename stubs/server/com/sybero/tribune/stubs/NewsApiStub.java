// Stand-in for the news API and the remote config, which this machine cannot reach. A small HTTP
// server on 127.0.0.1 that answers GET and POST alike, computing its answers from the data files in
// stubs/data. Tests and the start run it in-process; main() runs it standalone.
package com.sybero.tribune.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NewsApiStub {
    /** Posts in one page of core/get_category_posts. */
    public static final int PAGE_SIZE = 3;

    private final HttpServer server;
    private final Path dataDir;
    private final String base;
    private final Map<String, Integer> requests = new java.util.concurrent.ConcurrentHashMap<>();

    private NewsApiStub(int port) throws IOException {
        dataDir = Paths.get(System.getProperty("stubs.data", "stubs/data"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.start();
    }

    /** Starts the stand-in on a free port of 127.0.0.1. */
    public static NewsApiStub start() throws IOException {
        return new NewsApiStub(0);
    }

    /** Points the app's settings (tribune.api.url, tribune.config.url) at this stand-in. */
    public NewsApiStub useForApp() {
        System.setProperty("tribune.api.url", base + "api/");
        System.setProperty("tribune.config.url", base + "config.json");
        return this;
    }

    public String baseUrl() {
        return base;
    }

    /** How many requests this path has had. */
    public int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.merge(path, 1, Integer::sum);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            exchange.getRequestBody().readAllBytes();
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", Files.readAllBytes(dataDir.resolve("placeholder.png")));
                return;
            }
            JsonElement answer;
            switch (path) {
                case "/config.json": answer = read("config.json"); break;
                case "/api/get_menu": answer = ok("top_display_menu", read("menu.json")); break;
                case "/api/get_homepage": answer = homepage(query.getOrDefault("display", "homepage")); break;
                case "/api/core/get_category_posts":
                    if (Integer.parseInt(query.getOrDefault("page", "1")) < 1) {
                        sendError(exchange, 400, "Bad page");
                        return;
                    }
                    answer = categoryPosts(query);
                    break;
                default:
                    sendError(exchange, 404, "Not found");
                    return;
            }
            send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** display=homepage: the top posts, newest first; display=all: every post grouped by category. */
    private JsonObject homepage(String display) throws IOException {
        List<JsonObject> posts = posts();
        if (!display.equals("all")) {
            JsonArray top = new JsonArray();
            for (JsonObject post : posts) if (post.get("top").getAsBoolean()) top.add(render(post));
            return ok("top_news", top);
        }
        JsonArray groups = new JsonArray();
        for (JsonElement item : read("menu.json").getAsJsonArray()) {
            JsonArray inCategory = postsOf(item.getAsJsonObject(), posts);
            if (inCategory.size() == 0) continue;
            JsonObject group = new JsonObject();
            group.add("slug", item.getAsJsonObject().get("slug"));
            group.add("label", item.getAsJsonObject().get("label"));
            group.add("posts", inCategory);
            groups.add(group);
        }
        return ok("categories", groups);
    }

    /** A page of the posts of the category whose slug or label is category_slug, in any case. */
    private JsonObject categoryPosts(Map<String, String> query) throws IOException {
        String wanted = query.getOrDefault("category_slug", "");
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray all = new JsonArray();
        for (JsonElement item : read("menu.json").getAsJsonArray()) {
            JsonObject category = item.getAsJsonObject();
            if (wanted.equalsIgnoreCase(category.get("slug").getAsString())
                    || wanted.equalsIgnoreCase(category.get("label").getAsString())) {
                all = postsOf(category, posts());
                break;
            }
        }
        JsonArray pageOfPosts = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) pageOfPosts.add(all.get(i));
        JsonObject answer = ok("posts", pageOfPosts);
        answer.addProperty("count", pageOfPosts.size());
        answer.addProperty("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return answer;
    }

    private JsonArray postsOf(JsonObject category, List<JsonObject> posts) {
        JsonArray result = new JsonArray();
        for (JsonObject post : posts) {
            if (post.get("category").getAsString().equals(category.get("slug").getAsString())) result.add(render(post));
        }
        return result;
    }

    /** The data file's posts, newest first. */
    private List<JsonObject> posts() throws IOException {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement post : read("posts.json").getAsJsonArray()) posts.add(post.getAsJsonObject());
        posts.sort(Comparator.comparingLong(p -> p.get("age_minutes").getAsLong()));
        return posts;
    }

    /** A post as the API sends it: dates from its age, the image on this server. */
    private JsonObject render(JsonObject stored) {
        JsonObject post = stored.deepCopy();
        long age = post.remove("age_minutes").getAsLong();
        post.remove("category");
        post.remove("top");
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - age * 60_000L));
        post.addProperty("date", date);
        post.addProperty("modified", date);
        post.addProperty("featured_image", base + post.get("featured_image").getAsString());
        return post;
    }

    private JsonElement read(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.add(key, value);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    private static void sendError(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("error", message);
        send(exchange, code, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Standalone: serves on the port given (default 8080) until stopped. */
    public static void main(String[] args) throws IOException {
        NewsApiStub stub = new NewsApiStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("News API stand-in: " + stub.base + "api/  config: " + stub.base + "config.json");
    }
}
