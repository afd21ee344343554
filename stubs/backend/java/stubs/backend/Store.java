// Stand-in for the app's backend (sign-in server, tenant list, app repository and REST API), for tests and the local start.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-memory data: a copy of the seed (tenants, app repository, conf, users with their data) that the
 * requests read and change, and the tokens handed out, remembered per user.
 */
final class Store {

    /** Who a token belongs to. */
    static final class Session {
        final String realm;
        final String username;

        Session(String realm, String username) {
            this.realm = realm;
            this.username = username;
        }
    }

    private final Path seedPath;
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    final Map<String, Session> accessTokens = new HashMap<>();
    final Map<String, Session> refreshTokens = new HashMap<>();
    final List<String> passwordResets = new ArrayList<>();

    Store(Path seedPath) {
        this.seedPath = seedPath;
        reload();
    }

    /** Reads the seed file again and forgets every token and password reset. */
    synchronized void reload() {
        try {
            data = read(seedPath);
            // a feature's own seed file (seed-<feature>.json beside the seed) adds top-level keys and, under
            // "users", keys of the seeded user with the same username
            try (DirectoryStream<Path> parts = Files.newDirectoryStream(seedPath.toAbsolutePath().getParent(), "seed-*.json")) {
                for (Path part : parts) {
                    JsonObject extra = read(part);
                    for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
                        if (!e.getKey().equals("users")) data.add(e.getKey(), e.getValue());
                    }
                    if (!extra.has("users")) continue;
                    for (Map.Entry<String, JsonElement> u : extra.getAsJsonObject("users").entrySet()) {
                        JsonObject user = user(u.getKey());
                        for (Map.Entry<String, JsonElement> e : u.getValue().getAsJsonObject().entrySet()) user.add(e.getKey(), e.getValue());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed in " + seedPath.toAbsolutePath().getParent(), e);
        }
        accessTokens.clear();
        refreshTokens.clear();
        passwordResets.clear();
    }

    private static JsonObject read(Path path) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A top-level item of the seed (a feature's own data), or null. */
    JsonElement get(String key) {
        return data.get(key);
    }

    JsonObject appRepo() {
        return data.getAsJsonObject("appRepo");
    }

    JsonElement conf() {
        return data.get("conf");
    }

    JsonObject instanceApps() {
        return data.getAsJsonObject("instanceApps");
    }

    /** The news items and user guides (all tenants see the same ones). */
    JsonArray news() {
        return data.getAsJsonArray("news");
    }

    /** "prod" or "demo" list of the seeded tenants. */
    JsonArray tenants(String kind) {
        return data.getAsJsonObject("tenants").getAsJsonArray(kind);
    }

    /** The seeded tenant with this id (the first path segment of its appUrl), or null. */
    JsonObject tenant(String tenantId) {
        for (String kind : new String[] {"prod", "demo"}) {
            for (JsonElement t : tenants(kind)) {
                if (t.getAsJsonObject().get("tenantId").getAsString().equals(tenantId)) return t.getAsJsonObject();
            }
        }
        return null;
    }

    boolean realmExists(String realm) {
        for (String kind : new String[] {"prod", "demo"}) {
            for (JsonElement t : tenants(kind)) {
                if (t.getAsJsonObject().get("realm").getAsString().equals(realm)) return true;
            }
        }
        return false;
    }

    JsonArray users() {
        return data.getAsJsonArray("users");
    }

    /** The seeded user of this realm with this username (Keycloak compares usernames case-insensitively), or null. */
    JsonObject user(String realm, String username) {
        for (JsonElement u : users()) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("realm").getAsString().equals(realm) && user.get("username").getAsString().equalsIgnoreCase(username)) {
                return user;
            }
        }
        return null;
    }

    /** The first seeded user with this username in any realm, or null. */
    JsonObject user(String username) {
        for (JsonElement u : users()) {
            if (u.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(username)) return u.getAsJsonObject();
        }
        return null;
    }

    JsonObject user(Session session) {
        return user(session.realm, session.username);
    }

    /** Gives the user a new access and refresh token; the old ones stay valid, as in Keycloak. */
    String[] issueTokens(String realm, String username) {
        Session session = new Session(realm, username);
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, session);
        refreshTokens.put(refresh, session);
        return new String[] {access, refresh};
    }

    private String newToken() {
        // The token is 24 random bytes in unpadded base64url, 32 characters. It is opaque and
        // carries no claims, unlike Keycloak, whose access and refresh tokens are signed JWTs that
        // hold the realm, subject and expiry.
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** Drops the user's tokens of the given map (all realms). */
    static void revoke(Map<String, Session> tokens, String username) {
        tokens.values().removeIf(s -> s.username.equalsIgnoreCase(username));
    }

    List<String> passwordResets() {
        return Collections.unmodifiableList(new ArrayList<>(passwordResets));
    }
}
