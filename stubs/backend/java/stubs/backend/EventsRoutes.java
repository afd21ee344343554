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
 * imageUrl), a deleted comment or event.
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
        if (m.matches()) return club(store, method, m.group(1), m.group(2), m.group(3));
        return null;
    }

    // ---- live commentary ----

    private BackendServer.Reply comments(Store store, String method, String matchId, String rest, String body) {
        JsonArray comments = byMatch(store, "comments", matchId);
        if (method.equals("GET") && "all".equals(rest)) return BackendServer.json(comments);
        if (method.equals("GET") && "commentaryOccurrences".equals(rest)) return BackendServer.json(store.get("commentOccurrences"));
        if (method.equals("GET") && "minutes/calculate".equals(rest)) {
            JsonObject time = new JsonObject();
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

    private BackendServer.Reply club(Store store, String method, String matchId, String club, String rest) {
        if (!club.equals("home") && !club.equals("away")) return null;
        JsonObject clubEvents = byMatchClub(store, "clubEvents", matchId, club);
        JsonArray teamEvents = clubEvents.getAsJsonArray("types");
        if (method.equals("GET") && rest.equals("matchEvent/all")) return BackendServer.json(teamEvents);
        if (method.equals("GET") && rest.equals("matchEventType/available")) return BackendServer.json(store.get("clubEventTypes"));
        Matcher m = Pattern.compile("matchRole/(\\d+)/(matchEvent/all|matchEventType/available|matchEvent/(\\d+))").matcher(rest);
        if (!m.matches()) return null;
        if (method.equals("GET") && m.group(2).equals("matchEventType/available")) return BackendServer.json(store.get("eventTypes"));
        JsonObject players = byMatchClub(store, "playerEvents", matchId, club);
        if (!players.has(m.group(1))) players.add(m.group(1), new JsonArray());
        JsonArray events = players.getAsJsonArray(m.group(1));
        if (method.equals("GET") && m.group(2).equals("matchEvent/all")) return BackendServer.json(events);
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
