/*
 * Each request goes through handle, which answers one of two ways. If the path is listed under
 * files, the reply is that playlist text. Otherwise the query and form-body parameters are merged,
 * with body values winning, the Bearer prefix is stripped from Authorization to get the token, and
 * answer builds a JSON reply while holding a lock on the server. A Refusal thrown inside answer
 * becomes the HTTP status, sent with a status-false message. Users go out only through withUser,
 * so the password is never sent.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's backend (https://backend.example/api/), which can't be had here: a small
 * HTTP server on 127.0.0.1 that answers the app's requests from stubs/backend/data.json and keeps
 * what it is told while it runs (users, tokens, subscriptions, used vouchers). Point the app at it
 * with -Dbackend.url=URL (see url()). "{host}" in the data file becomes this server's address.
 */
public final class BackendServer {
    private static final Gson GSON = new Gson();
    /** Search results per page. */
    static final int PAGE_SIZE = 4;

    public final JsonObject data;
    /**
     * Payment ids the payment service has confirmed. The server adds none itself: only a test's
     * own call does, so no subscription is ever paid by the stand-in alone.
     */
    public final Set<String> payments = new HashSet<>();
    /** Each live token, with its user. */
    public final Map<String, JsonObject> tokens = new HashMap<>();
    private int subscriptions;
    private final HttpServer server;

