// Stand-in for the backend's competitions, calendar and unavailability calls (competitions feature).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <ul>
 * <li>GET api/v2/competition/my/tabs; GET api/v2/competition/my/paginated/{type}?page&amp;pageSize&amp;nameFilter&amp;showAll:
 * the top competitions of that type ("competitions" of the seed), the user's own unless showAll, whose name contains
 * nameFilter; GET api/v2/competition/{id}/elements: its child competitions;</li>
 * <li>GET api/v2/competition/{id}/matches/paginated/{upcoming|previous}?page&amp;pageSize: the matches of that
 * competition (every seeded user's "matches" and the seed's "competitionMatches") after or before now;</li>
 * <li>GET api/calendar/events/all?start&amp;end: the user's calendar entries ("calendarEvents", dated in days from
 * today) and unavailabilities in that range, as the calendar's events;</li>
 * <li>GET api/availability/user?start&amp;end, unavailabilityDaysConfig, unavailabilityTypes, GET/DELETE
 * api/availability/{id}, POST api/availability/save: the user's "unavailabilities" (a save without a start date,
 * with the end before the start or with no week day is refused with 400).</li>
 * </ul>
 */
final class CompetitionsRoutes implements BackendServer.Feature {

    private static final Pattern PAGED = Pattern.compile("api/v2/competition/my/paginated/(national|international|regional)");
    private static final Pattern ELEMENTS = Pattern.compile("api/v2/competition/(\\d+)/elements");
    private static final Pattern MATCHES = Pattern.compile("api/v2/competition/(\\d+)/matches/paginated/(upcoming|previous)");
    private static final Pattern AVAILABILITY = Pattern.compile("api/availability/(\\d+)");
    private static final String[] DAYS = {"Mo", "Tu", "We", "Th", "Fr", "Sa", "Su"};

    @Override
    public BackendServer.Reply route(Store store, JsonObject user, String method, String path, Map<String, String> query, String body) {
        if (method.equals("GET") && path.equals("api/v2/competition/my/tabs")) return tabs();
        Matcher m = PAGED.matcher(path);
        if (method.equals("GET") && m.matches()) return competitions(store, m.group(1), query);
        m = ELEMENTS.matcher(path);
        if (method.equals("GET") && m.matches()) return children(store, Long.parseLong(m.group(1)));
        m = MATCHES.matcher(path);
        if (method.equals("GET") && m.matches()) return matches(store, Long.parseLong(m.group(1)), m.group(2).equals("upcoming"), query);
        if (method.equals("GET") && path.equals("api/calendar/events/all")) return events(user, query);
        if (method.equals("GET") && path.equals("api/availability/user")) return unavailabilityEvents(user, query);
        if (method.equals("GET") && path.equals("api/availability/unavailabilityDaysConfig")) return BackendServer.json(daysConfig());
        if (method.equals("GET") && path.equals("api/availability/unavailabilityTypes")) return BackendServer.json(store.get("unavailabilityTypes"));
        if (method.equals("POST") && path.equals("api/availability/save")) return save(store, user, body);
        m = AVAILABILITY.matcher(path);
        if (m.matches() && (method.equals("GET") || method.equals("DELETE"))) {
            JsonObject found = unavailability(user, Long.parseLong(m.group(1)));
            if (found == null) return BackendServer.error(404, "not_found", "No unavailability " + m.group(1));
            if (method.equals("GET")) return BackendServer.json(found);
            unavailabilities(user).remove(found);
            return BackendServer.EMPTY;
        }
        return null;
    }

    private static BackendServer.Reply tabs() {
        JsonArray tabs = new JsonArray();
        for (String type : new String[] {"national", "international", "regional"}) {
            JsonObject tab = new JsonObject();
            tab.addProperty("title", type);
            tab.addProperty("endpointRoute", "/api/v2/competition/my/paginated/" + type);
            tabs.add(tab);
        }
        return BackendServer.json(tabs);
    }

