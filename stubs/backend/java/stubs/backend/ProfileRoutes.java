// Stand-in for the backend's profile, course history, licence, order and account calls (my profile, my orders, account settings, 2FA, licences, the diploma, certificate and licence PDFs).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The user's data lives in the seeded user (seed-profile.json): "person" (the values of the profile form),
 * "personCourses", "licences", "orders", "twoFA" state and the requests the account screen sends.
 * The profile form ("profileForm" at the top of the seed) is built from the person's values; its "region"
 * options follow the chosen "country", so a change of country refreshes the form.
 */
final class ProfileRoutes implements BackendServer.Feature {

    private static final Pattern UPDATE_PERSON = Pattern.compile("api/user-person-profile/updatePerson/(-?\\d+)");
    private static final Pattern PERSON_COURSES = Pattern.compile("api/seminar-participation/person/(-?\\d+)");
    private static final Pattern LICENCES = Pattern.compile("api/person/licenses/(-?\\d+)");
    // a download's path keeps the slash of the app's "{appUrl}/api/..."
    private static final Pattern PRINT = Pattern.compile("/*api/(seminar-participation/print-diploma|seminar-participation/print-certificate|person/license/print)/(-?\\d+)");
    private static final Pattern TWO_FA = Pattern.compile("api/accounts-new/security/2FA/([^/]+)");
    private static final Pattern TWO_FA_REMOVE = Pattern.compile("api/accounts-new/security/2FA/([^/]+)/remove");

    @Override
    public BackendServer.Reply route(Store store, JsonObject user, String method, String path, Map<String, String> query, String body) {
        String call = method + " " + path;
        if (call.equals("POST api/user-person-profile/viewProfile")) return viewProfile(store, user, query, body);
        Matcher m = UPDATE_PERSON.matcher(path);
        if (method.equals("POST") && m.matches()) return updatePerson(store, user, Long.parseLong(m.group(1)), body);
        m = PERSON_COURSES.matcher(path);
        if (method.equals("GET") && m.matches()) return ofPerson(user, Long.parseLong(m.group(1)), "personCourses");
        m = LICENCES.matcher(path);
        if (method.equals("GET") && m.matches()) return ofPerson(user, Long.parseLong(m.group(1)), "licences");
        m = PRINT.matcher(path);
        if (method.equals("GET") && m.matches()) return print(user, m.group(1), Long.parseLong(m.group(2)));
        if (call.equals("GET sales-backend/api/order/customer")) return orders(user, query);
        if (call.equals("PUT api/accounts-new/userAccount/photo")) return photo(user, body);
        if (call.equals("POST api/accounts-new/security/requestPasswordUpdate")) return record(user, body, "passwordUpdateRequests");
        if (call.equals("POST api/accounts-new/security/2FA/configure")) {
            BackendServer.Reply reply = record(user, body, "twoFARequests");
            if (reply == BackendServer.EMPTY) twoFA(user).addProperty("requested", true);
            return reply;
        }
        m = TWO_FA_REMOVE.matcher(path);
        if (method.equals("POST") && m.matches()) {
            if (!m.group(1).equals(keycloakId(user))) return BackendServer.error(403, "forbidden", "Not your account");
            twoFA(user).addProperty("enabled", false);
            // signing in no longer asks for a code
            user.add("totp", JsonNull.INSTANCE);
            return BackendServer.EMPTY;
        }
        m = TWO_FA.matcher(path);
        if (method.equals("GET") && m.matches()) {
            if (!m.group(1).equals(keycloakId(user))) return BackendServer.error(403, "forbidden", "Not your account");
            JsonObject status = new JsonObject();
            status.addProperty("enabled", twoFA(user).get("enabled").getAsBoolean());
            return BackendServer.json(status);
        }
        return null;
    }

