// Stand-in for the backend's club sheet of a match (single match part 2): lineup, team officials, kit and club status.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The calls under {@code api/v2/match/{matchId}/matchClub/{home|away}/} for a match of the signed-in user.
 * The data sits in seed-club.json under the user's "clubs" → match id → "home"/"away":
 * <ul>
 * <li>"squad": the club's players (Player); "lineup": {registrationId → lineupProperties} of those in the
 * lineup, with "maxPlayersInLineup", "maxPlayersInStartingLineup", "flyingSubstitutions", "lockShirtNumber";</li>
 * <li>"officials": the team official slots (Official; "id" null while nobody is appointed; served as TeamOfficials
 * {"showAdd", "teamOfficials"}), "roles": the roles
 * that can be added, "candidates": {regTypeId → the people who can take that role}, "previous": the
 * appointments of the club's previous match;</li>
 * <li>"kits": {player|goalkeeper → the kits to choose from (SVG)}, "kit": {player|goalkeeper → the chosen one};</li>
 * <li>"status": {"current": TransitionStatus or null, "transitions": [{TransitionStatus, "from": status id or
 * null}]}; "eventConf": the club events' configuration (its count is that of EventsRoutes' stored club events).</li>
 * </ul>
 * What is posted changes the data, so the next read shows it. A lineup past its limits, a shirt number that
 * another lineup player wears, an unknown kit or person, and a status change without a required reason are
 * refused with 400.
 */
final class ClubRoutes implements BackendServer.Feature {

    private static final Pattern CLUB = Pattern.compile("api/v2/match/(\\d+)/matchClub/(home|away)/(.+)");
    private static final Pattern LINEUP_PLAYER = Pattern.compile("player/lineup/(\\d+)");
    private static final Pattern REMOVE_PLAYER = Pattern.compile("player/(\\d+)/remove");
    private static final Pattern KIT = Pattern.compile("clubKit/(player|goalkeeper)");
    private static final Pattern KITS = Pattern.compile("clubKit/(player|goalkeeper)/available");
    private static final Pattern CANDIDATES = Pattern.compile("teamOfficial/role/(\\d+)/available");
    private static final Pattern REMOVE_OFFICIAL = Pattern.compile("teamOfficial/(\\d+)/remove");
    /** The calls of this class; other calls under matchClub (the club events) are left to their feature. */
    private static final Pattern MINE = Pattern.compile("player/(lineup(/add|/\\d+)?|available|\\d+/remove)"
            + "|teamOfficial(/appointed|/role/available|/role/\\d+/available|/copy/previous|/save|/\\d+/remove)?"
            + "|status(/change)?|matchEvent/conf|clubKit/(player|goalkeeper)(/available)?");

    @Override
    public BackendServer.Reply route(Store store, JsonObject user, String method, String path, Map<String, String> query, String body) {
        // the app asks for the candidates of a role with a doubled slash after the match id
        Matcher m = CLUB.matcher(path.replace("//", "/"));
        if (!m.matches()) return null;
        String matchId = m.group(1);
        String call = m.group(3);
        if (!MINE.matcher(call).matches()) return null;
        if (!ownsMatch(user, Long.parseLong(matchId))) return BackendServer.error(404, "not_found", "No match " + matchId);
        JsonElement clubs = user.get("clubs");
        if (clubs == null || !clubs.getAsJsonObject().has(matchId)) return BackendServer.error(404, "not_found", "No clubs of match " + matchId);
        JsonObject club = clubs.getAsJsonObject().getAsJsonObject(matchId).getAsJsonObject(m.group(2));

        if (method.equals("GET")) {
            switch (call) {
                case "player/lineup": return BackendServer.json(EventsRoutes.withPlayerEvents(store, matchId, m.group(2), lineup(club)));
                case "player/available": return BackendServer.json(available(club));
                case "teamOfficial/appointed": return BackendServer.json(appointed(club));
                case "teamOfficial": return BackendServer.json(teamOfficials(club));
                case "teamOfficial/role/available": return BackendServer.json(club.get("roles"));
                case "status": return BackendServer.json(status(club));
                case "matchEvent/conf": return BackendServer.json(EventsRoutes.withClubEventsCount(store, matchId, m.group(2), club.get("eventConf")));
                default: break;
            }
            Matcher kits = KITS.matcher(call);
            if (kits.matches()) return BackendServer.json(club.getAsJsonObject("kits").get(kits.group(1)));
            Matcher kit = KIT.matcher(call);
            if (kit.matches()) {
                JsonElement chosen = club.getAsJsonObject("kit").get(kit.group(1));
                // no kit chosen: an empty body
                return chosen == null || chosen.isJsonNull() ? BackendServer.EMPTY : BackendServer.json(chosen);
            }
            Matcher candidates = CANDIDATES.matcher(call);
            if (candidates.matches()) {
                JsonElement people = club.getAsJsonObject("candidates").get(candidates.group(1));
                return BackendServer.json(people == null ? new JsonArray() : people);
            }
        }
        if (method.equals("POST")) {
            switch (call) {
                case "player/lineup/add": return addPlayers(club, JsonParser.parseString(body).getAsJsonObject());
                case "status/change": return changeStatus(club, JsonParser.parseString(body).getAsJsonObject());
                case "teamOfficial/copy/previous": return copyPrevious(club);
                case "teamOfficial/save": return saveOfficial(club, JsonParser.parseString(body).getAsJsonObject());
                default: break;
            }
            Matcher kit = KIT.matcher(call);
            if (kit.matches()) return saveKit(club, kit.group(1), JsonParser.parseString(body).getAsJsonObject());
        }
        if (method.equals("PUT")) {
            Matcher player = LINEUP_PLAYER.matcher(call);
            if (player.matches()) return updatePlayer(club, player.group(1), JsonParser.parseString(body).getAsJsonObject());
        }
        if (method.equals("DELETE")) {
            Matcher player = REMOVE_PLAYER.matcher(call);
            if (player.matches()) {
                if (!club.getAsJsonObject("lineup").has(player.group(1))) return BackendServer.error(404, "not_found", "No such lineup player");
                club.getAsJsonObject("lineup").remove(player.group(1));
                return BackendServer.json(lineup(club));
            }
            Matcher kit = KIT.matcher(call);
            if (kit.matches()) {
                club.getAsJsonObject("kit").add(kit.group(1), JsonNull.INSTANCE);
                return BackendServer.EMPTY;
            }
            Matcher official = REMOVE_OFFICIAL.matcher(call);
            if (official.matches()) return removeOfficial(club, Long.parseLong(official.group(1)));
        }
        return null;
    }

