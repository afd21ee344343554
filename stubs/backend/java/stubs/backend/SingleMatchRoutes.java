package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for one match's calls (single match part 1): its info, clubs, summary, attendance, result,
 * date and time, status transitions, phases and live clock, and match officials. A match is one of the
 * signed-in user's "matches" (seed.json); what it has beyond the list row (clubs, summary, phases,
 * officials, the open roles, the status it is in and when it was set) comes from "singleMatch" in seed-singlematch.json, keyed
 * by match id, and stays there as the match's state, so what is saved shows when the screen reloads.
 */
final class SingleMatchRoutes implements BackendServer.Feature {

    private static final Pattern MATCH = Pattern.compile("api/v2/match/(\\d+)/(.+)");
    private static final Pattern OFFICIAL_REMOVE = Pattern.compile("matchOfficial/(\\d+)/remove");
    private static final Pattern OFFICIAL_AVAILABLE = Pattern.compile("matchOfficial/role/(\\d+)/available");
    private static final Pattern PHASE_ADD = Pattern.compile("matchPhase/(extraTime|penalties)/add");
    private static final Pattern PHASE_REMOVE = Pattern.compile("matchPhase/(\\d+)/remove");

    @Override
    public BackendServer.Reply route(Store store, JsonObject user, String method, String path,
                                     Map<String, String> query, String body) {
        Matcher m = MATCH.matcher(path.trim());
        if (!m.matches()) return null;
        long id = Long.parseLong(m.group(1));
        String call = method + " " + m.group(2).trim();
        JsonObject match = findMatch(user, id);
        if (match == null) return null;
        JsonObject state = state(store, match);
        switch (call) {
            case "GET info": return BackendServer.json(match);
            case "GET matchClub/all": return BackendServer.json(state.get("clubs"));
            case "GET matchSummary": return BackendServer.json(state.get("summary"));
            case "POST matchSummary": {
                JsonObject summary = new JsonObject();
                summary.addProperty("matchSummary", parse(body).get("matchSummary").getAsString());
                summary.addProperty("isVisible", true);
                state.add("summary", summary);
                match.addProperty("hasMatchSummary", !summary.get("matchSummary").getAsString().isEmpty());
                return BackendServer.json(summary);
            }
            case "POST attendance": {
                String attendance = parse(body).get("attendance").getAsString();
                if (!attendance.matches("\\d+")) return BackendServer.error(400, "bad_request", "attendance is a number");
                match.addProperty("attendance", attendance);
                JsonObject reply = new JsonObject();
                reply.addProperty("attendance", attendance);
                return BackendServer.json(reply);
            }
            case "POST result/save": {
                JsonObject result = parse(body);
                match.add("homeTeamResult", result.get("homeTeamResult"));
                match.add("awayTeamResult", result.get("awayTeamResult"));
                if (!result.has("resultSupplement")) result.addProperty("resultSupplement", "");
                return BackendServer.json(result);
            }
            case "POST dateTime": {
                match.addProperty("dateTimeUTC", parse(body).get("dateTimeUTC").getAsLong());
                return BackendServer.json(match);
            }
            case "GET status/transition/all": return BackendServer.json(transitions(store, state));
            case "POST status/transition": return changeStatus(store, user, match, state, parse(body));
            case "GET matchPhase/all": return BackendServer.json(state.get("phases"));
            case "POST matchPhase/save": return savePhase(state, parse(body));
            case "POST liveStatus": return liveStatus(state, parse(body));
            case "GET matchOfficial/all": return BackendServer.json(state.get("officials"));
            case "GET matchOfficial/role/all": return BackendServer.json(openRoles(state));
            case "POST matchOfficial/save": return appoint(store, state, parse(body));
            default: break;
        }
        String sub = m.group(2).trim();
        Matcher remove = OFFICIAL_REMOVE.matcher(sub);
        if (method.equals("DELETE") && remove.matches()) return removeOfficial(state, Long.parseLong(remove.group(1)));
        Matcher available = OFFICIAL_AVAILABLE.matcher(sub);
        if (method.equals("GET") && available.matches()) {
            return availableOfficials(store, state, Long.parseLong(available.group(1)), query);
        }
        Matcher add = PHASE_ADD.matcher(sub);
        if (method.equals("POST") && add.matches()) return addPhase(state, add.group(1));
        Matcher removePhase = PHASE_REMOVE.matcher(sub);
        if (method.equals("DELETE") && removePhase.matches()) return removePhase(state, Long.parseLong(removePhase.group(1)));
        if (method.equals("GET") && (sub.equals("print") || sub.equals("print/summary"))) {
            return new BackendServer.Reply(200, "%PDF-1.4\n% match " + id + " " + sub + "\n%%EOF\n");
        }
        return null;
    }