    /** The read-only profile (allFieldsReadonly, personId), the profile form, or the form refreshed with the posted
     *  values after a change of changedProperty. */
    private static BackendServer.Reply viewProfile(Store store, JsonObject user, Map<String, String> query, String body) {
        JsonObject person = user.has("person") ? user.getAsJsonObject("person") : null;
        if (person == null) return BackendServer.error(404, "not_found", "No person for this user");
        if (query.containsKey("personId") && Long.parseLong(query.get("personId")) != personId(user)) {
            return BackendServer.error(403, "forbidden", "Not your profile");
        }
        JsonObject values = person.deepCopy();
        if (query.containsKey("changedProperty") && body != null && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                values.add(e.getKey(), e.getValue());
            }
        }
        boolean readonly = Boolean.parseBoolean(query.getOrDefault("allFieldsReadonly", "false"));
        return BackendServer.json(form(store, values, readonly));
    }

    /** The form fields of the seed's "profileForm" with these values; the region list is the chosen country's. */
    private static JsonObject form(Store store, JsonObject values, boolean readonly) {
        JsonObject formDef = store.get("profileForm").getAsJsonObject();
        JsonObject regions = formDef.getAsJsonObject("regions");
        String country = str(values, "country");
        JsonArray fields = new JsonArray();
        int position = 0;
        for (JsonElement e : formDef.getAsJsonArray("fields")) {
            JsonObject def = e.getAsJsonObject();
            String name = def.get("name").getAsString();
            JsonObject field = def.deepCopy();
            JsonArray options = name.equals("region")
                    ? (regions.has(country) ? regions.getAsJsonArray(country) : new JsonArray())
                    : def.has("options") ? def.getAsJsonArray("options") : null;
            String value = str(values, name);
            // a region of another country is dropped when the country changes
            if (name.equals("region") && optionName(options, value) == null) value = "";
            field.addProperty("value", value);
            field.addProperty("defaultValue", "");
            String shown = options == null ? value : optionName(options, value);
            field.addProperty("displayValue", shown == null ? "" : shown);
            field.addProperty("position", position++);
            if (readonly) field.addProperty("isReadonly", true);
            field.addProperty("isVisible", true);
            if (!field.has("isRequired")) field.addProperty("isRequired", false);
            if (!field.has("isReadonly")) field.addProperty("isReadonly", false);
            if (!field.has("triggersFormRefresh")) field.addProperty("triggersFormRefresh", false);
            if (options != null) field.add("options", options);
            fields.add(field);
        }
        JsonObject result = new JsonObject();
        result.add("formFields", fields);
        return result;
    }

    /** Stores the posted values of the user's own person; a required field left empty is refused. */
    private static BackendServer.Reply updatePerson(Store store, JsonObject user, long personId, String body) {
        if (personId != personId(user)) return BackendServer.error(403, "forbidden", "Not your profile");
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        JsonObject person = user.getAsJsonObject("person");
        for (JsonElement e : store.get("profileForm").getAsJsonObject().getAsJsonArray("fields")) {
            JsonObject def = e.getAsJsonObject();
            String name = def.get("name").getAsString();
            boolean required = def.has("isRequired") && def.get("isRequired").getAsBoolean();
            boolean readonly = def.has("isReadonly") && def.get("isReadonly").getAsBoolean();
            if (required && posted.has(name) && str(posted, name).trim().isEmpty()) {
                return BackendServer.error(400, "bad_request", def.get("label").getAsString() + " is required");
            }
            if (!readonly && posted.has(name)) person.add(name, posted.get(name));
        }
        return BackendServer.json(new JsonPrimitive(true));
    }

    /** The user's list under key, asked for by the user's own person id. */
    private static BackendServer.Reply ofPerson(JsonObject user, long personId, String key) {
        if (personId != personId(user)) return BackendServer.error(403, "forbidden", "Not your person");
        return BackendServer.json(user.has(key) ? user.get(key) : new JsonArray());
    }

    /** The diploma or certificate of one of the user's course participations ("personCourses"), or the PDF of one of
     *  the user's licences; another person's is a 403. */
    private static BackendServer.Reply print(JsonObject user, String what, long id) {
        String key = what.startsWith("person") ? "licences" : "personCourses";
        for (JsonElement e : user.has(key) ? user.getAsJsonArray(key) : new JsonArray()) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return new BackendServer.Reply(200, "%PDF-1.4\n% " + what + " " + id + "\n%%EOF\n");
        }
        return BackendServer.error(403, "forbidden", "Not your " + (key.equals("licences") ? "licence" : "participation"));
    }

    /** One page (0-based "page" of "pageSize") of the orders of customer "Person_<keycloakId>", newest first as
     *  seeded, filtered by searchTerm on the order number, the shop and the status. */
    private static BackendServer.Reply orders(JsonObject user, Map<String, String> query) {
        String customer = query.getOrDefault("customerList", "");
        if (!customer.equalsIgnoreCase("Person_" + keycloakId(user))) {
            return BackendServer.error(403, "forbidden", "Not your orders");
        }
        String term = query.getOrDefault("searchTerm", "").trim().toLowerCase(Locale.ROOT);
        JsonArray chosen = new JsonArray();
        if (user.has("orders")) {
            for (JsonElement e : user.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                String text = (str(o, "orderNum") + " " + str(o, "merchantName") + " "
                        + str(o.getAsJsonObject("orderStatusType"), "displayName")).toLowerCase(Locale.ROOT);
                if (term.isEmpty() || text.contains(term)) chosen.add(o);
            }
        }
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "30"));
        if (page < 0 || pageSize < 1) return BackendServer.error(400, "bad_request", "page starts at 0, pageSize at 1");
        JsonArray result = new JsonArray();
        for (int i = page * pageSize; i < Math.min(chosen.size(), (page + 1) * pageSize); i++) result.add(chosen.get(i));
        JsonObject body = new JsonObject();
        body.add("result", result);
        body.addProperty("total", chosen.size());
        return BackendServer.json(body);
    }

    /** Stores the new photo (the bytes as sent) and points the user's photo path at it. */
    private static BackendServer.Reply photo(JsonObject user, String body) {
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        if (!posted.has("photoData") || posted.getAsJsonArray("photoData").size() == 0) {
            return BackendServer.error(400, "bad_request", "No photo");
        }
        int n = user.has("photos") ? user.getAsJsonArray("photos").size() + 1 : 1;
        if (!user.has("photos")) user.add("photos", new JsonArray());
        user.getAsJsonArray("photos").add(posted.get("photoData"));
        String path = "/file?id=photo-" + user.get("username").getAsString() + "-" + n;
        user.getAsJsonObject("userDetails").addProperty("photoPath", path);
        JsonObject reply = new JsonObject();
        reply.addProperty("localId", "photo-" + n);
        reply.addProperty("photoData", "");
        reply.addProperty("photoPath", path);
        return BackendServer.json(reply);
    }

    /** Keeps a request of the account screen (a PasswordUpdate) for the user's own Keycloak id. */
    private static BackendServer.Reply record(JsonObject user, String body, String key) {
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        if (!str(posted, "keycloakId").equals(keycloakId(user))) return BackendServer.error(403, "forbidden", "Not your account");
        if (!user.has(key)) user.add(key, new JsonArray());
        user.getAsJsonArray(key).add(posted);
        return BackendServer.EMPTY;
    }

    /** The user's 2FA state; on at the start when the user signs in with a code. */
    private static JsonObject twoFA(JsonObject user) {
        if (!user.has("twoFA")) {
            JsonObject state = new JsonObject();
            state.addProperty("enabled", user.has("totp") && !user.get("totp").isJsonNull());
            state.addProperty("requested", false);
            user.add("twoFA", state);
        }
        return user.getAsJsonObject("twoFA");
    }

    private static String optionName(JsonArray options, String id) {
        if (options == null) return null;
        for (JsonElement e : options) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) return o.get("name").getAsString();
        }
        return null;
    }

    private static long personId(JsonObject user) {
        return user.getAsJsonObject("userDetails").get("personId").getAsLong();
    }

    private static String keycloakId(JsonObject user) {
        return user.getAsJsonObject("member").get("keycloakId").getAsString();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
