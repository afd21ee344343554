package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the backend's calls of a match's player and club events, live commentary and match forms
 * (single match part 3). Its data sits in seed-events.json, keyed by match id: "comments" (the live
 * commentary), "clubEvents" and "playerEvents" (per "home"/"away" club, player events per match role id),
 * "eventTypes" (the event types a club or player can add) and "reports" (the match's forms). It stores what
 * is posted: a saved comment (a new one gets the next id; a posted image is kept and served back as its
 * imageUrl), a deleted comment or event, and a player's saved event: "eventForms" (by event type id) are the forms
 * the app fills in for a player event; a form with the role picker lists the club's other lineup players (ClubRoutes'
 * data), whom a saved event names as its related match role (the player going off, the assist). "clubEventForms"
 * (by club event type id) are the forms of a club event; a saved club event is filed under its type and phase in
 * "clubEvents", which the club events list and the club sheet's count read back.
 */
final class EventsRoutes implements BackendServer.Feature {

    private static final Pattern COMMENTS = Pattern.compile("api/match/(\\d+)/liveCommentary(?:/(all|\\d+|minutes/calculate|commentaryOccurrences))?");
    private static final Pattern CLUB = Pattern.compile("api/v2/match/(\\d+)/matchClub/(\\w+)/(.*)");
    private static final Pattern REPORTS = Pattern.compile("api/eav-match-form/match/(\\d+)/all");

    @Override
    public BackendServer.Reply route(Store store, JsonObject user, String method, String path, Map<String, String> query, String body) {
        Matcher m = COMMENTS.matcher(path);
        if (m.matches()) return comments(store, method, m.group(1), m.group(2), body);
        m = REPORTS.matcher(path);
        if (m.matches() && method.equals("GET")) return BackendServer.json(byMatch(store, "reports", m.group(1)));
        m = CLUB.matcher(path);
        if (m.matches()) return club(store, user, method, m.group(1), m.group(2), m.group(3), body);
        return null;
    }

    // ---- live commentary ----

    private BackendServer.Reply comments(Store store, String method, String matchId, String rest, String body) {
        JsonArray comments = byMatch(store, "comments", matchId);
        if (method.equals("GET") && "all".equals(rest)) return BackendServer.json(comments);
        if (method.equals("GET") && "commentaryOccurrences".equals(rest)) return BackendServer.json(store.get("commentOccurrences"));
        if (method.equals("GET") && "minutes/calculate".equals(rest)) {
            JsonObject time = new JsonObject();
            // The minute is always 23 with no stoppage time, for every match and whatever its
            // phase or clock.
            time.addProperty("minute", 23);
            time.add("stoppageTime", JsonNull.INSTANCE);
            return BackendServer.json(time);
        }
        if (method.equals("POST") && rest == null) return saveComment(comments, JsonParser.parseString(body).getAsJsonObject());
        if (rest == null || !rest.matches("\\d+")) return null;
        int index = indexOf(comments, Long.parseLong(rest));
        if (index < 0) return BackendServer.error(404, "not_found", "No comment " + rest + " in match " + matchId);
        if (method.equals("GET")) return BackendServer.json(comments.get(index));
        if (method.equals("DELETE")) return BackendServer.json(comments.remove(index));
        return null;
    }

