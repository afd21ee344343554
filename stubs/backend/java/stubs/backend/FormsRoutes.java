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
 * Stand-in for the backend's calls of one match form (SM20): its info, questions and saved answers, opening it
 * for editing, saving its answers, a file answer's upload and removal, the copy and removal of a repeatable
 * group's block, its status transitions and its PDF. Its data sits in seed-forms.json under the user's "forms", keyed by
 * match id and form id; the form's row of the match's list (seed-events.json "reports", served by EventsRoutes)
 * gives its name and takes its new status. It stores what is posted: answers (question id -> text), an
 * uploaded file's name, a copied block (the group's questions again, with new ids and the next occurrence).
 */
final class FormsRoutes implements BackendServer.Feature {

    private static final Pattern FORM = Pattern.compile("api/eav-match-form/match/(\\d+)/form/(\\d+)/(.+)");
    private static final Pattern FILE = Pattern.compile("question/(\\d+)/file(/upload)?");
    private static final Pattern COPY = Pattern.compile("api/eav-match-form/copy-group-elements/match/(\\d+)/occurrence/(\\d+)");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    @Override
    public BackendServer.Reply route(Store store, JsonObject user, String method, String path, Map<String, String> query, String body) {
        Matcher m = COPY.matcher(path);
        if (m.matches() && method.equals("POST")) return copyGroup(user, m.group(1), Integer.parseInt(m.group(2)), body);
        if (path.equals("api/eav-match-form/delete-groups-elements") && method.equals("POST")) return deleteGroups(user, body);
        m = FORM.matcher(path);
        if (!m.matches()) return null;
        JsonObject form = form(user, m.group(1), m.group(2));
        if (form == null) return BackendServer.error(404, "not_found", "No form " + m.group(2) + " in match " + m.group(1));
        String call = method + " " + m.group(3);
        switch (call) {
            case "GET info": return BackendServer.json(report(store, m.group(1), m.group(2), form));
            case "GET config": return BackendServer.json(form.get("config"));
            case "GET range": return BackendServer.json(values(form, Long.parseLong(m.group(2))));
            case "GET edit": {
                if (!report(store, m.group(1), m.group(2), form).get("editable").getAsBoolean()) {
                    return BackendServer.error(403, "not_editable", "The form can no longer be edited");
                }
                return BackendServer.json(report(store, m.group(1), m.group(2), form));
            }
            case "POST multiple": return save(form, body);
            case "GET status/transition/all": return BackendServer.json(transitions(form));
            case "POST status/transition": return transition(store, user, m.group(1), m.group(2), form, body);
            case "GET print": return new BackendServer.Reply(200, "%PDF-1.4\n% match " + m.group(1) + " form " + m.group(2) + "\n%%EOF\n");
            default: break;
        }
        Matcher file = FILE.matcher(m.group(3));
        if (!file.matches() || question(form, Long.parseLong(file.group(1))) == null) return null;
        JsonObject values = form.getAsJsonObject("values");
        if (method.equals("POST") && file.group(2) != null) {
            Matcher name = FILE_NAME.matcher(body);
            if (!name.find() || name.group(1).isEmpty()) return BackendServer.error(400, "no_file", "The upload holds no file");
            values.addProperty(file.group(1), name.group(1));
            return BackendServer.json(fileModel(file.group(1), name.group(1)));
        }
        if (method.equals("DELETE") && file.group(2) == null) {
            JsonElement old = values.remove(file.group(1));
            return BackendServer.json(fileModel(file.group(1), old == null ? "" : old.getAsString()));
        }
        return null;
    }

    private static JsonObject form(JsonObject user, String matchId, String formId) {
        if (user == null || !user.has("forms")) return null;
        JsonObject forms = user.getAsJsonObject("forms");
        if (!forms.has(matchId) || !forms.getAsJsonObject(matchId).has(formId)) return null;
        return forms.getAsJsonObject(matchId).getAsJsonObject(formId);
    }

