package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The mailbox's calls (data-backend/api/messenger/inbox/...): the user's messages from the seeded user's
 * "messages", newest first, by category and page; opening one marks it read; its attachments' content.
 * The app sends no usable e-mail list, so the signed-in user's own inbox is served.
 */
final class MailboxRoutes implements BackendServer.Feature {
    private static final String INBOX = "data-backend/api/messenger/inbox/";

    @Override
    public BackendServer.Reply route(Store store, JsonObject user, String method, String path, Map<String, String> query, String body) {
        // the attachment URL is the appUrl (ending in "/") + "/data-backend/...": one slash more
        String call = path.replaceFirst("^/+", "");
        if (!call.startsWith(INBOX)) return null;
        switch (method + " " + call.substring(INBOX.length())) {
            case "GET numOfUnreadMessages": return BackendServer.json(new JsonPrimitive(unread(user)));
            case "GET all/paged": return paged(user, query);
            case "GET get": {
                JsonObject message = message(user, query.get("uuid"));
                return message == null ? notFound(query.get("uuid")) : BackendServer.json(message);
            }
            case "PUT mark": {
                JsonObject message = message(user, query.get("uuid"));
                if (message == null) return notFound(query.get("uuid"));
                if (!message.get("read").getAsBoolean()) {
                    message.addProperty("read", true);
                    message.addProperty("readOn", System.currentTimeMillis());
                }
                return BackendServer.json(message);
            }
            case "GET attachment": return attachment(user, query.get("uuid"));
            default: return null;
        }
    }

    /** How many of the user's messages are not read yet. */
    private static int unread(JsonObject user) {
        int unread = 0;
        for (JsonElement e : messages(user)) {
            if (!e.getAsJsonObject().get("read").getAsBoolean()) unread++;
        }
        return unread;
    }

    /** One page of "all", "read" or "unread" messages, newest first. Pages count from 1 and 0 is read as the
     *  first page: the app asks for 0 first, then 2, 3, ... as the list scrolls. */
    private static BackendServer.Reply paged(JsonObject user, Map<String, String> query) {
        String read = query.getOrDefault("read", "all");
        if (!read.equals("all") && !read.equals("read") && !read.equals("unread")) {
            return BackendServer.error(400, "bad_request", "read is all, read or unread, not " + read);
        }
        int page;
        int pageSize;
        try {
            page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "0")));
            pageSize = Integer.parseInt(query.getOrDefault("pageSize", "30"));
        } catch (NumberFormatException e) {
            return BackendServer.error(400, "bad_request", "page and pageSize are numbers");
        }
        if (pageSize < 1) return BackendServer.error(400, "bad_request", "pageSize starts at 1");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement e : messages(user)) {
            JsonObject message = e.getAsJsonObject();
            boolean isRead = message.get("read").getAsBoolean();
            if (read.equals("all") || isRead == read.equals("read")) chosen.add(message);
        }
        chosen.sort((a, b) -> Long.compare(b.get("createdDatetime").getAsLong(), a.get("createdDatetime").getAsLong()));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(chosen.size(), page * pageSize); i++) result.add(chosen.get(i));
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.addProperty("size", String.valueOf(chosen.size()));
        return BackendServer.json(reply);
    }

    /** The content of one of the user's attachments. */
    private static BackendServer.Reply attachment(JsonObject user, String uuid) {
        for (JsonElement e : messages(user)) {
            for (JsonElement a : e.getAsJsonObject().getAsJsonArray("attachments")) {
                JsonObject attachment = a.getAsJsonObject();
                if (attachment.get("uuid").getAsString().equals(uuid)) {
                    return new BackendServer.Reply(200, attachment.has("content") ? attachment.get("content").getAsString() : "");
                }
            }
        }
        return BackendServer.error(404, "not_found", "No attachment " + uuid);
    }

    private static JsonObject message(JsonObject user, String uuid) {
        for (JsonElement e : messages(user)) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray messages(JsonObject user) {
        return user.has("messages") ? user.getAsJsonArray("messages") : new JsonArray();
    }

    private static BackendServer.Reply notFound(String uuid) {
        return BackendServer.error(404, "not_found", "No message " + uuid);
    }
}