    private static JsonObject parse(String body) {
        return JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body).getAsJsonObject();
    }

    private static JsonObject findMatch(JsonObject user, long id) {
        if (user == null || !user.has("matches")) return null;
        for (JsonElement e : user.getAsJsonArray("matches")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The match's state: its seeded entry ("info" is laid over the match row once), or a bare one. */
    private static JsonObject state(Store store, JsonObject match) {
        JsonObject all = store.get("singleMatch").getAsJsonObject();
        String key = match.get("id").getAsString();
        if (!all.has(key)) all.add(key, new JsonObject());
        JsonObject state = all.getAsJsonObject(key);
        if (!state.has("ready")) {
            if (state.has("info")) {
                for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("info").entrySet()) match.add(e.getKey(), e.getValue());
            }
            if (!state.has("clubs")) {
                JsonArray clubs = new JsonArray();
                clubs.add(club(true, match.get("homeTeam").getAsString()));
                clubs.add(club(false, match.get("awayTeam").getAsString()));
                state.add("clubs", clubs);
            }
            if (!state.has("summary")) {
                JsonObject summary = new JsonObject();
                summary.addProperty("matchSummary", "");
                summary.addProperty("isVisible", true);
                state.add("summary", summary);
            }
            if (!state.has("officials")) state.add("officials", new JsonArray());
            if (!state.has("roles")) state.add("roles", new JsonArray());
            if (!state.has("statusId")) state.addProperty("statusId", store.get("matchStatuses").getAsJsonObject().get("start").getAsLong());
            if (!state.has("statusAt")) state.add("statusAt", store.get("matchStatuses").getAsJsonObject().get("startAt"));
            if (!state.has("phases")) state.add("phases", store.get("matchPhasesTemplate").deepCopy());
            state.addProperty("ready", true);
        }
        return state;
    }

    private static JsonObject club(boolean home, String name) {
        JsonObject club = new JsonObject();
        club.addProperty("home", home);
        club.addProperty("name", name);
        club.addProperty("image", "");
        return club;
    }

    // ---- status ----

    private static JsonObject status(Store store, long statusId) {
        return store.get("matchStatuses").getAsJsonObject().getAsJsonObject("statuses").getAsJsonObject(String.valueOf(statusId));
    }

    /** The default transition (the one flagged so), the other ones, and the status the match is in. */
    private static JsonObject transitions(Store store, JsonObject state) {
        JsonObject current = status(store, state.get("statusId").getAsLong());
        JsonObject reply = new JsonObject();
        JsonArray others = new JsonArray();
        for (JsonElement e : current.getAsJsonArray("transitions")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("defaultTransition").getAsBoolean() && !reply.has("defaultTransition")) reply.add("defaultTransition", t);
            else others.add(t);
        }
        reply.add("otherTransitions", others);
        JsonObject currentStatus = new JsonObject();
        currentStatus.addProperty("id", state.get("statusId").getAsLong());
        currentStatus.addProperty("toStatusId", state.get("statusId").getAsLong());
        currentStatus.addProperty("toStatusName", current.get("name").getAsString());
        currentStatus.addProperty("name", current.get("name").getAsString());
        currentStatus.addProperty("defaultTransition", false);
        if (state.has("statusBy")) currentStatus.add("userFullName", state.get("statusBy"));
        if (state.has("statusAt")) currentStatus.add("dateTimeUTC", state.get("statusAt"));
        reply.add("currentStatus", currentStatus);
        return reply;
    }

    /** Moves the match along one of its current status's transitions; a reason is needed where the
     *  transition asks for one. */
    private static BackendServer.Reply changeStatus(Store store, JsonObject user, JsonObject match, JsonObject state, JsonObject update) {
        long transitionId = update.get("statusTransitionId").getAsLong();
        JsonObject current = status(store, state.get("statusId").getAsLong());
        for (JsonElement e : current.getAsJsonArray("transitions")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsLong() != transitionId) continue;
            String reason = update.has("description") && !update.get("description").isJsonNull() ? update.get("description").getAsString() : "";
            if (t.get("descRequired").getAsBoolean() && reason.trim().isEmpty()) {
                return BackendServer.error(400, "bad_request", "This status change needs a reason");
            }
            state.addProperty("statusId", t.get("toStatusId").getAsLong());
            state.addProperty("statusBy", user.getAsJsonObject("userDetails").get("displayName").getAsString());
            state.addProperty("statusAt", System.currentTimeMillis());
            state.addProperty("statusReason", reason);
            JsonObject matchStatus = new JsonObject();
            matchStatus.addProperty("name", status(store, t.get("toStatusId").getAsLong()).get("name").getAsString());
            match.add("matchStatus", matchStatus);
            return BackendServer.json(match);
        }
        return BackendServer.error(400, "bad_request", "No such transition from the match's status");
    }

    // ---- phases and the live clock ----

    private static JsonObject phase(JsonObject phases, long phaseId) {
        for (JsonElement e : phases.getAsJsonArray("matchPhases")) {
            if (e.getAsJsonObject().get("id").getAsLong() == phaseId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Stores the phase's times, stoppage minutes and result as sent. */
    private static BackendServer.Reply savePhase(JsonObject state, JsonObject sent) {
        JsonObject phases = state.getAsJsonObject("phases");
        JsonObject phase = phase(phases, sent.get("id").getAsLong());
        if (phase == null) return BackendServer.error(404, "not_found", "No such phase");
        for (String key : new String[]{"dateTimeStartUTC", "dateTimeEndUTC", "minutesExtended", "resultHome", "resultAway"}) {
            if (sent.has(key)) phase.add(key, sent.get(key));
            else phase.remove(key);
        }
        return BackendServer.json(phases);
    }

    /** Adds the next extra-time or penalties phase that the match may still have. */
    private static BackendServer.Reply addPhase(JsonObject state, String type) {
        JsonObject phases = state.getAsJsonObject("phases");
        JsonArray addable = phases.getAsJsonArray("addableMatchPhases");
        for (int i = 0; i < addable.size(); i++) {
            JsonObject phase = addable.get(i).getAsJsonObject();
            if (!phase.get("type").getAsString().equals(type)) continue;
            addable.remove(i);
            phases.getAsJsonArray("matchPhases").add(phase);
            return BackendServer.json(phases);
        }
        return BackendServer.error(400, "bad_request", "No " + type + " phase left to add");
    }

    /** Deletes a phase; an extra-time or penalties phase can be added again. */
    private static BackendServer.Reply removePhase(JsonObject state, long phaseId) {
        JsonObject phases = state.getAsJsonObject("phases");
        JsonObject phase = phase(phases, phaseId);
        if (phase == null) return BackendServer.error(404, "not_found", "No such phase");
        phases.getAsJsonArray("matchPhases").remove(phase);
        if (!phase.get("type").getAsString().equals("regular")) phases.getAsJsonArray("addableMatchPhases").add(phase);
        return BackendServer.json(phases);
    }

    /** IN_PROGRESS starts the first phase not started yet (none running), BREAK and FULL_TIME end the
     *  running one and count its minutes as played. */
    private static BackendServer.Reply liveStatus(JsonObject state, JsonObject update) {
        JsonObject phases = state.getAsJsonObject("phases");
        String live = update.get("liveStatus").getAsString();
        long at = update.get("dateTimeUTC").getAsLong();
        JsonObject running = null;
        JsonObject next = null;
        for (JsonElement e : phases.getAsJsonArray("matchPhases")) {
            JsonObject p = e.getAsJsonObject();
            boolean started = p.has("dateTimeStartUTC") && !p.get("dateTimeStartUTC").isJsonNull();
            boolean ended = p.has("dateTimeEndUTC") && !p.get("dateTimeEndUTC").isJsonNull();
            if (started && !ended) running = p;
            if (!started && next == null) next = p;
        }
        switch (live) {
            case "IN_PROGRESS":
                if (running == null) {
                    if (next == null) return BackendServer.error(400, "bad_request", "Every phase has been played");
                    next.addProperty("dateTimeStartUTC", at);
                    phases.addProperty("livePhaseStartUTC", at);
                }
                break;
            case "BREAK":
            case "FULL_TIME":
                if (running != null) {
                    running.addProperty("dateTimeEndUTC", at);
                    long played = phases.has("liveMinutesPlayed") && !phases.get("liveMinutesPlayed").isJsonNull()
                            ? phases.get("liveMinutesPlayed").getAsLong() : 0;
                    phases.addProperty("liveMinutesPlayed", played + running.get("duration").getAsLong());
                }
                break;
            default:
                return BackendServer.error(400, "bad_request", "Unknown live status " + live);
        }
        phases.addProperty("liveStatus", live);
        return BackendServer.json(phases);
    }

    // ---- match officials ----

    /** The roles of the match that no official holds. */
    private static JsonArray openRoles(JsonObject state) {
        JsonArray open = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("roles")) {
            long regTypeId = e.getAsJsonObject().get("regTypeId").getAsLong();
            boolean held = false;
            for (JsonElement o : state.getAsJsonArray("officials")) {
                if (o.getAsJsonObject().get("regTypeId").getAsLong() == regTypeId) held = true;
            }
            if (!held) open.add(e);
        }
        return open;
    }

    private static BackendServer.Reply removeOfficial(JsonObject state, long officialId) {
        JsonArray officials = state.getAsJsonArray("officials");
        for (JsonElement e : officials) {
            if (e.getAsJsonObject().get("id").getAsLong() == officialId) {
                officials.remove(e);
                return BackendServer.json(e);
            }
        }
        return BackendServer.error(404, "not_found", "No such match official");
    }

    /** A page ("page" from 1, "pageSize") of the persons who may take the role, filtered by name. */
    private static BackendServer.Reply availableOfficials(Store store, JsonObject state, long regTypeId, Map<String, String> query) {
        String filter = query.getOrDefault("personNameFilter", "").toLowerCase();
        JsonArray chosen = new JsonArray();
        for (JsonElement e : store.get("availableMatchOfficials").getAsJsonArray()) {
            JsonObject person = e.getAsJsonObject();
            if (person.get("regTypeId").getAsLong() != regTypeId) continue;
            if (!person.get("name").getAsString().toLowerCase().contains(filter)) continue;
            chosen.add(person);
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "30"));
        if (page < 1 || pageSize < 1) return BackendServer.error(400, "bad_request", "page and pageSize start at 1");
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(chosen.size(), page * pageSize); i++) result.add(chosen.get(i));
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.addProperty("count", chosen.size());
        return BackendServer.json(reply);
    }

    /** Appoints an available person ("id" is the registration id) to the open role "refTypeId". */
    private static BackendServer.Reply appoint(Store store, JsonObject state, JsonObject add) {
        long registrationId = add.get("id").getAsLong();
        long regTypeId = add.get("refTypeId").getAsLong();
        JsonObject role = null;
        for (JsonElement e : openRoles(state)) {
            if (e.getAsJsonObject().get("regTypeId").getAsLong() == regTypeId) role = e.getAsJsonObject();
        }
        if (role == null) return BackendServer.error(400, "bad_request", "The role is not open");
        for (JsonElement e : store.get("availableMatchOfficials").getAsJsonArray()) {
            JsonObject person = e.getAsJsonObject();
            if (person.get("registrationId").getAsLong() != registrationId || person.get("regTypeId").getAsLong() != regTypeId) continue;
            JsonObject official = person.deepCopy();
            long next = state.has("nextOfficialId") ? state.get("nextOfficialId").getAsLong() : 70000;
            state.addProperty("nextOfficialId", next + 1);
            official.addProperty("id", next);
            official.addProperty("role", role.get("role").getAsString());
            JsonObject status = new JsonObject();
            status.addProperty("id", 1);
            status.addProperty("toStatusId", 1);
            status.addProperty("descRequired", false);
            status.addProperty("name", "Pending");
            status.addProperty("icon", "pending");
            official.add("status", status);
            state.getAsJsonArray("officials").add(official);
            return BackendServer.json(official);
        }
        return BackendServer.error(404, "not_found", "No such available official");
    }
}