    /** The form's row of the match's list (Report), with the form's current status. */
    private static JsonObject report(Store store, String matchId, String formId, JsonObject form) {
        JsonObject status = form.getAsJsonObject("statusFlow").getAsJsonObject(form.get("status").getAsString()).getAsJsonObject("status");
        JsonElement reports = store.get("reports");
        if (reports != null && reports.getAsJsonObject().has(matchId)) {
            for (JsonElement e : reports.getAsJsonObject().getAsJsonArray(matchId)) {
                JsonObject report = e.getAsJsonObject();
                if (report.getAsJsonObject("form").get("id").getAsString().equals(formId)) {
                    report.add("status", status.deepCopy());
                    return report;
                }
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", form.get("reportId").getAsLong());
        JsonObject info = new JsonObject();
        info.addProperty("id", Long.parseLong(formId));
        report.add("form", info);
        report.add("status", status.deepCopy());
        report.addProperty("editable", true);
        return report;
    }

    /** The saved answers as the app reads them (FormValues with their MatchFormQuestionValue). */
    private static JsonArray values(JsonObject form, long formId) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : form.getAsJsonObject("values").entrySet()) {
            JsonObject question = question(form, Long.parseLong(e.getKey()));
            if (question == null) continue;
            String text = e.getValue().getAsString();
            String type = question.getAsJsonObject("eavAttribute").getAsJsonObject("eavDatatype").get("name").getAsString();
            JsonObject value = new JsonObject();
            value.addProperty("id", Long.parseLong(e.getKey()));
            JsonObject matchForm = new JsonObject();
            matchForm.addProperty("id", formId);
            value.add("matchForm", matchForm);
            JsonObject formQuestion = new JsonObject();
            formQuestion.addProperty("id", Long.parseLong(e.getKey()));
            value.add("formQuestion", formQuestion);
            value.addProperty("displayValue", text);
            if (type.equals("BOOLEAN")) value.addProperty("valueBoolean", Boolean.parseBoolean(text));
            else value.add("valueBoolean", JsonNull.INSTANCE);
            value.add("valueInteger", JsonNull.INSTANCE);
            value.add("valueDouble", JsonNull.INSTANCE);
            value.addProperty("valueString", text);
            JsonObject entry = new JsonObject();
            entry.addProperty("formQuestionId", Long.parseLong(e.getKey()));
            entry.addProperty("value", text);
            entry.add("eavValue", value);
            list.add(entry);
        }
        return list;
    }

