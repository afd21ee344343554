// Stand-in for the backend's course (seminar), registration and cart calls of the courses and registrations screens.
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
 * registration items ("registrationItems") and the orders of both ("courseOrders"), and the cart calls that add and remove
 * products and registration fees in the user's "cart". What is posted changes the user's data.
 */
final class CoursesRoutes implements BackendServer.Feature {

    private static final Pattern SEMINAR = Pattern.compile("api/seminar-participation/seminar/(\\d+)/(my-participation|my-status|my-payment-instruction)");
    private static final Pattern SINGLE = Pattern.compile("api/seminars/single/(\\d+)(/survey)?");
    private static final Pattern ASSESSMENTS = Pattern.compile("api/assessment/event/(\\d+)/person/(\\d+)");
    private static final Pattern CHECK_ORDER = Pattern.compile("sales-backend/api/order/checkOrder/([^/]+)");
    private static final Pattern SINGLE_ORDER = Pattern.compile("sales-backend/api/order/single/(-?\\d+)");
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
                course.add("surveyPosted", JsonParser.parseString(body));
                course.addProperty("surveyAnswered", true);
                return BackendServer.EMPTY;
            }
            case "GET api/app-config/mycomet": {
                JsonElement config = store.get("appConfig");
                return config == null ? BackendServer.error(404, "not_found", "No app config") : BackendServer.json(config);
            }
            case "POST sales-backend/api/cart/add": return addToCart(user, JsonParser.parseString(body).getAsJsonObject(), false);
            case "POST sales-backend/api/cart/request-add": return addToCart(user, JsonParser.parseString(body).getAsJsonObject(), true);
            case "POST sales-backend/api/cart/remove": return removeFromCart(user, JsonParser.parseString(body).getAsJsonObject());
            case "POST sales-backend/api/cart/validate": return validate(user, JsonParser.parseString(body).getAsJsonObject());
            default: break;
        }
        Matcher m = SEMINAR.matcher(path);
        if (m.matches()) {
            JsonObject course = course(user, m.group(1));
            if (course == null) return notFound(m.group(1));
            switch (method + " " + m.group(2)) {
                case "GET my-participation": return BackendServer.json(course.get("participation"));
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
        m = ASSESSMENTS.matcher(path);
        if (method.equals("GET") && m.matches()) return courseList(user, m.group(1), "assessments");
        m = CHECK_ORDER.matcher(path);
        if (method.equals("GET") && m.matches()) return ordersOf(user, m.group(1));
        m = SINGLE_ORDER.matcher(path);
        if (method.equals("GET") && m.matches()) {
            for (JsonElement e : list(user, "courseOrders")) {
                if (e.getAsJsonObject().get("id").getAsLong() == Long.parseLong(m.group(1))) return BackendServer.json(e);
            }
            return BackendServer.error(404, "not_found", "No order " + m.group(1));
        }
        m = REGISTRATIONS.matcher(path);
        if (method.equals("GET") && m.matches()) {
            long personId = user.getAsJsonObject("member").get("personId").getAsLong();
            if (Long.parseLong(m.group(2)) != personId) return BackendServer.error(403, "forbidden", "Not your registrations");
            return BackendServer.json(list(user, "registrationItems"));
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
        for (JsonElement e : list(user, "courseOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.has("participationGuid") && order.get("participationGuid").getAsString().equals(guid)) result.add(order);
        }
        return BackendServer.json(result);
    }

    /** Puts a product (cart/add) or a registration fee (cart/request-add) in the user's cart; answers the cart. */
    private static BackendServer.Reply addToCart(JsonObject user, JsonObject post, boolean request) {
        JsonObject item = new JsonObject();
        if (request) {
            if (!post.has("referenceId") || post.get("referenceId").isJsonNull()) return BackendServer.error(400, "bad_request", "referenceId missing");
            item.addProperty("id", Long.parseLong(post.get("referenceId").getAsString()));
            item.add("code", post.get("itemCode"));
            item.add("name", post.get("referenceDescription"));
            item.add("displayName", post.get("referenceDescription"));
            item.add("price", post.get("price"));
            item.add("currency", post.get("currency"));
        } else {
            JsonObject product = product(user, post.get("id").getAsLong(), post.get("code").getAsString());
            if (product == null) return BackendServer.error(404, "not_found", "No product " + post.get("code"));
            item = product.deepCopy();
        }
        item.add("itemUser", post.get("itemUser"));
        item.add("referenceId", post.get("referenceId"));
        JsonArray items = cartItems(user);
        for (JsonElement e : items) {
            if (same(e.getAsJsonObject(), item)) return BackendServer.error(400, "bad_request", "Already in the cart");
        }
        items.add(item);
        return BackendServer.json(user.get("cart"));
    }

    private static BackendServer.Reply removeFromCart(JsonObject user, JsonObject post) {
        JsonArray items = cartItems(user);
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (item.get("id").getAsLong() == post.get("id").getAsLong() && item.get("code").getAsString().equals(post.get("code").getAsString())) {
                items.remove(i);
                return BackendServer.json(user.get("cart"));
            }
        }
        return BackendServer.error(404, "not_found", "Not in the cart");
    }

    /** true: the product asks its questionnaire before it goes in the cart. */
    private static BackendServer.Reply validate(JsonObject user, JsonObject post) {
        JsonObject product = product(user, post.get("id").getAsLong(), post.get("code").getAsString());
        if (product == null) return BackendServer.error(404, "not_found", "No product " + post.get("code"));
        return BackendServer.json(new JsonPrimitive(product.has("hasSurveyQuestions") && product.get("hasSurveyQuestions").getAsBoolean()));
    }

    private static boolean same(JsonObject a, JsonObject b) {
        String userA = a.has("itemUser") && a.get("itemUser").isJsonObject() ? String.valueOf(a.getAsJsonObject("itemUser").get("userId")) : "";
        String userB = b.has("itemUser") && b.get("itemUser").isJsonObject() ? String.valueOf(b.getAsJsonObject("itemUser").get("userId")) : "";
        return a.get("id").getAsLong() == b.get("id").getAsLong() && String.valueOf(a.get("code")).equals(String.valueOf(b.get("code")))
                && userA.equals(userB);
    }

    private static JsonObject product(JsonObject user, long id, String code) {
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

    /** The items of the user's first merchant cart (made when the user has none). */
    private static JsonArray cartItems(JsonObject user) {
        if (!user.has("cart")) {
            JsonObject cart = new JsonObject();
            cart.add("merchantCartItems", new JsonArray());
            user.add("cart", cart);
        }
        JsonArray merchants = user.getAsJsonObject("cart").getAsJsonArray("merchantCartItems");
        if (merchants.size() == 0) {
            JsonObject merchant = new JsonObject();
            merchant.addProperty("id", "cart-" + user.get("username").getAsString());
            merchant.add("cartItems", new JsonArray());
            merchants.add(merchant);
        }
        JsonObject first = merchants.get(0).getAsJsonObject();
        if (!first.has("cartItems") || first.get("cartItems").isJsonNull()) first.add("cartItems", new JsonArray());
        return first.getAsJsonArray("cartItems");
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