    private static boolean ownsMatch(JsonObject user, long matchId) {
        if (!user.has("matches")) return false;
        for (JsonElement e : user.getAsJsonArray("matches")) {
            if (e.getAsJsonObject().get("id").getAsLong() == matchId) return true;
        }
        return false;
    }

    // ---- lineup ----

    /** The squad player with this registration id, or null. */
    private static JsonObject squadPlayer(JsonObject club, String registrationId) {
        for (JsonElement e : club.getAsJsonArray("squad")) {
            if (e.getAsJsonObject().get("registrationId").getAsString().equals(registrationId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The lineup: its players (their id is the registration id) with their lineup properties, and its limits. */
    private static JsonObject lineup(JsonObject club) {
        JsonArray players = new JsonArray();
        for (Map.Entry<String, JsonElement> e : club.getAsJsonObject("lineup").entrySet()) {
            JsonObject player = squadPlayer(club, e.getKey()).deepCopy();
            player.addProperty("id", Long.parseLong(e.getKey()));
            // the marks the club sheet shows beside the name
            JsonObject properties = e.getValue().getAsJsonObject().deepCopy();
            properties.addProperty("captainMark", isTrue(properties, "captain") ? "(C)" : "");
            properties.addProperty("positionMark", isTrue(properties, "goalkeeper") ? "GK" : "");
            player.add("lineupProperties", properties);
            players.add(player);
        }
        JsonObject lineup = new JsonObject();
        lineup.add("players", players);
        lineup.add("officials", JsonNull.INSTANCE);
        for (String key : new String[]{"maxPlayersInLineup", "maxPlayersInStartingLineup", "flyingSubstitutions", "lockShirtNumber"}) {
            lineup.add(key, club.get(key));
        }
        lineup.add("maxSubstitutionOpportunitiesExceededWarning", JsonNull.INSTANCE);
        return lineup;
    }

    /** The squad players who are not in the lineup. */
    private static JsonArray available(JsonObject club) {
        JsonArray players = new JsonArray();
        for (JsonElement e : club.getAsJsonArray("squad")) {
            JsonObject player = e.getAsJsonObject();
            if (!club.getAsJsonObject("lineup").has(player.get("registrationId").getAsString())) {
                JsonObject copy = player.deepCopy();
                copy.addProperty("flyingSubstitutions", club.get("flyingSubstitutions").getAsBoolean());
                players.add(copy);
            }
        }
        return players;
    }

    private static BackendServer.Reply addPlayers(JsonObject club, JsonObject update) {
        JsonObject lineup = club.getAsJsonObject("lineup").deepCopy();
        for (JsonElement e : update.getAsJsonArray("playersToAdd")) {
            JsonObject add = e.getAsJsonObject();
            String registrationId = add.get("registrationId").getAsString();
            if (squadPlayer(club, registrationId) == null) return BackendServer.error(400, "bad_request", "Player " + registrationId + " is not in the squad");
            lineup.add(registrationId, add.get("lineupProperties"));
        }
        BackendServer.Reply refused = check(club, lineup);
        if (refused != null) return refused;
        club.add("lineup", lineup);
        return BackendServer.json(lineup(club));
    }

    private static BackendServer.Reply updatePlayer(JsonObject club, String registrationId, JsonObject properties) {
        if (!club.getAsJsonObject("lineup").has(registrationId)) return BackendServer.error(404, "not_found", "No such lineup player");
        JsonObject lineup = club.getAsJsonObject("lineup").deepCopy();
        lineup.add(registrationId, properties);
        BackendServer.Reply refused = check(club, lineup);
        if (refused != null) return refused;
        club.add("lineup", lineup);
        return BackendServer.json(lineup(club));
    }

    /** Refuses a lineup with more players or starters than allowed, or with a shirt number worn twice. */
    private static BackendServer.Reply check(JsonObject club, JsonObject lineup) {
        if (lineup.size() > club.get("maxPlayersInLineup").getAsInt()) {
            return BackendServer.error(400, "bad_request", "At most " + club.get("maxPlayersInLineup").getAsInt() + " players can be in the lineup");
        }
        int starters = 0;
        Set<String> numbers = new HashSet<>();
        for (Map.Entry<String, JsonElement> e : lineup.entrySet()) {
            JsonObject properties = e.getValue().getAsJsonObject();
            if (isTrue(properties, "startingLineup")) starters++;
            JsonElement number = properties.get("shirtNumber");
            if (number != null && !number.isJsonNull() && !number.getAsString().isEmpty() && !numbers.add(number.getAsString())) {
                return BackendServer.error(400, "bad_request", "Shirt number " + number.getAsString() + " is already taken");
            }
        }
        if (starters > club.get("maxPlayersInStartingLineup").getAsInt()) {
            return BackendServer.error(400, "bad_request", "At most " + club.get("maxPlayersInStartingLineup").getAsInt() + " players can start");
        }
        return null;
    }

    private static boolean isTrue(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    // ---- team officials ----

    /** The appointed team officials as the club sheet lists them. */
    private static JsonArray appointed(JsonObject club) {
        JsonArray people = new JsonArray();
        for (JsonElement e : club.getAsJsonArray("officials")) {
            JsonObject slot = e.getAsJsonObject();
            if (slot.get("id").isJsonNull()) continue;
            JsonObject person = new JsonObject();
            person.add("id", slot.get("id"));
            person.add("registrationId", slot.get("registrationId"));
            person.add("name", slot.get("name"));
            person.add("image", slot.get("image"));
            person.add("role", slot.get("role"));
            person.add("matchEvents", new JsonArray());
            people.add(person);
        }
        return people;
    }

    private static JsonObject candidate(JsonObject club, long regTypeId, long registrationId) {
        JsonElement people = club.getAsJsonObject("candidates").get(String.valueOf(regTypeId));
        if (people == null) return null;
        for (JsonElement e : people.getAsJsonArray()) {
            if (e.getAsJsonObject().get("registrationId").getAsLong() == registrationId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Puts the person in the role's free slot, or in a new slot for a role that can be added. */
    private static BackendServer.Reply saveOfficial(JsonObject club, JsonObject add) {
        long registrationId = add.get("id").getAsLong();
        long regTypeId = add.get("refTypeId").getAsLong();
        JsonObject person = candidate(club, regTypeId, registrationId);
        if (person == null) return BackendServer.error(400, "bad_request", "This person cannot take this role");
        JsonObject slot = null;
        for (JsonElement e : club.getAsJsonArray("officials")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("regTypeId").getAsLong() == regTypeId && s.get("id").isJsonNull()) {
                slot = s;
                break;
            }
        }
        if (slot == null) {
            for (JsonElement e : club.getAsJsonArray("roles")) {
                if (e.getAsJsonObject().get("regTypeId").getAsLong() == regTypeId) slot = e.getAsJsonObject().deepCopy();
            }
            if (slot == null) return BackendServer.error(400, "bad_request", "No free place for this role");
            club.getAsJsonArray("officials").add(slot);
        }
        slot.addProperty("id", nextOfficialId(club));
        slot.addProperty("registrationId", registrationId);
        slot.add("name", person.get("name"));
        slot.add("image", person.get("image"));
        return BackendServer.json(slot);
    }

    private static long nextOfficialId(JsonObject club) {
        long max = 0;
        for (JsonElement e : club.getAsJsonArray("officials")) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (!id.isJsonNull()) max = Math.max(max, id.getAsLong());
        }
        return Math.max(max, club.get("officialIds").getAsLong()) + 1;
    }

    private static BackendServer.Reply removeOfficial(JsonObject club, long id) {
        for (JsonElement e : club.getAsJsonArray("officials")) {
            JsonObject slot = e.getAsJsonObject();
            if (!slot.get("id").isJsonNull() && slot.get("id").getAsLong() == id) {
                JsonObject removed = slot.deepCopy();
                slot.add("id", JsonNull.INSTANCE);
                slot.add("registrationId", JsonNull.INSTANCE);
                slot.add("name", JsonNull.INSTANCE);
                slot.add("image", JsonNull.INSTANCE);
                return BackendServer.json(removed);
            }
        }
        return BackendServer.error(404, "not_found", "No such team official");
    }

    /** Appoints the previous match's team officials to the free slots of their roles. */
    private static BackendServer.Reply copyPrevious(JsonObject club) {
        for (JsonElement e : club.getAsJsonArray("previous")) {
            JsonObject previous = e.getAsJsonObject();
            JsonObject add = new JsonObject();
            add.add("id", previous.get("registrationId"));
            add.add("refTypeId", previous.get("regTypeId"));
            boolean taken = false;
            for (JsonElement s : club.getAsJsonArray("officials")) {
                JsonElement registrationId = s.getAsJsonObject().get("registrationId");
                if (!registrationId.isJsonNull() && registrationId.getAsLong() == previous.get("registrationId").getAsLong()) taken = true;
            }
            if (!taken) saveOfficial(club, add);
        }
        return BackendServer.json(teamOfficials(club));
    }

    /** The team official slots as the officials screen reads them (TeamOfficials). */
    private static JsonObject teamOfficials(JsonObject club) {
        JsonObject result = new JsonObject();
        result.addProperty("showAdd", club.getAsJsonArray("roles").size() > 0);
        result.add("teamOfficials", club.get("officials"));
        return result;
    }

    // ---- kit ----

    private static BackendServer.Reply saveKit(JsonObject club, String kind, JsonObject kit) {
        for (JsonElement e : club.getAsJsonObject("kits").getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsLong() == kit.get("id").getAsLong()) {
                club.getAsJsonObject("kit").add(kind, e);
                return BackendServer.json(e);
            }
        }
        return BackendServer.error(400, "bad_request", "No such kit");
    }

    // ---- club status ----

    /** The current status, the default next transition and the others that leave the current status. */
    private static JsonObject status(JsonObject club) {
        JsonObject status = club.getAsJsonObject("status");
        JsonElement current = status.get("current");
        Long from = current.isJsonNull() ? null : current.getAsJsonObject().get("toStatusId").getAsLong();
        JsonElement next = JsonNull.INSTANCE;
        JsonArray others = new JsonArray();
        for (JsonElement e : status.getAsJsonArray("transitions")) {
            JsonObject transition = e.getAsJsonObject();
            JsonElement f = transition.get("from");
            if (f.isJsonNull() ? from != null : (from == null || f.getAsLong() != from)) continue;
            JsonObject out = transition.deepCopy();
            out.remove("from");
            if (next.isJsonNull() && out.get("defaultTransition").getAsBoolean()) next = out;
            else others.add(out);
        }
        JsonObject result = new JsonObject();
        result.add("defaultTransition", next);
        result.add("otherTransitions", others);
        result.add("currentStatus", current);
        return result;
    }

    private static BackendServer.Reply changeStatus(JsonObject club, JsonObject update) {
        long transitionId = update.get("statusTransitionId").getAsLong();
        JsonObject status = status(club);
        JsonObject chosen = null;
        if (!status.get("defaultTransition").isJsonNull() && status.getAsJsonObject("defaultTransition").get("id").getAsLong() == transitionId) {
            chosen = status.getAsJsonObject("defaultTransition");
        }
        for (JsonElement e : status.getAsJsonArray("otherTransitions")) {
            if (e.getAsJsonObject().get("id").getAsLong() == transitionId) chosen = e.getAsJsonObject();
        }
        if (chosen == null) return BackendServer.error(400, "bad_request", "This status change is not possible now");
        JsonElement description = update.get("description");
        if (isTrue(chosen, "descRequired") && (description == null || description.isJsonNull() || description.getAsString().trim().isEmpty())) {
            return BackendServer.error(400, "bad_request", "A reason is required");
        }
        JsonObject current = new JsonObject();
        current.addProperty("id", transitionId);
        current.add("toStatusId", chosen.get("toStatusId"));
        current.add("toStatusName", chosen.get("toStatusName"));
        current.addProperty("descRequired", false);
        current.add("userFullName", club.get("statusUser"));
        current.addProperty("dateTimeUTC", System.currentTimeMillis());
        current.addProperty("defaultTransition", false);
        current.add("name", chosen.get("toStatusName"));
        current.add("actionName", JsonNull.INSTANCE);
        club.getAsJsonObject("status").add("current", current);
        return BackendServer.json(status(club));
    }
}