    /** Stores the posted answers (PostMatrix: yAxisId is the question, value the answer; an empty one clears it). */
    private static BackendServer.Reply save(JsonObject form, String body) {
        JsonArray posted = JsonParser.parseString(body).getAsJsonArray();
        for (JsonElement e : posted) {
            if (question(form, e.getAsJsonObject().get("yAxisId").getAsLong()) == null) {
                return BackendServer.error(400, "unknown_question", "No question " + e.getAsJsonObject().get("yAxisId") + " in the form");
            }
        }
        JsonObject values = form.getAsJsonObject("values");
        for (JsonElement e : posted) {
            JsonObject post = e.getAsJsonObject();
            String id = post.get("yAxisId").getAsString();
            JsonElement value = post.get("value");
            if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) values.remove(id);
            else values.addProperty(id, value.getAsString());
        }
        return BackendServer.EMPTY;
    }

    /** The form's current status with the transitions it offers (MatchTransitionStatus). */
    private static JsonObject transitions(JsonObject form) {
        JsonObject flow = form.getAsJsonObject("statusFlow").getAsJsonObject(form.get("status").getAsString());
        JsonObject result = new JsonObject();
        result.add("currentStatus", flow.get("status"));
        result.add("defaultTransition", flow.get("default"));
        result.add("otherTransitions", flow.get("others"));
        return result;
    }

    /** Moves the form along one of its current status's transitions (StatusTransitionUpdate); a required
     *  description must be given, and a required question must be answered first. The new status takes the
     *  change's time and the signed-in user's name. */
    private static BackendServer.Reply transition(Store store, JsonObject user, String matchId, String formId, JsonObject form, String body) {
        JsonObject update = JsonParser.parseString(body).getAsJsonObject();
        long id = update.get("statusTransitionId").getAsLong();
        JsonObject flow = form.getAsJsonObject("statusFlow").getAsJsonObject(form.get("status").getAsString());
        JsonObject chosen = null;
        if (flow.get("default").isJsonObject() && flow.getAsJsonObject("default").get("id").getAsLong() == id) chosen = flow.getAsJsonObject("default");
        for (JsonElement e : flow.getAsJsonArray("others")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) chosen = e.getAsJsonObject();
        }
        if (chosen == null) return BackendServer.error(400, "invalid_transition", "No transition " + id + " from the form's status");
        JsonElement description = update.get("description");
        if (chosen.get("descRequired").getAsBoolean() && (description == null || description.isJsonNull() || description.getAsString().trim().isEmpty())) {
            return BackendServer.error(400, "description_required", "This status change needs a description");
        }
        for (JsonElement e : form.getAsJsonArray("config")) {
            JsonObject question = e.getAsJsonObject();
            JsonElement mandatory = question.get("mandatory");
            if (mandatory != null && !mandatory.isJsonNull() && mandatory.getAsBoolean()
                    && !form.getAsJsonObject("values").has(question.get("id").getAsString())) {
                return BackendServer.error(400, "form_incomplete", "Answer every required question first");
            }
        }
        form.addProperty("status", chosen.get("toStatusId").getAsString());
        JsonObject status = form.getAsJsonObject("statusFlow").getAsJsonObject(form.get("status").getAsString()).getAsJsonObject("status");
        status.addProperty("dateTimeUTC", System.currentTimeMillis());
        status.add("userFullName", user.getAsJsonObject("userDetails").get("displayName"));
        report(store, matchId, formId, form);
        return BackendServer.json(new JsonObject());
    }

    /** A repeatable group's next block (the posted EavData names the group): its questions again with new
     *  ids and the given occurrence, after the group's last block; the questions are numbered again in the
     *  form's order, so each one has a position of its own. */
    private static BackendServer.Reply copyGroup(JsonObject user, String matchId, int occurrence, String body) {
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        JsonObject form = formOf(user, matchId, posted.get("id").getAsLong());
        if (form == null) return BackendServer.error(404, "not_found", "No question " + posted.get("id") + " in match " + matchId);
        long group = posted.getAsJsonObject("eavTemplateGroup").get("id").getAsLong();
        JsonArray config = form.getAsJsonArray("config");
        long nextId = 0;
        int last = -1;
        for (int i = 0; i < config.size(); i++) {
            JsonObject question = config.get(i).getAsJsonObject();
            nextId = Math.max(nextId, question.get("id").getAsLong());
            if (groupOf(question) == group) last = i;
        }
        JsonArray block = new JsonArray();
        for (JsonElement e : config) {
            JsonObject question = e.getAsJsonObject();
            if (groupOf(question) != group || question.get("occurrence").getAsInt() != 0) continue;
            JsonObject copy = question.deepCopy();
            copy.addProperty("id", ++nextId);
            copy.addProperty("occurrence", occurrence);
            copy.addProperty("reportAttributeOccurrence", occurrence);
            block.add(copy);
        }
        JsonArray result = new JsonArray();
        for (int i = 0; i < config.size(); i++) {
            result.add(config.get(i));
            if (i == last) result.addAll(block);
        }
        for (int i = 0; i < result.size(); i++) result.get(i).getAsJsonObject().addProperty("position", i + 1);
        form.add("config", result);
        return BackendServer.json(new com.google.gson.JsonPrimitive(true));
    }

    /** Removes the blocks whose first question is posted (PostMatrix yAxisId): the last block of a group goes
     *  away (the first block stays), an earlier one loses its answers. */
    private static BackendServer.Reply deleteGroups(JsonObject user, String body) {
        for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
            long questionId = e.getAsJsonObject().get("yAxisId").getAsLong();
            JsonObject form = null;
            if (user != null && user.has("forms")) {
                for (Map.Entry<String, JsonElement> match : user.getAsJsonObject("forms").entrySet()) {
                    if (form == null) form = formOf(user, match.getKey(), questionId);
                }
            }
            if (form == null) return BackendServer.error(404, "not_found", "No question " + questionId);
            JsonObject first = question(form, questionId);
            long group = groupOf(first);
            int occurrence = first.get("occurrence").getAsInt();
            int lastOccurrence = 0;
            for (JsonElement q : form.getAsJsonArray("config")) {
                if (groupOf(q.getAsJsonObject()) == group) lastOccurrence = Math.max(lastOccurrence, q.getAsJsonObject().get("occurrence").getAsInt());
            }
            JsonArray kept = new JsonArray();
            for (JsonElement q : form.getAsJsonArray("config")) {
                JsonObject question = q.getAsJsonObject();
                boolean inBlock = groupOf(question) == group && question.get("occurrence").getAsInt() == occurrence;
                if (inBlock) form.getAsJsonObject("values").remove(question.get("id").getAsString());
                if (!inBlock || occurrence == 0 || occurrence != lastOccurrence) kept.add(question);
            }
            form.add("config", kept);
        }
        return BackendServer.json(new com.google.gson.JsonPrimitive(true));
    }

    private static JsonObject formOf(JsonObject user, String matchId, long questionId) {
        if (user == null || !user.has("forms") || !user.getAsJsonObject("forms").has(matchId)) return null;
        JsonObject forms = user.getAsJsonObject("forms");
        for (Map.Entry<String, JsonElement> e : forms.getAsJsonObject(matchId).entrySet()) {
            if (question(e.getValue().getAsJsonObject(), questionId) != null) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    private static JsonObject question(JsonObject form, long id) {
        for (JsonElement e : form.getAsJsonArray("config")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static long groupOf(JsonObject question) {
        JsonElement group = question.get("eavTemplateGroup");
        return group == null || group.isJsonNull() ? -1 : group.getAsJsonObject().get("id").getAsLong();
    }

    /** What the app reads back after a file call (TemporaryFileModel). */
    private static JsonObject fileModel(String questionId, String name) {
        JsonObject file = new JsonObject();
        file.addProperty("referenceName", "formQuestion");
        file.addProperty("fileName", name);
        file.addProperty("contentType", name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "image/jpeg");
        file.addProperty("contextId", questionId);
        file.addProperty("uuid", "file-" + questionId);
        file.addProperty("referenceId", questionId);
        file.addProperty("fileSize", "0");
        file.addProperty("uploadDate", "");
        return file;
    }
}
