// Stand-in for the backend's nomination answers (matches feature): an official accepts or declines a match role.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST api/v2/match/{matchId}/matchOfficial/{roleId}/status/change with {entityId, statusTransitionId, description}:
 * applies one of the role's status transitions to the user's match role and answers the new role. A transition
 * that needs a description refuses a blank one (400). An accepted role stays on the match ("update"); a declined
 * one ("rejected") takes the official off the match, so it leaves their lists (kept under the user's "declinedMatches"). The pending count follows.
 */
final class MatchesRoutes implements BackendServer.Feature {

    private static final Pattern CHANGE = Pattern.compile("api/v2/match/(\\d+)/matchOfficial/(\\d+)/status/change");

    @Override
    public BackendServer.Reply route(Store store, JsonObject user, String method, String path, Map<String, String> query, String body) {
        Matcher change = CHANGE.matcher(path);
        if (!method.equals("POST") || !change.matches()) return null;
        long matchId = Long.parseLong(change.group(1));
        long roleId = Long.parseLong(change.group(2));
        JsonArray matches = user.has("matches") ? user.getAsJsonArray("matches") : new JsonArray();
        JsonObject match = null;
        for (JsonElement e : matches) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsLong() == matchId && m.getAsJsonObject("matchRole").get("id").getAsLong() == roleId) match = m;
        }
        if (match == null) return BackendServer.error(404, "not_found", "No role " + roleId + " of yours on match " + matchId);
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        JsonObject role = match.getAsJsonObject("matchRole");
        JsonObject transition = null;
        for (JsonElement t : role.getAsJsonArray("statusTransitions")) {
            if (t.getAsJsonObject().get("id").getAsLong() == posted.get("statusTransitionId").getAsLong()) transition = t.getAsJsonObject();
        }
        if (transition == null) return BackendServer.error(400, "bad_request", "Not a transition of this role");
        String description = posted.has("description") && !posted.get("description").isJsonNull() ? posted.get("description").getAsString() : "";
        if (transition.get("descRequired").getAsBoolean() && description.trim().isEmpty()) {
            return BackendServer.error(400, "description_required", "A reason is required");
        }
        JsonObject status = transition.deepCopy();
        status.addProperty("id", transition.get("toStatusId").getAsLong());
        status.addProperty("toStatusName", transition.get("name").getAsString());
        status.addProperty("descRequired", false);
        role.addProperty("statusId", transition.get("toStatusId").getAsInt());
        role.add("statusName", transition.get("name"));
        role.add("status", status);
        role.add("statusTransitions", new JsonArray());
        role.addProperty("description", description);
        boolean declined = "rejected".equals(transition.get("icon").getAsString());
        role.addProperty("action", declined ? "delete" : "update");
        role.addProperty("forDelete", declined);
        if (declined) {
            matches.remove(match);
            if (!user.has("declinedMatches")) user.add("declinedMatches", new JsonArray());
            user.getAsJsonArray("declinedMatches").add(match);
        }
        int pending = 0;
        for (JsonElement e : matches) {
            if ("pending".equals(e.getAsJsonObject().getAsJsonObject("matchRole").getAsJsonObject("status").get("icon").getAsString())) pending++;
        }
        user.getAsJsonObject("pendingMatches").addProperty("number", pending);
        return BackendServer.json(role);
    }
}