    /** A posted comment (PostComment) stored as the app reads it back (Comment); with an id it replaces that one. */
    private BackendServer.Reply saveComment(JsonArray comments, JsonObject post) {
        String text = string(post, "commentary");
        if (text.isEmpty() && string(post, "link").isEmpty() && string(post, "image").isEmpty()) {
            return BackendServer.error(400, "invalid_comment", "A comment needs a text, a link or an image");
        }
        long id;
        int index = -1;
        if (post.has("id") && !post.get("id").isJsonNull()) {
            id = post.get("id").getAsLong();
            index = indexOf(comments, id);
            if (index < 0) return BackendServer.error(404, "not_found", "No comment " + id);
        } else {
            id = 1;
            for (JsonElement e : comments) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", id);
        Integer minute = number(post, "minute");
        Integer stoppage = number(post, "stoppageTime");
        comment.addProperty("minute", minute);
        comment.addProperty("stoppageTime", stoppage);
        comment.addProperty("commentary", text);
        comment.add("link", post.get("link"));
        comment.add("linkMinute", JsonNull.INSTANCE);
        comment.add("linkSecond", JsonNull.INSTANCE);
        comment.add("type", post.get("type"));
        comment.add("linkWithTime", JsonNull.INSTANCE);
        String image = string(post, "image");
        if (!image.isEmpty()) {
            comment.addProperty("image", image);
            comment.addProperty("imageUrl", "data:image/png;base64," + image);
        } else if (index >= 0) {
            comment.add("image", comments.get(index).getAsJsonObject().get("image"));
            comment.add("imageUrl", comments.get(index).getAsJsonObject().get("imageUrl"));
        }
        comment.addProperty("displayMinute", minute == null ? "" : minute + "'" + (stoppage == null || stoppage == 0 ? "" : " +" + stoppage));
        comment.add("outsideMatchPhase", post.get("outsideMatchPhase"));
        if (index >= 0) comments.set(index, comment);
        else comments.add(comment);
        return BackendServer.json(comment);
    }

    // ---- player and club events ----

    private BackendServer.Reply club(Store store, JsonObject user, String method, String matchId, String club, String rest, String body) {
        if (!club.equals("home") && !club.equals("away")) return null;
        JsonObject clubEvents = byMatchClub(store, "clubEvents", matchId, club);
        JsonArray teamEvents = clubEvents.getAsJsonArray("types");
        if (method.equals("GET") && rest.equals("matchEvent/all")) return BackendServer.json(teamEvents);
        if (method.equals("GET") && rest.equals("matchEventType/available")) return BackendServer.json(store.get("clubEventTypes"));
        Matcher c = Pattern.compile("matchEvent(?:/(\\d+)|/matchEventType/(\\d+))?").matcher(rest);
        if (c.matches()) return clubEvent(store, method, teamEvents, c.group(1), c.group(2), body);
        Matcher m = Pattern.compile("matchRole/(\\d+)/(matchEvent/all|matchEventType/available|matchEvent/(\\d+)|matchEvent/matchEventType/(\\d+)|matchEvent/(save|check))").matcher(rest);
        if (!m.matches()) return null;
        if (method.equals("GET") && m.group(2).equals("matchEventType/available")) return BackendServer.json(store.get("eventTypes"));
        JsonObject players = byMatchClub(store, "playerEvents", matchId, club);
        if (!players.has(m.group(1))) players.add(m.group(1), new JsonArray());
        JsonArray events = players.getAsJsonArray(m.group(1));
        if (method.equals("GET") && m.group(2).equals("matchEvent/all")) return BackendServer.json(events);
        if (method.equals("GET") && m.group(4) != null) return eventForm(store, user, matchId, club, m.group(1), m.group(4));
        if (method.equals("POST") && "save".equals(m.group(5))) return saveEvent(store, user, matchId, club, events, JsonParser.parseString(body).getAsJsonObject());
        if (method.equals("POST") && "check".equals(m.group(5))) return checkSubstitution(user, matchId, club, events, JsonParser.parseString(body).getAsJsonObject());
        if (m.group(3) == null) return null;
        int index = indexOf(events, Long.parseLong(m.group(3)));
        if (index < 0) return BackendServer.error(404, "not_found", "No event " + m.group(3));
        if (method.equals("GET")) return BackendServer.json(events.get(index));
        if (method.equals("DELETE")) {
            events.remove(index);
            return BackendServer.json(events);
        }
        return null;
    }

    /**
     * A club event: the form of a club event type (404 for a type the seed has no form for), one event, its delete
     * (answers the club's remaining events) and its save (POST, answers the club's events per type and phase).
     */
    private static BackendServer.Reply clubEvent(Store store, String method, JsonArray types, String eventId, String typeId, String body) {
        if (typeId != null) {
            if (!method.equals("GET")) return null;
            JsonObject forms = store.get("clubEventForms").getAsJsonObject();
            if (!forms.has(typeId)) return BackendServer.error(404, "not_found", "No club event type " + typeId);
            return BackendServer.json(forms.get(typeId));
        }
        if (eventId == null) return method.equals("POST") ? saveClubEvent(store, types, JsonParser.parseString(body).getAsJsonObject()) : null;
        JsonArray where = clubEventPlace(types, Long.parseLong(eventId));
        if (where == null) return BackendServer.error(404, "not_found", "No club event " + eventId);
        if (method.equals("GET")) return BackendServer.json(where.get(0));
        if (!method.equals("DELETE")) return null;
        JsonArray events = where.get(1).getAsJsonObject().getAsJsonArray("matchEvents");
        events.remove(indexOf(events, Long.parseLong(eventId)));
        JsonArray left = new JsonArray();
        for (JsonElement t : types) {
            for (JsonElement p : t.getAsJsonObject().getAsJsonArray("matchPhases")) left.addAll(p.getAsJsonObject().getAsJsonArray("matchEvents"));
        }
        return BackendServer.json(left);
    }

    /**
     * A posted club event (EventUpdate) filed under its type and phase: a new one gets the next id, one with an id
     * moves from where it was. Refused (400) without a known type, without a minute while the form asks for one, or
     * without one of the form's phases (the list shows club events per phase).
     */
    private static BackendServer.Reply saveClubEvent(Store store, JsonArray types, JsonObject post) {
        JsonElement typeId = post.has("type") && post.get("type").isJsonObject() ? post.getAsJsonObject("type").get("id") : null;
        JsonObject type = null;
        for (JsonElement e : store.get("clubEventTypes").getAsJsonArray()) {
            if (typeId != null && !typeId.isJsonNull() && e.getAsJsonObject().get("id").getAsLong() == typeId.getAsLong()) type = e.getAsJsonObject().deepCopy();
        }
        if (type == null) return BackendServer.error(400, "invalid_event", "The event has no known type");
        JsonObject form = store.get("clubEventForms").getAsJsonObject().getAsJsonObject(type.get("id").getAsString());
        Integer minute = number(post, "minute");
        if (minute == null) minute = number(post, "minuteTotal");
        if (minute == null && (form.get("showMinutes").getAsBoolean() || form.get("showMinutesTotal").getAsBoolean())) {
            return BackendServer.error(400, "invalid_event", "Enter the minute of the event");
        }
        JsonObject formPhase = null;
        JsonElement posted = post.get("matchPhase");
        for (JsonElement p : form.getAsJsonArray("matchPhases")) {
            if (posted != null && posted.isJsonObject() && string(posted.getAsJsonObject(), "id").equals(string(p.getAsJsonObject(), "id"))) formPhase = p.getAsJsonObject();
        }
        if (formPhase == null) return BackendServer.error(400, "invalid_event", "Pick the phase of the event");
        long id = 800;
        for (JsonElement t : types) {
            for (JsonElement p : t.getAsJsonObject().getAsJsonArray("matchPhases")) {
                for (JsonElement e : p.getAsJsonObject().getAsJsonArray("matchEvents")) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
            }
        }
        if (post.has("id") && !post.get("id").isJsonNull()) {
            id = post.get("id").getAsLong();
            JsonArray where = clubEventPlace(types, id);
            if (where == null) return BackendServer.error(404, "not_found", "No club event " + id);
            JsonArray old = where.get(1).getAsJsonObject().getAsJsonArray("matchEvents");
            old.remove(indexOf(old, id));
        }
        Integer stoppage = number(post, "stoppageTime");
        JsonObject event = new JsonObject();
        event.addProperty("id", id);
        event.addProperty("minute", minute);
        event.addProperty("second", number(post, "second"));
        event.addProperty("stoppageTime", stoppage);
        event.addProperty("minuteTotal", minute);
        event.add("matchPhase", matchPhase(formPhase));
        event.add("type", type);
        event.add("subType", JsonNull.INSTANCE);
        event.add("outsideMatchPhase", JsonNull.INSTANCE);
        event.add("beforeMatchPhase", JsonNull.INSTANCE);
        event.addProperty("notes", string(post, "notes"));
        event.addProperty("displayMinute", minute == null ? "" : minute + "'" + (stoppage == null || stoppage == 0 ? "" : " +" + stoppage));
        event.addProperty("orderNumber", string(post, "orderNumber"));
        event.add("relatedMatchRole", JsonNull.INSTANCE);
        JsonObject typeEntry = null;
        for (JsonElement t : types) if (t.getAsJsonObject().get("id").getAsLong() == type.get("id").getAsLong()) typeEntry = t.getAsJsonObject();
        if (typeEntry == null) {
            // a type's first event: the type with each phase of its form
            typeEntry = type.deepCopy();
            JsonArray phases = new JsonArray();
            for (JsonElement p : form.getAsJsonArray("matchPhases")) {
                JsonObject phase = matchPhase(p).getAsJsonObject();
                phase.addProperty("type", "REGULAR");
                phase.add("matchEvents", new JsonArray());
                phases.add(phase);
            }
            typeEntry.add("matchPhases", phases);
            types.add(typeEntry);
        }
        for (JsonElement p : typeEntry.getAsJsonArray("matchPhases")) {
            if (!string(p.getAsJsonObject(), "id").equals(string(formPhase, "id"))) continue;
            JsonArray events = p.getAsJsonObject().getAsJsonArray("matchEvents");
            int at = 0;
            while (at < events.size() && number(events.get(at).getAsJsonObject(), "minute") != null
                    && number(events.get(at).getAsJsonObject(), "minute") <= (minute == null ? 0 : minute)) at++;
            JsonArray sorted = new JsonArray();
            for (int i = 0; i < events.size(); i++) {
                if (i == at) sorted.add(event);
                sorted.add(events.get(i));
            }
            if (at == events.size()) sorted.add(event);
            p.getAsJsonObject().add("matchEvents", sorted);
        }
        return BackendServer.json(types);
    }

    /** Where a club event sits: [the event with its phase, the phase], or null. */
    private static JsonArray clubEventPlace(JsonArray types, long id) {
        for (JsonElement t : types) {
            for (JsonElement p : t.getAsJsonObject().getAsJsonArray("matchPhases")) {
                JsonArray events = p.getAsJsonObject().getAsJsonArray("matchEvents");
                int index = indexOf(events, id);
                if (index < 0) continue;
                JsonObject event = events.get(index).getAsJsonObject().deepCopy();
                event.add("matchPhase", matchPhase(p));
                JsonArray where = new JsonArray();
                where.add(event);
                where.add(p);
                return where;
            }
        }
        return null;
    }

    /** ClubRoutes' club events configuration with the count of the club's stored events. */
    static JsonElement withClubEventsCount(Store store, String matchId, String club, JsonElement conf) {
        JsonObject counted = conf.getAsJsonObject().deepCopy();
        int count = 0;
        for (JsonElement t : byMatchClub(store, "clubEvents", matchId, club).getAsJsonArray("types")) {
            for (JsonElement p : t.getAsJsonObject().getAsJsonArray("matchPhases")) count += p.getAsJsonObject().getAsJsonArray("matchEvents").size();
        }
        counted.addProperty("clubEventsCount", count);
        return counted;
    }

    /** The form of an event type (404 for a type the seed has no form for); its role picker lists the lineup's other players. */
    private static BackendServer.Reply eventForm(Store store, JsonObject user, String matchId, String club, String roleId, String typeId) {
        JsonObject forms = store.get("eventForms").getAsJsonObject();
        if (!forms.has(typeId)) return BackendServer.error(404, "not_found", "No event type " + typeId);
        JsonObject form = forms.getAsJsonObject(typeId).deepCopy();
        JsonArray roles = new JsonArray();
        if (form.get("showMatchRolePicker").getAsBoolean()) {
            for (JsonObject player : lineupPlayers(user, matchId, club)) {
                if (player.get("id").getAsString().equals(roleId)) continue;
                JsonObject role = new JsonObject();
                role.add("id", player.get("id"));
                role.add("name", player.get("name"));
                roles.add(role);
            }
        }
        form.add("matchRoles", roles);
        return BackendServer.json(form);
    }

    /**
     * A posted event (EventUpdate) stored as the app reads it back (Event): a new one gets the next id, one with an id
     * replaces that one. Refused (400) without a known type, or without a minute while the form asks for one and no
     * phase outside the match is given. Answers the player's events.
     */
    private static BackendServer.Reply saveEvent(Store store, JsonObject user, String matchId, String club, JsonArray events, JsonObject post) {
        JsonObject type = post.has("type") && post.get("type").isJsonObject() ? eventType(store, post.getAsJsonObject("type").get("id")) : null;
        if (type == null) return BackendServer.error(400, "invalid_event", "The event has no known type");
        JsonObject form = store.get("eventForms").getAsJsonObject().getAsJsonObject(type.get("id").getAsString());
        JsonObject outside = post.has("outsideMatchPhase") && post.get("outsideMatchPhase").isJsonObject() ? post.getAsJsonObject("outsideMatchPhase") : null;
        Integer minute = number(post, "minute");
        if (minute == null) minute = number(post, "minuteTotal");
        if (minute == null && outside == null && (form.get("showMinutes").getAsBoolean() || form.get("showMinutesTotal").getAsBoolean())) {
            return BackendServer.error(400, "invalid_event", "Enter the minute of the event");
        }
        int index = -1;
        long id;
        if (post.has("id") && !post.get("id").isJsonNull()) {
            id = post.get("id").getAsLong();
            index = indexOf(events, id);
            if (index < 0) return BackendServer.error(404, "not_found", "No event " + id);
        } else {
            id = 700;
            for (Map.Entry<String, JsonElement> player : byMatchClub(store, "playerEvents", matchId, club).entrySet()) {
                for (JsonElement e : player.getValue().getAsJsonArray()) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
            }
        }
        Integer stoppage = number(post, "stoppageTime");
        JsonObject event = new JsonObject();
        event.addProperty("id", id);
        event.addProperty("minute", minute);
        event.addProperty("second", number(post, "second"));
        event.addProperty("stoppageTime", stoppage);
        event.addProperty("minuteTotal", minute);
        event.add("matchPhase", matchPhase(post.get("matchPhase")));
        event.add("type", type);
        event.add("subType", post.has("subType") ? post.get("subType") : JsonNull.INSTANCE);
        event.add("outsideMatchPhase", outside == null ? JsonNull.INSTANCE : outside);
        event.add("beforeMatchPhase", JsonNull.INSTANCE);
        event.addProperty("notes", string(post, "notes"));
        event.addProperty("displayMinute", outside != null ? string(outside, "name")
                : minute == null ? "" : minute + "'" + (stoppage == null || stoppage == 0 ? "" : " +" + stoppage));
        event.addProperty("orderNumber", string(post, "orderNumber"));
        event.add("relatedMatchRole", relatedRole(user, matchId, club, post.get("relatedMatchRole")));
        if (index >= 0) events.set(index, event);
        else events.add(event);
        return BackendServer.json(events);
    }

    /**
     * The check before a substitution is saved: refused (400) without the player going off; asks to confirm
     * (showDialog) when the player already has a substitution in this match.
     */
    private static BackendServer.Reply checkSubstitution(JsonObject user, String matchId, String club, JsonArray events, JsonObject post) {
        if (relatedRole(user, matchId, club, post.get("relatedMatchRole")).isJsonNull()) {
            return BackendServer.error(400, "invalid_substitution", "Pick the player who goes off");
        }
        JsonObject check = new JsonObject();
        check.addProperty("showDialog", false);
        long id = post.has("id") && !post.get("id").isJsonNull() ? post.get("id").getAsLong() : -1;
        for (JsonElement e : events) {
            JsonObject event = e.getAsJsonObject();
            if (event.get("id").getAsLong() != id && "substitution".equals(string(event.getAsJsonObject("type"), "fcdName"))) {
                check.addProperty("showDialog", true);
                check.addProperty("title", "Already substituted");
                check.addProperty("description", "This player already came on in the " + string(event, "displayMinute")
                        + ". Record another substitution?");
            }
        }
        return BackendServer.json(check);
    }

    /** A posted phase (MatchPhasesType) in the shape an event carries it (MatchPhase). */
    private static JsonElement matchPhase(JsonElement posted) {
        if (posted == null || !posted.isJsonObject()) return JsonNull.INSTANCE;
        JsonObject p = posted.getAsJsonObject();
        JsonObject phase = new JsonObject();
        for (String key : new String[]{"id", "phaseTypeId", "fcdName", "phaseTypeName"}) phase.add(key, p.get(key));
        phase.addProperty("duration", number(p, "duration"));
        return phase;
    }

    /** The lineup player a posted role (a Type with the player's id) names, as an event's relatedMatchRole; null if none. */
    private static JsonElement relatedRole(JsonObject user, String matchId, String club, JsonElement posted) {
        if (posted == null || !posted.isJsonObject() || string(posted.getAsJsonObject(), "id").isEmpty()) return JsonNull.INSTANCE;
        for (JsonObject player : lineupPlayers(user, matchId, club)) {
            if (player.get("id").getAsLong() == posted.getAsJsonObject().get("id").getAsLong()) return player;
        }
        return JsonNull.INSTANCE;
    }

    /** The club's lineup players (id = registration id, name, image, lineupProperties) from the user's club sheets. */
    private static java.util.List<JsonObject> lineupPlayers(JsonObject user, String matchId, String club) {
        java.util.List<JsonObject> players = new java.util.ArrayList<>();
        JsonElement clubs = user.get("clubs");
        if (clubs == null || !clubs.getAsJsonObject().has(matchId)) return players;
        JsonObject sheet = clubs.getAsJsonObject().getAsJsonObject(matchId).getAsJsonObject(club);
        for (Map.Entry<String, JsonElement> e : sheet.getAsJsonObject("lineup").entrySet()) {
            for (JsonElement s : sheet.getAsJsonArray("squad")) {
                if (!s.getAsJsonObject().get("registrationId").getAsString().equals(e.getKey())) continue;
                JsonObject player = new JsonObject();
                player.addProperty("id", Long.parseLong(e.getKey()));
                player.add("name", s.getAsJsonObject().get("name"));
                player.add("image", s.getAsJsonObject().get("image"));
                player.add("lineupProperties", e.getValue());
                players.add(player);
            }
        }
        return players;
    }

    private static JsonObject eventType(Store store, JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        for (JsonElement e : store.get("eventTypes").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    /** ClubRoutes' lineup with each player's events of this match (the club sheet shows their marks). */
    static JsonObject withPlayerEvents(Store store, String matchId, String club, JsonObject lineup) {
        JsonObject players = byMatchClub(store, "playerEvents", matchId, club);
        for (JsonElement p : lineup.getAsJsonArray("players")) {
            String id = p.getAsJsonObject().get("id").getAsString();
            p.getAsJsonObject().add("matchEvents", players.has(id) ? players.get(id).deepCopy() : new JsonArray());
        }
        return lineup;
    }

    // ---- data ----

    /** The match's list under a top-level key of seed-events.json (created empty for a match that has none). */
    private static JsonArray byMatch(Store store, String key, String matchId) {
        JsonObject all = store.get(key).getAsJsonObject();
        if (!all.has(matchId)) all.add(matchId, new JsonArray());
        return all.getAsJsonArray(matchId);
    }

    private static JsonObject byMatchClub(Store store, String key, String matchId, String club) {
        JsonObject all = store.get(key).getAsJsonObject();
        if (!all.has(matchId)) all.add(matchId, new JsonObject());
        JsonObject match = all.getAsJsonObject(matchId);
        if (!match.has(club)) {
            JsonObject empty = new JsonObject();
            empty.add("types", new JsonArray());
            match.add(club, key.equals("clubEvents") ? empty : new JsonObject());
        }
        return match.getAsJsonObject(club);
    }

    private static int indexOf(JsonArray list, long id) {
        for (int i = 0; i < list.size(); i++) {
            JsonElement e = list.get(i).getAsJsonObject().get("id");
            if (e != null && !e.isJsonNull() && e.getAsLong() == id) return i;
        }
        return -1;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A posted number field (sent as a string); null when empty. */
    private static Integer number(JsonObject o, String key) {
        String s = string(o, key).trim();
        return s.isEmpty() ? null : Integer.valueOf(s);
    }
}
