// Stand-in for the backend's course (seminar) and registration calls of the courses and registrations screens.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The user's courses ("courses" of the seeded user: the list row, the course, my participation and status, products,
 * staff, assessments, orders and survey of each), the status transitions ("courseStatuses"), the user's
 * registration items ("registrationItems"), the person's registrations ("registrations") and the orders of both (among the user's "orders"), and whether a product asks its
 * questionnaire before it goes in the cart (the cart itself is StoreRoutes'). What is posted changes the user's data.
 */
final class CoursesRoutes implements BackendServer.Feature {

    private static final Pattern SEMINAR = Pattern.compile("api/seminar-participation/seminar/(\\d+)/(my-participation|my-status|my-payment-instruction)");
    private static final Pattern SINGLE = Pattern.compile("api/seminars/single/(\\d+)(/survey)?");
    private static final Pattern FILE = Pattern.compile("api/survey/person/question-value/single/(\\d+)");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern ASSESSMENTS = Pattern.compile("api/assessment/event/(\\d+)/person/(\\d+)");
    private static final Pattern CHECK_ORDER = Pattern.compile("sales-backend/api/order/checkOrder/([^/]+)");
    private static final Pattern REGISTRATIONS = Pattern.compile("api/person/(registration-item|registrations)/(-?\\d+)");

    @Override
    public BackendServer.Reply route(Store store, JsonObject user, String method, String path, Map<String, String> query, String body) {
        String call = method + " " + path;
        switch (call) {
            case "GET api/seminars/personal-participation": return myCourses(user, "true".equals(query.get("all")));
            case "GET api/seminar-staff/assigned": return courseList(user, query.get("seminar"), "staff");
            case "GET sales-backend/api/item-sale/paginated/all": {
                if (!query.containsKey("itemReferenceId")) return null;
                JsonObject page = new JsonObject();
                BackendServer.Reply products = courseList(user, query.get("itemReferenceId"), "products");
                if (products.status != 200) return products;
                JsonArray result = JsonParser.parseString(products.body).getAsJsonArray();
                page.add("result", result);
                page.addProperty("total", result.size());
                return BackendServer.json(page);
            }
            case "GET sales-backend/api/item-sale/assigned/all": return courseList(user, query.get("itemReferenceId"), "assignedProducts");
            case "GET api/survey/person/question-value/exists/person-survey-question": return surveyAnswered(user, query);
            case "GET api/survey/person/question-value/search/person-survey-question-range": {
                JsonObject course = surveyCourse(user, query.getOrDefault("surveyId", "-1"));
                return BackendServer.json(course != null && course.has("surveyAnswers") ? course.get("surveyAnswers") : new JsonArray());
            }
            case "POST api/survey/person/question-value/multiple/ids": {
                JsonObject course = surveyCourse(user, query.getOrDefault("masterId", "-1"));
                if (course == null) return BackendServer.error(404, "not_found", "No survey " + query.get("masterId"));
                saveAnswers(course, JsonParser.parseString(body).getAsJsonArray());
                course.addProperty("surveyAnswered", true);
                return BackendServer.EMPTY;
            }
            case "POST api/survey/person/question-value/delete-group-elements": {
                // the group's occurrence goes: my answers to its questions with it
                for (JsonElement p : JsonParser.parseString(body).getAsJsonArray()) {
                    JsonObject course = questionCourse(user, p.getAsJsonObject().get("yAxisId").getAsLong());
                    if (course != null) removeAnswer(course, p.getAsJsonObject().get("yAxisId").getAsLong(), -1);
                }
                return BackendServer.json(new JsonPrimitive(true));
            }
            case "POST api/survey/person/question-value/file/upload": return upload(user, query, body);
            case "GET api/app-config/mycomet": {
                JsonElement config = store.get("appConfig");
                return config == null ? BackendServer.error(404, "not_found", "No app config") : BackendServer.json(config);
            }
            case "POST sales-backend/api/cart/validate": return validate(user, JsonParser.parseString(body).getAsJsonObject());
            default: break;
        }
        Matcher m = SEMINAR.matcher(path);
        if (m.matches()) {
            JsonObject course = course(user, m.group(1));
            if (course == null) return notFound(m.group(1));
            switch (method + " " + m.group(2)) {
                case "GET my-participation": // none: I take no part in the course
                    return course.get("participation").isJsonNull() ? notFound(m.group(1)) : BackendServer.json(course.get("participation"));
                case "GET my-status": return BackendServer.json(course.get("status"));
                case "GET my-payment-instruction": return BackendServer.json(course.get("paymentInstructions"));
                case "POST my-status": return changeStatus(store, course, JsonParser.parseString(body).getAsJsonObject());
                default: return null;
            }
        }
        m = SINGLE.matcher(path);
        if (method.equals("GET") && m.matches()) {
            JsonObject course = course(user, m.group(1));
            if (course == null) return notFound(m.group(1));
            if (m.group(2) == null) return BackendServer.json(course.get("course"));
            // no survey: an empty body, which the app reads as "no survey"
            return course.has("survey") ? BackendServer.json(course.get("survey")) : BackendServer.EMPTY;
        }
        if (method.equals("POST") && path.startsWith("api/survey/person/question-value/copy-group-elements/")) {
            // one more occurrence of a group: its values come with the next save
            return BackendServer.json(new JsonPrimitive(true));
        }
        m = FILE.matcher(path);
        if (method.equals("DELETE") && m.matches()) {
            long id = Long.parseLong(m.group(1));
            for (JsonElement e : list(user, "courses")) {
                JsonObject answer = removeAnswer(e.getAsJsonObject(), -1, id);
                if (answer != null) return BackendServer.json(fileModel(answer.getAsJsonObject("eavValue")));
            }
            return BackendServer.error(404, "not_found", "No survey value " + id);
        }
        m = ASSESSMENTS.matcher(path);
        if (method.equals("GET") && m.matches()) return courseList(user, m.group(1), "assessments");
        m = CHECK_ORDER.matcher(path);
        if (method.equals("GET") && m.matches()) return ordersOf(user, m.group(1));
        m = REGISTRATIONS.matcher(path);
        if (method.equals("GET") && m.matches()) {
            long personId = user.getAsJsonObject("member").get("personId").getAsLong();
            if (Long.parseLong(m.group(2)) != personId) return BackendServer.error(403, "forbidden", "Not your registrations");
            // registration-item: the items with their fee and order (RegistrationItem); registrations: the person's registrations (RegistrationPerson)
            return BackendServer.json(list(user, m.group(1).equals("registrations") ? "registrations" : "registrationItems"));
        }
        return null;
    }

    /** The user's courses; without "all" only the active ones. */
    private static BackendServer.Reply myCourses(JsonObject user, boolean all) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list(user, "courses")) {
            JsonObject course = e.getAsJsonObject();
            if (all || course.get("active").getAsBoolean()) result.add(course.get("row"));
        }
        return BackendServer.json(result);
    }

    private static BackendServer.Reply courseList(JsonObject user, String id, String key) {
        JsonObject course = id == null ? null : course(user, id);
        if (course == null) return notFound(id);
        return BackendServer.json(course.has(key) ? course.get(key) : new JsonArray());
    }

    /** Moves my participation along one of the transitions the current status offers. */
    private static BackendServer.Reply changeStatus(Store store, JsonObject course, JsonObject post) {
        JsonObject status = course.getAsJsonObject("status");
        long transitionId = post.get("statusTransitionId").getAsLong();
        String description = post.has("description") && !post.get("description").isJsonNull() ? post.get("description").getAsString() : "";
        for (JsonElement e : status.getAsJsonArray("nextStatuses")) {
            JsonObject transition = e.getAsJsonObject();
            if (transition.get("id").getAsLong() != transitionId) continue;
            if (transition.has("descRequired") && transition.get("descRequired").getAsBoolean() && description.trim().isEmpty()) {
                return BackendServer.error(400, "bad_request", "This status change needs a reason");
            }
            String to = transition.get("toStatusId").getAsString();
            JsonObject next = store.get("courseStatuses").getAsJsonObject().getAsJsonObject(to);
            JsonObject current = new JsonObject();
            current.addProperty("id", next.get("id").getAsLong());
            current.add("name", next.get("name"));
            current.add("color", next.get("color"));
            status.add("currentStatus", current);
            status.add("nextStatuses", next.get("nextStatuses").deepCopy());
            JsonObject row = course.getAsJsonObject("row");
            row.add("eventParticipantStatus", next.get("name"));
            row.add("statusBadgeColor", next.get("color"));
            course.addProperty("statusReason", description);
            JsonObject role = new JsonObject();
            role.addProperty("id", status.get("entityId").getAsLong());
            role.addProperty("role", "PARTICIPANT");
            role.addProperty("statusId", next.get("id").getAsInt());
            role.add("statusName", next.get("name"));
            role.add("status", current);
            role.addProperty("forDelete", false);
            return BackendServer.json(role);
        }
        return BackendServer.error(400, "bad_request", "No such transition from the current status");
    }

    private static BackendServer.Reply surveyAnswered(JsonObject user, Map<String, String> query) {
        long surveyId = Long.parseLong(query.getOrDefault("surveyId", "-1"));
        for (JsonElement e : list(user, "courses")) {
            JsonObject course = e.getAsJsonObject();
            if (course.has("survey") && course.getAsJsonObject("survey").get("id").getAsLong() == surveyId) {
                return BackendServer.json(new JsonPrimitive(course.has("surveyAnswered") && course.get("surveyAnswered").getAsBoolean()));
            }
        }
        return BackendServer.json(new JsonPrimitive(false));
    }

    /** Keeps each posted value ({xAxisId: person, yAxisId: question, value}) as my answer to that question. */
    private static void saveAnswers(JsonObject course, JsonArray posted) {
        if (!course.has("surveyAnswers")) course.add("surveyAnswers", new JsonArray());
        JsonArray answers = course.getAsJsonArray("surveyAnswers");
        for (JsonElement p : posted) {
            long question = p.getAsJsonObject().get("yAxisId").getAsLong();
            JsonElement value = p.getAsJsonObject().get("value");
            JsonObject eavValue = null;
            for (JsonElement a : answers) {
                JsonObject v = a.getAsJsonObject().getAsJsonObject("eavValue");
                if (v.getAsJsonObject("surveyQuestion").get("id").getAsLong() == question) eavValue = v;
            }
            if (eavValue == null) {
                eavValue = new JsonObject();
                eavValue.addProperty("id", 900000 + question);
                JsonObject ref = new JsonObject();
                ref.addProperty("id", question);
                eavValue.add("surveyQuestion", ref);
                eavValue.addProperty("reportAttributeOccurrence", 0);
                JsonObject answer = new JsonObject();
                answer.add("eavValue", eavValue);
                answers.add(answer);
            }
            eavValue.add("displayValue", value);
            eavValue.add("valueString", value);
        }
    }

    /** A file answering a survey question: kept as my answer to it (its name as the shown value). */
    private static BackendServer.Reply upload(JsonObject user, Map<String, String> query, String body) {
        long question = Long.parseLong(query.getOrDefault("surveyQuestionId", "-1"));
        JsonObject course = questionCourse(user, question);
        if (course == null) return BackendServer.error(404, "not_found", "No survey question " + question);
        // Only the filename in the posted body is read here; the file's bytes are not kept, so the
        // stored answer holds just the name and no content can be fetched back.
        Matcher name = FILE_NAME.matcher(body == null ? "" : body);
        if (!name.find()) return BackendServer.error(400, "bad_request", "No file");
        JsonObject value = new JsonObject();
        value.addProperty("yAxisId", question);
        value.addProperty("value", name.group(1));
        JsonArray posted = new JsonArray();
        posted.add(value);
        saveAnswers(course, posted);
        for (JsonElement a : course.getAsJsonArray("surveyAnswers")) {
            JsonObject v = a.getAsJsonObject().getAsJsonObject("eavValue");
            if (v.getAsJsonObject("surveyQuestion").get("id").getAsLong() == question) return BackendServer.json(fileModel(v));
        }
        return BackendServer.error(500, "error", "The file was not kept");
    }

    private static JsonObject fileModel(JsonObject eavValue) {
        JsonObject file = new JsonObject();
        String name = eavValue.has("displayValue") && !eavValue.get("displayValue").isJsonNull() ? eavValue.get("displayValue").getAsString() : "";
        file.addProperty("referenceName", name);
        file.addProperty("fileName", name);
        file.addProperty("contentType", "application/octet-stream");
        file.addProperty("contextId", "survey");
        file.addProperty("uuid", "file-" + eavValue.get("id").getAsLong());
        file.addProperty("referenceId", eavValue.get("id").getAsString());
        // The size is always "0" and the upload date is always empty here, whatever file was sent.
        file.addProperty("fileSize", "0");
        file.addProperty("uploadDate", "");
        return file;
    }

    /** Removes my answer to [question] (or, with question -1, the answer whose value id is [valueId]); the answer or null. */
    private static JsonObject removeAnswer(JsonObject course, long question, long valueId) {
        JsonArray answers = course.has("surveyAnswers") ? course.getAsJsonArray("surveyAnswers") : new JsonArray();
        for (int i = 0; i < answers.size(); i++) {
            JsonObject v = answers.get(i).getAsJsonObject().getAsJsonObject("eavValue");
            if (question == -1 ? v.get("id").getAsLong() == valueId : v.getAsJsonObject("surveyQuestion").get("id").getAsLong() == question) {
                return answers.remove(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** The course whose survey asks the question with this id, or null. */
    private static JsonObject questionCourse(JsonObject user, long question) {
        for (JsonElement e : list(user, "courses")) {
            JsonObject course = e.getAsJsonObject();
            if (!course.has("survey")) continue;
            for (JsonElement q : course.getAsJsonObject("survey").getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("id").getAsLong() == question) return course;
            }
        }
        return null;
    }

    /** The course whose survey has this id, or null. */
    private static JsonObject surveyCourse(JsonObject user, String surveyId) {
        for (JsonElement e : list(user, "courses")) {
            JsonObject course = e.getAsJsonObject();
            if (course.has("survey") && course.getAsJsonObject("survey").get("id").getAsString().equals(surveyId)) return course;
        }
        return null;
    }

    /** The orders of the course whose participation has this guid. */
    private static BackendServer.Reply ordersOf(JsonObject user, String guid) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list(user, "orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.has("participationGuid") && order.get("participationGuid").getAsString().equals(guid)) result.add(order);
        }
        return BackendServer.json(result);
    }

    /** true: the product asks its questionnaire before it goes in the cart. */
    private static BackendServer.Reply validate(JsonObject user, JsonObject post) {
        JsonObject product = product(user, post.get("id").getAsLong(), post.get("code").getAsString());
        if (product == null) return BackendServer.error(404, "not_found", "No product " + post.get("code"));
        return BackendServer.json(new JsonPrimitive(product.has("hasSurveyQuestions") && product.get("hasSurveyQuestions").getAsBoolean()));
    }

    /** The user's course product [id] with [code], or null (StoreRoutes keeps it in the user's cart). */
    static JsonObject product(JsonObject user, long id, String code) {
        for (JsonElement c : list(user, "courses")) {
            for (String key : new String[] {"products", "assignedProducts"}) {
                JsonObject course = c.getAsJsonObject();
                if (!course.has(key)) continue;
                for (JsonElement p : course.getAsJsonArray(key)) {
                    JsonObject product = p.getAsJsonObject();
                    if (product.get("id").getAsLong() == id && product.get("code").getAsString().equals(code)) return product;
                }
            }
        }
        return null;
    }

    /** The user's course products; StoreRoutes asks a product's questions ("survey", as a store item's). */
    static JsonArray products(JsonObject user) {
        JsonArray all = new JsonArray();
        for (JsonElement c : list(user, "courses")) {
            for (String key : new String[] {"products", "assignedProducts"}) {
                if (c.getAsJsonObject().has(key)) all.addAll(c.getAsJsonObject().getAsJsonArray(key));
            }
        }
        return all;
    }

    private static JsonObject course(JsonObject user, String id) {
        for (JsonElement e : list(user, "courses")) {
            JsonObject course = e.getAsJsonObject();
            if (course.getAsJsonObject("row").get("eventId").getAsString().equals(id)) return course;
        }
        return null;
    }

    private static JsonArray list(JsonObject user, String key) {
        return user.has(key) ? user.getAsJsonArray(key) : new JsonArray();
    }

    private static BackendServer.Reply notFound(String id) {
        return BackendServer.error(404, "not_found", "No course " + id + " for this user");
    }
}