    public BackendServer(String dataFile, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        data = GSON.fromJson(Files.readString(Paths.get(dataFile)).replace("{host}", host), JsonObject.class);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app's backend.url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A refused request: its HTTP status and the message sent with status false. */
    static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject files = data.getAsJsonObject("files");
        if (files.has(path)) {
            // A playlist file an m3u channel points at.
            send(exchange, 200, files.get(path).getAsString().getBytes(StandardCharsets.UTF_8), "audio/x-mpegurl");
            return;
        }
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization == null ? null : authorization.replace("Bearer ", "");
        JsonElement answer;
        int status = 200;
        try {
            synchronized (this) {
                answer = answer(path, params, token);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = message(false, refusal.getMessage());
        }
        send(exchange, status, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private JsonElement answer(String path, Map<String, String> p, String token) {
        switch (path) {
            case "/verify_purchase":
                // The purchase-code server always refuses.
                return message(false, "Purchase code is not valid");
            case "/api/signup": {
                if (userByEmail(p.get("email")) != null) {
                    throw new Refusal(409, "This email is already registered");
                }
                JsonObject user = new JsonObject();
                user.addProperty("id", String.valueOf(array("users").size() + 1));
                user.addProperty("name", p.get("name"));
                user.addProperty("email", p.get("email"));
                user.addProperty("password", p.get("password"));
                array("users").add(user);
                return withUser(message(true, "Account created, please log in"), user, null);
            }
            case "/api/login": {
                JsonObject user = userByEmail(p.get("email"));
                if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
                    throw new Refusal(401, "Wrong email or password");
                }
                String newToken = UUID.randomUUID().toString();
                tokens.put(newToken, user);
                JsonObject answer = withUser(message(true, "Logged in"), user, newToken);
                if (user.has("subscription")) {
                    answer.add("subscription", user.get("subscription"));
                }
                return answer;
            }
            case "/api/logout":
                signedIn(token);
                tokens.remove(token);
                return message(true, "Logged out");
            case "/api/ads":
                return data.get("ads");
            case "/api/app_updates":
                return data.get("app_update");
            case "/api/genres":
                return list("genre", array("genres"));
            case "/api/categories":
                return list("categories", array("categories"));
            case "/api/playlists":
                return list("playlist", array("playlists"));
            case "/api/plans":
                return list("plans", array("plans"));
            case "/api/movies":
                return list("results", filter(array("movies"), p));
            case "/api/shows":
                return list("shows", filter(array("shows"), p));
            case "/api/channels":
                return list("channels", filter(array("channels"), p));
            case "/api/search":
                return search(p);
            case "/api/subscribe": {
                JsonObject user = signedIn(token);
                JsonObject plan = byId(array("plans"), p.get("plan_id"));
                if (!payments.remove(p.get("payment_id"))) {
                    return message(false, "The payment was not completed");
                }
                return subscribe(user, plan.get("months").getAsInt(), "Subscription activated");
            }
            case "/api/redeem_voucher": {
                JsonObject user = signedIn(token);
                for (JsonElement voucher : array("vouchers")) {
                    if (voucher.getAsJsonObject().get("code").getAsString().equals(p.get("voucher_code"))) {
                        // A voucher is used once.
                        array("vouchers").remove(voucher);
                        return subscribe(user, voucher.getAsJsonObject().get("months").getAsInt(), "Voucher redeemed");
                    }
                }
                throw new Refusal(404, "Invalid voucher code");
            }
            case "/api/braintree/token":
                signedIn(token);
                return new JsonPrimitive("client-token-" + UUID.randomUUID());
            case "/api/update_name": {
                JsonObject user = signedIn(token);
                user.addProperty("name", p.get("name"));
                return withUser(message(true, "Name updated"), user, token);
            }
            case "/api/update_email": {
                JsonObject user = signedIn(token);
                checkPassword(user, p.get("password"));
                JsonObject other = userByEmail(p.get("email"));
                if (other != null && other != user) {
                    throw new Refusal(409, "This email is already registered");
                }
                user.addProperty("email", p.get("email"));
                return withUser(message(true, "Email updated"), user, newToken(token, user));
            }
            case "/api/update_password": {
                JsonObject user = signedIn(token);
                checkPassword(user, p.get("old_password"));
                user.addProperty("password", p.get("new_password"));
                return withUser(message(true, "Password updated"), user, newToken(token, user));
            }
            default:
                if (path.startsWith("/api/movie/")) {
                    return item("movie", byId(array("movies"), path.substring("/api/movie/".length())));
                }
                if (path.startsWith("/api/show/")) {
                    return item("show", byId(array("shows"), path.substring("/api/show/".length())));
                }
                throw new Refusal(404, "Not found");
        }
    }

    /**
     * Movies or shows whose title holds name (any case), rated at least ratings, and of the genre
     * (movies) or category (shows) show_only when given; one page of them, with the counts.
     */
    private JsonObject search(Map<String, String> p) {
        boolean shows = "shows".equals(p.get("search_for"));
        String name = p.getOrDefault("name", "").toLowerCase();
        float ratings = Float.parseFloat(p.getOrDefault("ratings", "0"));
        String only = p.getOrDefault("show_only", "");
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        JsonArray found = new JsonArray();
        for (JsonElement element : array(shows ? "shows" : "movies")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("title").getAsString().toLowerCase().contains(name) && item.get("ratings").getAsFloat() >= ratings
                    && (only.isEmpty() || only.equals(item.get(shows ? "cat_id" : "genre_id").getAsString()))) {
                found.add(item);
            }
        }
        JsonArray onPage = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            onPage.add(found.get(i));
        }
        JsonObject answer = list(shows ? "shows" : "results", onPage);
        answer.addProperty("page", page);
        answer.addProperty("total_pages", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.addProperty("total_results", found.size());
        return answer;
    }

    /** Gives the user a subscription of the given months from today, replacing any earlier one. */
    private JsonObject subscribe(JsonObject user, int months, String message) {
        LocalDate today = LocalDate.now();
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", ++subscriptions);
        subscription.addProperty("subscription", months);
        subscription.addProperty("purchase_date", today.toString());
        subscription.addProperty("expiry_date", today.plusMonths(months).toString());
        user.add("subscription", subscription);
        return item("subscription", subscription, message);
    }

    private JsonObject signedIn(String token) {
        JsonObject user = token == null ? null : tokens.get(token);
        if (user == null) {
            throw new Refusal(401, "Please log in again");
        }
        return user;
    }

    private static void checkPassword(JsonObject user, String password) {
        if (!user.get("password").getAsString().equals(password)) {
            throw new Refusal(403, "Wrong password");
        }
    }

    /** Replaces the user's token after a change of email or password. */
    private String newToken(String old, JsonObject user) {
        tokens.remove(old);
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement user : array("users")) {
            if (user.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user as the app sees it: no password, and the token when signed in. */
    private static JsonObject withUser(JsonObject answer, JsonObject user, String token) {
        JsonObject shown = new JsonObject();
        for (String key : new String[] {"id", "name", "email"}) {
            shown.add(key, user.get(key));
        }
        if (token != null) {
            shown.addProperty("token", token);
        }
        answer.add("user", shown);
        return answer;
    }

    private JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new Refusal(404, "Not found");
    }

    /** The items each of whose fields named by a parameter equals it, or holds it when a list. */
    private static JsonArray filter(JsonArray items, Map<String, String> p) {
        JsonArray kept = new JsonArray();
        for (JsonElement element : items) {
            boolean match = true;
            for (Map.Entry<String, String> param : p.entrySet()) {
                JsonElement field = element.getAsJsonObject().get(param.getKey());
                if (field != null && !(field.isJsonArray() ? field.getAsJsonArray().contains(new JsonPrimitive(param.getValue()))
                        : field.getAsString().equals(param.getValue()))) {
                    match = false;
                }
            }
            if (match) {
                kept.add(element);
            }
        }
        return kept;
    }

    private static JsonObject list(String key, JsonArray items) {
        return item(key, items, null);
    }

    private static JsonObject item(String key, JsonElement value) {
        return item(key, value, null);
    }

    private static JsonObject item(String key, JsonElement value, String message) {
        JsonObject answer = message(true, message);
        answer.add(key, value);
        return answer;
    }

    static JsonObject message(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
