package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API host (mapi.shopping.example), which can't be had here.
 * A small HTTP server on a loopback port: it reads the route from the empty-named
 * parameter, as the app sends it, and computes each answer from its own data file
 * (data.json beside this class).
 */
public class ApiStandInServer {

    private final HttpServer server;
    private final JsonObject data;

    private ApiStandInServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                ApiStandInServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port (0: any free one). */
    public static ApiStandInServer start(int port) throws IOException {
        return new ApiStandInServer(port);
    }

    /** The address to set as the app's API host. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        JsonObject answer = answer(params.getOrDefault("", ""), params).getAsJsonObject();
        int status = answer.get("status").getAsInt();
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status == 0 ? 200 : status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to one request: an error status for an unknown route, or for a user's route that names no user. */
    JsonElement answer(String route, Map<String, String> params) {
        if ((route.startsWith("collect/") || route.equals("user/info")) && params.getOrDefault("user", "").isEmpty()) {
            return error(401, "no user");
        }
        switch (route) {
            case "home/agg-class":
                return ok(filter(data.getAsJsonArray("categories"), "type", params.getOrDefault("type", "0")));
            case "goods/list":
                return goods(params);
            case "nine/class":
                return ok(data.getAsJsonArray("nine"));
            case "ddq/rounds":
                return rounds();
            case "collect/list":
                return favorites(params.get("user"));
            case "collect/delete":
                for (String id : params.get("ids").split(",")) {
                    user(params.get("user")).getAsJsonArray("favorites").remove(new JsonPrimitive(id));
                }
                return ok(new JsonArray());
            case "user/info":
                return flat(user(params.get("user")));
            case "app/version":
                return flat(latestVersion());
            case "home/hot-search":
                return ok(data.getAsJsonArray("hot_search"));
            case "home/modules":
                return ok(data.getAsJsonArray("modules"));
            case "home/pick-goods":
                return pickGoods();
            default:
                return error(404, "no such route");
        }
    }

    /**
     * One page of the goods that match each filter given (cid, round, nine), in the order asked:
     * sort 0 as stored, 1 most sold first, 2 cheapest first, 3 dearest first.
     */
    private JsonElement goods(Map<String, String> params) {
        JsonArray items = data.getAsJsonArray("goods");
        for (String field : new String[]{"cid", "round", "nine"}) {
            if (params.containsKey(field)) {
                items = filter(items, field, params.get(field));
            }
        }
        List<JsonElement> sorted = new ArrayList<>();
        items.forEach(sorted::add);
        String sort = params.getOrDefault("sort", "0");
        if (sort.equals("1")) {
            sorted.sort(Comparator.comparingInt((JsonElement g) -> g.getAsJsonObject().get("sales").getAsInt()).reversed());
        } else if (sort.equals("2") || sort.equals("3")) {
            Comparator<JsonElement> byPrice = Comparator.comparingDouble(g -> g.getAsJsonObject().get("price").getAsDouble());
            sorted.sort(sort.equals("2") ? byPrice : byPrice.reversed());
        }
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int size = Integer.parseInt(params.getOrDefault("size", "20"));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(sorted.size(), page * size); i++) {
            result.add(sorted.get(i));
        }
        JsonObject answer = ok(result);
        answer.addProperty("total", sorted.size());
        answer.addProperty("page", page);
        return answer;
    }

    /** The rush-buy rounds, earliest first. */
    private JsonElement rounds() {
        List<JsonElement> sorted = new ArrayList<>();
        data.getAsJsonArray("rounds").forEach(sorted::add);
        sorted.sort(Comparator.comparing(r -> r.getAsJsonObject().get("round_show").getAsString()));
        JsonArray result = new JsonArray();
        sorted.forEach(result::add);
        return ok(result);
    }

    /** The user's entry in "users" (name, saving, favorite goods ids); a name not there yet gets an empty one. */
    private JsonObject user(String name) {
        JsonArray users = data.getAsJsonArray("users");
        JsonArray found = filter(users, "name", name);
        if (found.size() > 0) {
            return found.get(0).getAsJsonObject();
        }
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        user.addProperty("saving", 0);
        user.add("favorites", new JsonArray());
        users.add(user);
        return user;
    }

    /** The goods the user keeps as favorites, in the order kept (kept in memory: deleting changes them). */
    private JsonElement favorites(String name) {
        JsonArray result = new JsonArray();
        for (JsonElement id : user(name).getAsJsonArray("favorites")) {
            result.addAll(filter(data.getAsJsonArray("goods"), "id", id.getAsString()));
        }
        JsonObject answer = ok(result);
        answer.addProperty("total", result.size());
        answer.addProperty("page", 1);
        return answer;
    }

    /** The entry of "versions" with the highest version_code. */
    private JsonObject latestVersion() {
        JsonObject latest = null;
        for (JsonElement version : data.getAsJsonArray("versions")) {
            if (latest == null || version.getAsJsonObject().get("version_code").getAsInt() > latest.get("version_code").getAsInt()) {
                latest = version.getAsJsonObject();
            }
        }
        return latest;
    }

    /** The object's own fields with status 0 beside them. */
    static JsonObject flat(JsonObject payload) {
        JsonObject answer = payload.deepCopy();
        answer.addProperty("status", 0);
        return answer;
    }

    /** The picked goods (pick 1) and what buyers saved on them: (original price - price) x sales, summed. */
    private JsonElement pickGoods() {
        JsonArray list = filter(data.getAsJsonArray("goods"), "pick", "1");
        double saving = 0;
        for (JsonElement item : list) {
            JsonObject goods = item.getAsJsonObject();
            saving += (goods.get("original_price").getAsDouble() - goods.get("price").getAsDouble()) * goods.get("sales").getAsInt();
        }
        JsonObject picks = new JsonObject();
        picks.add("list", list);
        picks.addProperty("saving", Math.round(saving));
        return ok(picks);
    }

    /** The items whose field equals the value. */
    static JsonArray filter(JsonArray items, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            JsonElement own = item.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    static JsonObject error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", message);
        return answer;
    }

    static JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.add("data", payload);
        return answer;
    }
}
