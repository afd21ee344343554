// Stand-in for the app's backend (sign-in server, tenant list, app repository and REST API), for tests and the local start.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain HTTP server on 127.0.0.1 that answers what the app asks of its backend:
 * <ul>
 * <li>GET /appTenants: the Live ("prod") and Demo tenant lists; each tenant's baseUrl (appUrl) is
 * {@code <this server>/<tenantId>/} and its Keycloak url {@code <this server>/auth};</li>
 * <li>GET /public/preference/list/sportsclub: the app repository preferences (androidLastValidVersion);</li>
 * <li>POST .../realms/{realm}/protocol/openid-connect/token: the OpenID token endpoint (password with an
 * optional totp, refresh_token and token-exchange grants);</li>
 * <li>the REST calls of the start and sign-in chain under {@code /<tenantId>/}, which need a valid bearer
 * token of a user of that tenant's realm.</li>
 * </ul>
 * The data is a copy of the seed file (system property {@code backend.seed}, default
 * {@code stubs/backend/seed.json}); what is posted or put changes it and later answers show the change.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern TOKEN_PATH = Pattern.compile(".*/realms/([^/]+)/protocol/openid-connect/token");
    private static final Pattern PROFILE_PATH = Pattern.compile("api/userProfiles/(-?\\d+)");
    private static final Pattern INSTANCE_APP_PATH = Pattern.compile("api/instanceApp/type/([^/]+)");
    private static final String TOKEN_EXCHANGE = "urn:ietf:params:oauth:grant-type:token-exchange";
    private static final DateTimeFormatter LAST_LOGIN = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    private final HttpServer server;
    private final Store store;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) with the data of the seed file. */
    public static BackendServer start(int port) {
        Store store = new Store(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer backend = new BackendServer(server, store);
            server.createContext("/", backend::handle);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The app repository's androidLastValidVersion; the app removes the dots and forces the update when the number
     * is above its build number 20206, e.g. "9.9.999" (99999); the seed has "1.0.0" (100). */
    public void setLastValidVersion(String version) {
        synchronized (store) {
            store.appRepo().addProperty("androidLastValidVersion", version);
        }
    }

    /** The user's refresh tokens stop working (400 invalid_grant); access tokens stay valid. */
    public void revokeRefreshTokens(String username) {
        synchronized (store) {
            Store.revoke(store.refreshTokens, username);
        }
    }

    /** The user's access tokens stop working (401 on REST calls); a refresh still gives new ones. */
    public void expireAccessTokens(String username) {
        synchronized (store) {
            Store.revoke(store.accessTokens, username);
        }
    }

    /** Both: the next REST call answers 401 and the refresh fails, so the app logs out. */
    public void revokeTokens(String username) {
        revokeRefreshTokens(username);
        expireAccessTokens(username);
    }

    /** Back to the seed data: tokens, password resets and the request log are forgotten. */
    public void reset() {
        synchronized (store) {
            store.reload();
            requests.clear();
        }
    }

    /**
     * The JSON of one item of a seeded user's data, as the server holds it now, or null. Keys: password,
     * totp, userDetails, profiles, userInfo, preferences, pendingMatches, termsAndConditions, member,
     * salesInfo (and the features' keys: seed-<feature>.json).
     */
    public String userData(String username, String key) {
        synchronized (store) {
            JsonObject user = store.user(username);
            return user == null || !user.has(key) ? null : GSON.toJson(user.get(key));
        }
    }

    /** Replaces one item of a seeded user's data with the given JSON (null removes it). */
    public void setUserData(String username, String key, String json) {
        synchronized (store) {
            JsonObject user = store.user(username);
            if (user == null) throw new IllegalArgumentException("no seeded user " + username);
            if (json == null) user.remove(key);
            else user.add(key, JsonParser.parseString(json));
        }
    }

    /** The usernames for which a password reset was requested, in order. */
    public List<String> passwordResets() {
        synchronized (store) {
            return store.passwordResets();
        }
    }

    /** Every request so far as "METHOD /path?query", in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(backend.baseUrl());
    }

    // ---- HTTP ----

    /** A feature's REST calls under a tenant (one class per feature, listed in FEATURES): its reply, or null
     *  when the call isn't one of its own. Runs with the store locked. */
    interface Feature {
        Reply route(Store store, JsonObject user, String method, String path, Map<String, String> query, String body);
    }

    /** The features' route classes, asked in this order after the start's own calls. */
    private static final List<Feature> FEATURES = new ArrayList<>();
    static { FEATURES.add(new FormsRoutes()); }
    static { FEATURES.add(new MatchesRoutes()); }
    static { FEATURES.add(new CompetitionsRoutes()); }
    static { FEATURES.add(new StoreRoutes()); }

    /** The headers of the request that a feature's route is answering (X-Merchant-Code, X-Customer-Key ...). */
    static final ThreadLocal<Headers> REQUEST_HEADERS = new ThreadLocal<>();
    static { FEATURES.add(new CoursesRoutes()); }
    static { FEATURES.add(new MailboxRoutes()); }
    static { FEATURES.add(new SingleMatchRoutes()); }
    static { FEATURES.add(new EventsRoutes()); }
    static { FEATURES.add(new ClubRoutes()); }
    static { FEATURES.add(new ProfileRoutes()); }

    static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    static Reply json(JsonElement body) {
        return new Reply(200, GSON.toJson(body));
    }

    static Reply error(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new Reply(status, GSON.toJson(body));
    }

    static final Reply EMPTY = new Reply(200, null);

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            requests.add(method + " " + path + (raw == null ? "" : "?" + raw));
            String body = read(ex.getRequestBody());
            Reply reply;
            synchronized (store) {
                try {
                    reply = route(ex, method, path, form(raw), body);
                } catch (RuntimeException e) {
                    reply = error(500, "server_error", String.valueOf(e));
                }
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            if (reply.body == null) {
                ex.sendResponseHeaders(reply.status, -1);
            } else {
                byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(reply.status, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, String method, String path, Map<String, String> query, String body) {
        String host = ex.getRequestHeaders().getFirst("Host");
        String origin = host == null ? baseUrl() : "http://" + host;
        Matcher token = TOKEN_PATH.matcher(path);
        if (method.equals("POST") && token.matches()) return token(token.group(1), form(body));
        if (method.equals("GET") && path.equals("/appTenants")) return tenants(origin);
        if (method.equals("GET") && path.equals("/public/preference/list/sportsclub")) return json(store.appRepo());
        // everything else is on a tenant's appUrl: /<tenantId>/<relative path of RestInterface>
        String[] parts = path.replaceFirst("^/+", "").split("/", 2);
        JsonObject tenant = store.tenant(parts[0]);
        if (tenant == null || parts.length < 2) return error(404, "not_found", "No such path: " + path);
        return rest(ex.getRequestHeaders(), tenant, method, parts[1], query, body);
    }

    private Reply tenants(String origin) {
        JsonObject result = new JsonObject();
        for (String kind : new String[] {"prod", "demo"}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.tenants(kind)) {
                JsonObject seeded = e.getAsJsonObject();
                JsonObject keycloak = new JsonObject();
                keycloak.add("realm", seeded.get("realm"));
                keycloak.addProperty("url", origin + "/auth");
                keycloak.add("clientId", seeded.get("clientId"));
                JsonObject tenant = new JsonObject();
                tenant.add("tenantId", seeded.get("tenantId"));
                tenant.addProperty("baseUrl", origin + "/" + seeded.get("tenantId").getAsString() + "/");
                tenant.add("imageUrl", seeded.get("imageUrl"));
                tenant.add("label", seeded.get("label"));
                tenant.add("keycloakConfig", keycloak);
                list.add(tenant);
            }
            result.add(kind, list);
        }
        return json(result);
    }

    // ---- OpenID token endpoint ----

    private Reply token(String realm, Map<String, String> form) {
        if (!store.realmExists(realm)) return error(404, "not_found", "Realm does not exist");
        // Unlike Keycloak, no client_id or client secret is read from the form, so tokens are
        // issued for any client, or for none.
        String grant = form.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            JsonObject user = store.user(realm, form.getOrDefault("username", ""));
            if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
                return error(401, "invalid_grant", "Invalid user credentials");
            }
            if (user.has("totp") && !user.get("totp").isJsonNull()) {
                String totp = form.getOrDefault("totp", "");
                if (totp.isEmpty()) return error(401, "otp_not_provided", "Two-factor authentication code required");
                if (!totp.equals(user.get("totp").getAsString())) return error(401, "invalid_grant", "Invalid authenticator code");
            }
            // the user details show the previous sign-in as the last login
            JsonObject details = user.getAsJsonObject("userDetails");
            if (user.has("lastLogin")) details.add("formattedLastLogin", user.get("lastLogin"));
            user.addProperty("lastLogin", LocalDateTime.now().format(LAST_LOGIN));
            return tokens(realm, user.get("username").getAsString());
        }
        if (grant.equals("refresh_token")) {
            Store.Session session = store.refreshTokens.get(form.getOrDefault("refresh_token", ""));
            if (session == null || !session.realm.equals(realm)) return error(400, "invalid_grant", "Token is not active");
            return tokens(realm, session.username);
        }
        if (grant.equals(TOKEN_EXCHANGE)) {
            // Unlike Keycloak's token exchange, audience, subject_token_type and
            // requested_token_type are never read: a valid access token of this realm always gives
            // a new token pair for the same user.
            Store.Session session = store.accessTokens.get(form.getOrDefault("subject_token", ""));
            if (session == null || !session.realm.equals(realm)) return error(400, "invalid_token", "Invalid token");
            return tokens(realm, session.username);
        }
        return error(400, "unsupported_grant_type", "Unsupported grant_type");
    }

    private Reply tokens(String realm, String username) {
        String[] pair = store.issueTokens(realm, username);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", pair[0]);
        // The lifetimes and the scope are fixed here, while Keycloak takes them from the realm and
        // client settings. Keycloak's session_state and not-before-policy fields, and its id_token
        // for the openid scope, are never sent.
        body.addProperty("expires_in", 300);
        body.addProperty("refresh_expires_in", 1800);
        body.addProperty("refresh_token", pair[1]);
        body.addProperty("token_type", "Bearer");
        body.addProperty("scope", "profile email");
        return json(body);
    }

    // ---- REST API (relative paths of com.renvifen.api_common.RestInterface) ----

    private Reply rest(Headers headers, JsonObject tenant, String method, String path, Map<String, String> query, String body) {
        String realm = tenant.get("realm").getAsString();
        if (method.equals("POST") && path.equals("api/public/forgotPassword/sso")) return forgotPassword(realm, form(body));

        Store.Session session = session(headers);
        if (session == null || !session.realm.equals(realm)) return error(401, "invalid_token", "Missing or invalid bearer token");
        JsonObject user = store.user(session);

        String call = method + " " + path;
        switch (call) {
            case "GET api/conf": return json(store.conf());
            case "GET api/userDetailsForApp": return item(user, "userDetails");
            case "GET api/preferences": return item(user, "preferences");
            case "GET api/userInfo": return item(user, "userInfo");
            case "GET api/userDetails": return item(user, "member");
            case "GET api/v2/match/my/pending/count": return item(user, "pendingMatches");
            case "GET api/termsAndConditions": return item(user, "termsAndConditions");
            case "POST api/termsAndConditions": {
                if (!user.has("termsAndConditions")) return error(404, "not_found", "No terms and conditions");
                user.getAsJsonObject("termsAndConditions").addProperty("termsAndConditionsRequiredForUser", false);
                return EMPTY;
            }
            case "GET api/userProfiles/active": return item(user, "profiles");
            case "GET api/v2/sales/merchant": return item(user, "salesInfo");
            case "GET api/newsItemsView/active": return activeNews();
            case "GET api/v2/match/my/paginated/upcoming": return myMatches(user, "upcoming", query);
            case "GET api/v2/match/my/paginated/previous": return myMatches(user, "previous", query);
            case "GET api/v2/match/my/paginated/pending": return myMatches(user, "pending", query);
            default: break;
        }
        REQUEST_HEADERS.set(headers);
        for (Feature feature : FEATURES) {
            Reply reply = feature.route(store, user, method, path, query, body);
            if (reply != null) return reply;
        }
        Matcher profile = PROFILE_PATH.matcher(path);
        if (method.equals("PUT") && profile.matches()) return switchProfile(user, Long.parseLong(profile.group(1)));
        Matcher instanceApp = INSTANCE_APP_PATH.matcher(path);
        if (method.equals("GET") && instanceApp.matches()) {
            JsonElement app = store.instanceApps().get(instanceApp.group(1));
            return app == null ? error(404, "not_found", "No app instance of type " + instanceApp.group(1)) : json(app);
        }
        return error(404, "not_found", "No such path: " + call);
    }

    /** The news items whose "active" flag is not false. */
    private Reply activeNews() {
        JsonArray active = new JsonArray();
        for (JsonElement e : store.news()) {
            JsonObject news = e.getAsJsonObject();
            if (!news.has("active") || news.get("active").isJsonNull() || news.get("active").getAsBoolean()) active.add(news);
        }
        return json(active);
    }

    /** One page (1-based "page" of "pageSize") of the user's matches: upcoming ones start after now, previous
     *  ones before it, pending ones wait for the official's answer (role status icon "pending"). */
    private static Reply myMatches(JsonObject user, String kind, Map<String, String> query) {
        long now = System.currentTimeMillis();
        JsonArray chosen = new JsonArray();
        if (user.has("matches")) {
            for (JsonElement e : user.getAsJsonArray("matches")) {
                JsonObject match = e.getAsJsonObject();
                long start = match.get("dateTimeUTC").getAsLong();
                String icon = match.getAsJsonObject("matchRole").getAsJsonObject("status").get("icon").getAsString();
                boolean take = kind.equals("upcoming") ? start > now
                        : kind.equals("previous") ? start <= now
                        : icon.equals("pending");
                if (take) chosen.add(match);
            }
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "30"));
        if (page < 1 || pageSize < 1) return error(400, "bad_request", "page and pageSize start at 1");
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(chosen.size(), page * pageSize); i++) result.add(chosen.get(i));
        JsonObject body = new JsonObject();
        body.add("result", result);
        body.addProperty("size", chosen.size());
        return json(body);
    }

    private static Reply item(JsonObject user, String key) {
        return user.has(key) ? json(user.get(key)) : error(404, "not_found", "No " + key + " for this user");
    }

    /** The session of a valid bearer token in the Authorization header(s), or null. */
    private Store.Session session(Headers headers) {
        List<String> values = headers.get("Authorization");
        if (values == null) return null;
        for (String value : values) {
            if (value.startsWith("Bearer ")) {
                Store.Session session = store.accessTokens.get(value.substring(7).trim());
                if (session != null) return session;
            }
        }
        return null;
    }

    /** Marks the profile with this user setting id active and makes the user details follow it. */
    private static Reply switchProfile(JsonObject user, long settingId) {
        JsonObject chosen = null;
        for (JsonElement e : user.getAsJsonArray("profiles")) {
            JsonObject p = e.getAsJsonObject();
            boolean match = p.get("userSettingId").getAsLong() == settingId;
            p.addProperty("isActive", match);
            if (match) chosen = p;
        }
        if (chosen == null) return error(404, "not_found", "No profile with user setting " + settingId);
        JsonObject details = user.getAsJsonObject("userDetails");
        for (String key : new String[] {"personId", "rolesList", "organization", "organizationShortName", "photoPath",
                "displayName", "userOrgLogoPath", "keycloakId"}) {
            if (chosen.has(key) && !chosen.get(key).isJsonNull()) details.add(key, chosen.get(key).deepCopy());
        }
        List<String> roles = new ArrayList<>();
        for (JsonElement r : chosen.getAsJsonArray("rolesList")) roles.add(r.getAsString());
        details.addProperty("roles", String.join(",", roles));
        if (chosen.has("type")) user.getAsJsonObject("userInfo").add("type", chosen.get("type"));
        return json(details);
    }

    /** A known username or e-mail is remembered; an unknown one gets the 500 whose message the app shows on the field. */
    private Reply forgotPassword(String realm, Map<String, String> form) {
        String name = form.getOrDefault("changePasswordUsername", "").trim();
        for (JsonElement e : store.users()) {
            JsonObject user = e.getAsJsonObject();
            if (!user.get("realm").getAsString().equals(realm)) continue;
            JsonObject details = user.getAsJsonObject("userDetails");
            if (user.get("username").getAsString().equalsIgnoreCase(name)
                    || (details.has("email") && details.get("email").getAsString().equalsIgnoreCase(name))) {
                store.passwordResets.add(user.get("username").getAsString());
                return EMPTY;
            }
        }
        return error(500, "user_not_found", "No account with this e-mail address or username");
    }

    /** Decodes an application/x-www-form-urlencoded string (a query or a form body). */
    static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