    private static BackendServer.Reply competitions(Store store, String type, Map<String, String> query) {
        String filter = query.getOrDefault("nameFilter", "").toLowerCase(Locale.ROOT);
        boolean all = Boolean.parseBoolean(query.getOrDefault("showAll", "false"));
        List<JsonElement> chosen = new ArrayList<>();
        for (JsonElement e : store.get("competitions").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("type").getAsString().equals(type) || c.get("parentId").getAsLong() != 0) continue;
            if (!all && !c.get("mine").getAsBoolean()) continue;
            if (!c.get("name").getAsString().toLowerCase(Locale.ROOT).contains(filter)) continue;
            chosen.add(c);
        }
        return page(chosen, query);
    }

    private static BackendServer.Reply children(Store store, long parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.get("competitions").getAsJsonArray()) {
            if (e.getAsJsonObject().get("parentId").getAsLong() == parentId) list.add(e);
        }
        return BackendServer.json(list);
    }

    private static BackendServer.Reply matches(Store store, long competitionId, boolean upcoming, Map<String, String> query) {
        long now = System.currentTimeMillis();
        List<JsonElement> chosen = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement u : store.users()) {
            if (u.getAsJsonObject().has("matches")) u.getAsJsonObject().getAsJsonArray("matches").forEach(all::add);
        }
        if (store.get("competitionMatches") != null) store.get("competitionMatches").getAsJsonArray().forEach(all::add);
        for (JsonElement e : all) {
            JsonObject match = e.getAsJsonObject();
            long id = match.get("id").getAsLong();
            if (seen.contains(id) || match.getAsJsonObject("competition").get("id").getAsLong() != competitionId) continue;
            seen.add(id);
            if ((match.get("dateTimeUTC").getAsLong() > now) == upcoming) chosen.add(match);
        }
        chosen.sort((a, b) -> Long.compare(a.getAsJsonObject().get("dateTimeUTC").getAsLong(), b.getAsJsonObject().get("dateTimeUTC").getAsLong()));
        return page(chosen, query);
    }

    /** One page (1-based "page" of "pageSize") of a list, as {result, size}. */
    private static BackendServer.Reply page(List<JsonElement> chosen, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "30"));
        if (page < 1 || pageSize < 1) return BackendServer.error(400, "bad_request", "page and pageSize start at 1");
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(chosen.size(), page * pageSize); i++) result.add(chosen.get(i));
        JsonObject body = new JsonObject();
        body.add("result", result);
        body.addProperty("size", chosen.size());
        return BackendServer.json(body);
    }

    // ---- calendar ----

    private static BackendServer.Reply events(JsonObject user, Map<String, String> query) {
        LocalDate start = LocalDate.parse(query.get("start").substring(0, 10));
        LocalDate end = LocalDate.parse(query.get("end").substring(0, 10));
        JsonArray list = new JsonArray();
        if (user.has("calendarEvents")) {
            for (JsonElement e : user.getAsJsonArray("calendarEvents")) {
                JsonObject seeded = e.getAsJsonObject();
                LocalDate day = LocalDate.now().plusDays(seeded.get("daysFromToday").getAsLong());
                if (day.isBefore(start) || day.isAfter(end)) continue;
                long noon = day.atTime(12, 0).toEpochSecond(ZoneOffset.UTC);
                JsonObject event = new JsonObject();
                event.addProperty("id", seeded.get("id").getAsString());
                event.add("name", seeded.get("name"));
                event.addProperty("dateTimeFrom", noon * 1000);
                event.addProperty("dateTimeTo", (noon + 7200) * 1000);
                event.addProperty("dateTimeFromUTCPlus12h", noon);
                event.addProperty("dateTimeToUTCPlus12h", noon);
                event.add("color", seeded.get("color"));
                event.addProperty("allDay", false);
                event.add("type", seeded.get("type"));
                list.add(event);
            }
        }
        for (JsonElement e : unavailabilities(user)) {
            JsonObject u = e.getAsJsonObject();
            LocalDate from = LocalDate.parse(u.get("dateFrom").getAsString());
            LocalDate to = LocalDate.parse(u.get("dateTo").getAsString());
            if (to.isBefore(start) || from.isAfter(end)) continue;
            boolean allDay = u.get("timeFrom").isJsonNull() || u.get("timeFrom").getAsString().isEmpty();
            JsonObject event = new JsonObject();
            event.addProperty("id", u.get("id").getAsString());
            event.add("name", u.get("description"));
            event.addProperty("dateTimeFrom", from.atTime(allDay ? 0 : 8, 0).toEpochSecond(ZoneOffset.UTC) * 1000);
            event.addProperty("dateTimeTo", to.atTime(allDay ? 23 : 20, 0).toEpochSecond(ZoneOffset.UTC) * 1000);
            event.addProperty("dateTimeFromUTCPlus12h", from.atTime(12, 0).toEpochSecond(ZoneOffset.UTC));
            event.addProperty("dateTimeToUTCPlus12h", to.atTime(12, 0).toEpochSecond(ZoneOffset.UTC));
            event.addProperty("color", "#C62828");
            event.addProperty("allDay", allDay);
            event.addProperty("type", "OAS");
            list.add(event);
        }
        return BackendServer.json(list);
    }

    // ---- unavailabilities ----

    private static JsonArray unavailabilities(JsonObject user) {
        if (!user.has("unavailabilities")) user.add("unavailabilities", new JsonArray());
        JsonArray list = user.getAsJsonArray("unavailabilities");
        // seeded ones are dated in days from today
        for (JsonElement e : list) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("daysFromToday")) {
                LocalDate from = LocalDate.now().plusDays(u.remove("daysFromToday").getAsLong());
                u.addProperty("dateFrom", from.toString());
                u.addProperty("dateTo", from.plusDays(u.remove("lengthInDays").getAsLong()).toString());
            }
        }
        return list;
    }

    private static JsonObject unavailability(JsonObject user, long id) {
        for (JsonElement e : unavailabilities(user)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static BackendServer.Reply unavailabilityEvents(JsonObject user, Map<String, String> query) {
        LocalDate start = LocalDate.parse(query.get("start").substring(0, 10));
        LocalDate end = LocalDate.parse(query.get("end").substring(0, 10));
        JsonArray list = new JsonArray();
        for (JsonElement e : unavailabilities(user)) {
            JsonObject u = e.getAsJsonObject();
            LocalDate from = LocalDate.parse(u.get("dateFrom").getAsString());
            LocalDate to = LocalDate.parse(u.get("dateTo").getAsString());
            if (to.isBefore(start) || from.isAfter(end)) continue;
            String timeFrom = string(u, "timeFrom");
            String timeTo = string(u, "timeTo");
            List<String> days = new ArrayList<>();
            for (JsonElement d : u.getAsJsonArray("daysConfig")) {
                if (d.getAsJsonObject().get("isSelected").getAsBoolean()) days.add(d.getAsJsonObject().get("name").getAsString());
            }
            JsonObject event = new JsonObject();
            event.add("id", u.get("id"));
            event.add("type", JsonNull.INSTANCE);
            event.addProperty("dateFrom", from.toString());
            event.addProperty("dateTo", to.toString());
            event.addProperty("timeFrom", timeFrom);
            event.addProperty("timeTo", timeTo);
            event.add("displayDescription", u.get("description"));
            event.addProperty("displayDateRange", from.equals(to) ? from.toString() : from + " - " + to);
            event.addProperty("displayDaysInWeek", String.join(", ", days));
            JsonElement type = u.get("unavailabilityType");
            String typeName = type == null || type.isJsonNull() ? "" : type.getAsJsonObject().get("displayName").getAsString();
            event.addProperty("displayTimeRange", (timeFrom.isEmpty() ? "All day" : timeFrom + " - " + timeTo) + (typeName.isEmpty() ? "" : " " + typeName));
            event.addProperty("color", "#C62828");
            list.add(event);
        }
        return BackendServer.json(list);
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonArray daysConfig() {
        JsonArray days = new JsonArray();
        for (int i = 0; i < DAYS.length; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("id", i + 1);
            day.addProperty("name", DAYS[i]);
            day.addProperty("isSelected", true);
            days.add(day);
        }
        return days;
    }

    private static BackendServer.Reply save(Store store, JsonObject user, String body) {
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        String from = string(posted, "dateFrom");
        String to = string(posted, "dateTo");
        if (from.isEmpty()) return BackendServer.error(400, "bad_request", "The start date is required");
        if (to.isEmpty()) to = from;
        if (LocalDate.parse(to).isBefore(LocalDate.parse(from))) return BackendServer.error(400, "bad_request", "The end date is before the start date");
        boolean anyDay = false;
        if (posted.has("daysConfig") && posted.get("daysConfig").isJsonArray()) {
            for (JsonElement d : posted.getAsJsonArray("daysConfig")) anyDay |= d.getAsJsonObject().get("isSelected").getAsBoolean();
        }
        if (!anyDay) return BackendServer.error(400, "bad_request", "Choose at least one week day");
        JsonArray list = unavailabilities(user);
        JsonObject existing = posted.has("id") && !posted.get("id").isJsonNull() ? unavailability(user, posted.get("id").getAsLong()) : null;
        if (existing != null) list.remove(existing);
        else {
            long next = 1;
            for (JsonElement e : list) next = Math.max(next, e.getAsJsonObject().get("id").getAsLong() + 1);
            posted.addProperty("id", next);
        }
        posted.addProperty("dateTo", to);
        posted.add("personId", user.getAsJsonObject("userDetails").get("personId"));
        list.add(posted);
        return BackendServer.json(posted);
    }
}
