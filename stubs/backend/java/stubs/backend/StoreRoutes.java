package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The store's calls (sales-backend): items for sale and assigned to the user (paged), an item and its prices,
 * the user's carts per merchant (add, remove), checkout of a merchant's cart with the totals of each payment
 * method computed from the seeded items, orders created on place-order, and the payment gateways' preparation
 * and validation calls. Billing itself is not here: an order is paid only when the app validates a Stripe
 * payment that its (stand-in) payment sheet reported completed; PayPal, QuickPay and payment links leave it unpaid.
 * Data: seed-store.json (storeMerchants, storeItems, storePaymentMethods; users' storeCart) and the user's one list of
 * "orders" (seed-profile.json), which My orders (ProfileRoutes) and the course orders (CoursesRoutes) read too.
 */
final class StoreRoutes implements BackendServer.Feature {

    private static final String API = "sales-backend/api/";
    private static final Pattern ITEM = Pattern.compile(API + "item/single/code/([^/]+)");
    private static final Pattern PRICES = Pattern.compile(API + "price/all/item/code/([^/]+)");
    private static final Pattern ORDER = Pattern.compile(API + "order/single/(\\d+)");
    private static final Pattern ORDER_PAYMENTS = Pattern.compile(API + "order/([^/]+)/payments");
    private static final Pattern STRIPE_PREPARE = Pattern.compile(API + "payment-gateway/stripe/prepare-order/([^/]*)");
    private static final Pattern STRIPE_VALIDATE = Pattern.compile(API + "payment-gateway/stripe/validate-payment/([^/]+)/([^/]+)");
    private static final Pattern PAYPAL_CREATE = Pattern.compile(API + "payment-gateway/pay-pal/create-order/([^/]+)");
    private static final Pattern SURVEY = Pattern.compile(API + "survey/item-question/item-active/(\\d+)");

    private static final AtomicLong IDS = new AtomicLong(100000);

    @Override
    public BackendServer.Reply route(Store store, JsonObject user, String method, String path,
                                     Map<String, String> query, String body) {
        // a call through @Url is "{appUrl}/sales-backend/..." and keeps a slash of its own
        path = path.replaceFirst("^/+", "");
        if (!path.startsWith(API)) return null;
        Headers headers = BackendServer.REQUEST_HEADERS.get();
        String customerKey = headers == null ? null : headers.getFirst("X-Customer-Key");
        // the key is "PERSON_<keycloak id>" (registrations send "<customer name>_<keycloak id>"); an empty one is the user's
        if (customerKey != null && !customerKey.isEmpty() && !customerKey.replaceFirst("^.*_", "").equals(keycloakId(user))) {
            return BackendServer.error(403, "forbidden", "The customer key is not the user's");
        }
        JsonObject merchant = merchant(store, headers);
        String call = method + " " + path.substring(API.length());
        switch (call) {
            // with an itemReferenceId: a course's products (CoursesRoutes)
            case "GET item-sale/paginated/all": return query.containsKey("itemReferenceId") ? null : itemsForSale(store, user, merchant, query);
            case "GET item-sale/assigned/all": return query.containsKey("itemReferenceId") ? null : assignedItems(store, user, merchant);
            case "GET cart": return BackendServer.json(cart(store, user));
            case "POST cart/add": return addToCart(store, user, merchant, body);
            case "POST cart/request-add": {
                BackendServer.Reply donation = addDonation(store, user, merchant, body);
                return donation != null ? donation : addFee(store, user, merchant, body);
            }
            case "POST cart/remove": return removeFromCart(store, user, merchant, body);
            case "POST checkout/cart": return checkout(store, user, merchant, body);
            case "POST checkout/cart/place-order": return placeOrder(store, user, merchant, body);
            case "GET payment-method/online": return BackendServer.json(methods(store, merchant));
            case "POST payment-gateway/stripe/requestPayment": return paymentTexts(user, body, "Card payment");
            case "GET payment-gateway/stripe/settings": {
                JsonObject settings = new JsonObject();
                settings.addProperty("publishableApiKey", "pk_standin_" + merchant.get("code").getAsString());
                settings.addProperty("currencyAbbreviation", "EUR");
                settings.addProperty("active", true);
                return BackendServer.json(settings);
            }
            case "POST payment-gateway/quickpay/requestPayment": return paymentTexts(user, body, "QuickPay");
            case "GET payment-gateway/quickpay/settings": {
                JsonObject settings = new JsonObject();
                settings.addProperty("client_secret", "");
                settings.addProperty("apiKey", "qp_standin_" + merchant.get("code").getAsString());
                return BackendServer.json(settings);
            }
            case "POST payment-gateway/link/requestPayment": return paymentLink(user, body);
            case "GET survey/cache/question-item-user/multiple": return answers(store, user, query);
            case "POST survey/cache/update/multiple": return saveAnswers(store, user, body);
            case "GET survey/cache/validate-mandatory-fields": {
                JsonObject item = itemOrProduct(store, user, query.getOrDefault("itemCode", ""), -1);
                if (item == null) return notFound("item " + query.get("itemCode"));
                return BackendServer.json(new JsonPrimitive(missingAnswer(user, item, query.getOrDefault("itemUserId", "")) == null));
            }
            default: break;
        }
        Matcher m;
        if (method.equals("GET") && (m = ITEM.matcher(path)).matches()) {
            JsonObject item = item(store, m.group(1));
            // not a store item: one of the user's course products, as the app sees it
            if (item == null && (item = itemOrProduct(store, user, m.group(1), -1)) != null) return BackendServer.json(item);
            return item == null ? notFound("item " + m.group(1)) : BackendServer.json(storeItem(store, item, user));
        }
        if (method.equals("GET") && (m = SURVEY.matcher(path)).matches()) {
            JsonObject item = itemOrProduct(store, user, null, Long.parseLong(m.group(1)));
            return item == null ? notFound("item " + m.group(1)) : BackendServer.json(questions(item));
        }
        if (method.equals("GET") && (m = PRICES.matcher(path)).matches()) {
            JsonObject item = item(store, m.group(1));
            return item == null ? notFound("item " + m.group(1)) : BackendServer.json(prices(store, item));
        }
        if (method.equals("GET") && (m = ORDER.matcher(path)).matches()) {
            JsonObject order = orderBy(user, "id", m.group(1));
            return order == null ? notFound("order " + m.group(1)) : BackendServer.json(order);
        }
        if (method.equals("GET") && (m = ORDER_PAYMENTS.matcher(path)).matches()) {
            JsonObject order = orderBy(user, "orderNum", m.group(1));
            if (order == null) order = orderBy(user, "code", m.group(1));
            return order == null ? notFound("order " + m.group(1)) : BackendServer.json(order.get("payments"));
        }
        if (method.equals("POST") && (m = STRIPE_PREPARE.matcher(path)).matches()) {
            JsonObject order = orderBy(user, "code", m.group(1));
            if (order == null) return notFound("order " + m.group(1));
            // The intent id here comes from the order code, so preparing the same order twice
            // gives the same id and nothing is created at Stripe. Stripe itself gives each new
            // PaymentIntent a fresh random id.
            String intent = "pi_" + order.get("code").getAsString().replace("-", "");
            order.addProperty("stripePaymentIntent", intent);
            JsonObject secret = new JsonObject();
            secret.addProperty("client_secret", intent + "_secret_standin");
            return BackendServer.json(secret);
        }
        if (method.equals("POST") && (m = STRIPE_VALIDATE.matcher(path)).matches()) {
            JsonObject order = orderBy(user, "code", m.group(2));
            if (order == null || !order.has("stripePaymentIntent")
                    || !order.get("stripePaymentIntent").getAsString().equals(m.group(1))) {
                return BackendServer.error(400, "payment_not_found", "No such payment intent for this order");
            }
            pay(order, method(store, merchantByCode(store, order.get("merchantCode").getAsString()), "STRIPE"));
            return BackendServer.json(new JsonPrimitive("SUCCEEDED"));
        }
        if (method.equals("POST") && (m = PAYPAL_CREATE.matcher(path)).matches()) {
            JsonObject order = orderBy(user, "code", m.group(1));
            if (order == null) return notFound("order " + m.group(1));
            JsonObject payPal = new JsonObject();
            payPal.addProperty("orderId", "PAYPAL-" + order.get("orderNum").getAsString());
            payPal.addProperty("responseStatus", "CREATED");
            payPal.addProperty("labelPayPalOrderResponseTitle", "Payment received");
            payPal.addProperty("labelPayPalOrderResponseDescription", "Your PayPal payment was received.");
            payPal.addProperty("titlePaymentFailed", "Payment failed");
            payPal.addProperty("messagePaymentFailed", "The PayPal payment was not completed.");
            return BackendServer.json(payPal);
        }
        if (method.equals("POST") && path.endsWith("Check")) return checkPaymentMethod(store, user, merchant, path, body);
        return null;
    }

    // ---- items ----

    private static BackendServer.Reply itemsForSale(Store store, JsonObject user, JsonObject merchant, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        if (page < 0 || pageSize <= 0) return BackendServer.error(400, "bad_request", "page must be >= 0 and pageSize > 0");
        JsonArray forSale = new JsonArray();
        for (JsonElement e : store.get("storeItems").getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("merchantCode").getAsString().equals(merchant.get("code").getAsString())
                    && !assignedTo(item, user)) {
                forSale.add(storeItem(store, item, user));
            }
        }
        JsonArray result = new JsonArray();
        for (int i = page * pageSize; i < Math.min(forSale.size(), (page + 1) * pageSize); i++) result.add(forSale.get(i));
        JsonObject paged = new JsonObject();
        paged.add("result", result);
        paged.addProperty("total", forSale.size());
        return BackendServer.json(paged);
    }

    private static BackendServer.Reply assignedItems(Store store, JsonObject user, JsonObject merchant) {
        JsonArray assigned = new JsonArray();
        for (JsonElement e : store.get("storeItems").getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("merchantCode").getAsString().equals(merchant.get("code").getAsString()) && assignedTo(item, user)) {
                assigned.add(storeItem(store, item, user));
            }
        }
        return BackendServer.json(assigned);
    }

    private static boolean assignedTo(JsonObject item, JsonObject user) {
        return item.getAsJsonArray("assignedTo").contains(new JsonPrimitive(keycloakId(user)));
    }

    /** The app's StoreItem of a seeded item. */
    private static JsonObject storeItem(Store store, JsonObject item, JsonObject user) {
        JsonObject merchant = merchantByCode(store, item.get("merchantCode").getAsString());
        JsonObject json = new JsonObject();
        json.addProperty("id", item.get("id").getAsLong());
        json.addProperty("code", item.get("code").getAsString());
        json.addProperty("name", item.get("name").getAsString());
        json.addProperty("displayName", item.get("name").getAsString());
        json.addProperty("description", item.get("description").getAsString());
        json.addProperty("active", true);
        json.add("merchant", merchantJson(merchant));
        JsonObject type = new JsonObject();
        type.addProperty("code", item.get("itemType").getAsString().toUpperCase(Locale.ROOT));
        type.addProperty("name", item.get("itemType").getAsString());
        type.addProperty("displayName", item.get("itemType").getAsString());
        json.add("itemType", type);
        double price = item.get("price").getAsDouble();
        JsonObject active = price(merchant, item.getAsJsonArray("prices").get(0).getAsJsonObject());
        json.add("activePrice", active);
        json.addProperty("price", String.format(Locale.ROOT, "%.2f", price));
        json.addProperty("currency", "EUR");
        json.addProperty("displayFormattedPrice", money(price));
        json.addProperty("assigned", assignedTo(item, user));
        json.addProperty("hasSurveyQuestions", item.has("survey"));
        json.addProperty("allowCustomPrice", item.has("minCustomPrice"));
        if (item.has("minCustomPrice")) donation(item, json);
        return json;
    }

    private static JsonArray prices(Store store, JsonObject item) {
        JsonObject merchant = merchantByCode(store, item.get("merchantCode").getAsString());
        JsonArray prices = new JsonArray();
        for (JsonElement p : item.getAsJsonArray("prices")) prices.add(price(merchant, p.getAsJsonObject()));
        return prices;
    }

    private static JsonObject price(JsonObject merchant, JsonObject seeded) {
        JsonObject price = new JsonObject();
        price.addProperty("id", seeded.get("id").getAsLong());
        price.addProperty("amount", seeded.get("amount").getAsDouble());
        price.addProperty("description", seeded.get("description").getAsString());
        price.addProperty("displayFormattedAmount", money(seeded.get("amount").getAsDouble()));
        price.add("currency", merchant.get("currency"));
        price.add("merchant", merchantJson(merchant));
        price.add("mobValidFrom", seeded.get("validFrom"));
        price.add("mobValidTo", seeded.get("validTo"));
        price.add("validFrom", seeded.get("validFrom"));
        price.add("validTo", seeded.get("validTo"));
        price.addProperty("minQuantity", seeded.get("minQuantity").getAsInt());
        JsonObject visibility = new JsonObject();
        visibility.addProperty("name", "PUBLIC");
        visibility.addProperty("displayName", "Public");
        visibility.addProperty("description", "");
        visibility.addProperty("active", true);
        visibility.addProperty("defaultValue", true);
        price.add("visibility", visibility);
        return price;
    }

    // ---- item surveys: an item's (or a course product's) "survey" questions, answered per item user (users.<name>.storeSurveyAnswers) ----

    /** A donation (a free amount, at least minCustomPrice): its type "user" and the amounts it suggests. */
    private static void donation(JsonObject item, JsonObject json) {
        JsonObject definition = new JsonObject();
        definition.addProperty("type", "user");
        definition.addProperty("displayName", "Donation");
        definition.addProperty("description", "");
        JsonObject model = new JsonObject();
        model.addProperty("id", item.get("id").getAsLong());
        model.addProperty("code", "DONATION");
        model.add("typeDefinition", definition);
        model.addProperty("isDefaultValue", false);
        model.addProperty("pricingEnabled", false);
        model.addProperty("amountSuggestion", true);
        model.addProperty("displayName", "Donation");
        json.getAsJsonObject("itemType").add("itemTypeDefinitionModel", model);
        json.addProperty("minCustomPrice", String.format(Locale.ROOT, "%.2f", item.get("minCustomPrice").getAsDouble()));
        JsonArray suggestions = new JsonArray();
        int i = 0;
        for (JsonElement e : item.getAsJsonArray("priceSuggestions")) {
            JsonObject amount = new JsonObject();
            amount.addProperty("id", item.get("id").getAsLong() * 100 + i++);
            amount.addProperty("item_id", item.get("id").getAsLong());
            amount.addProperty("amount", String.format(Locale.ROOT, "%.2f", e.getAsDouble()));
            amount.addProperty("displayValue", money(e.getAsDouble()));
            suggestions.add(amount);
        }
        json.add("priceSuggestionList", suggestions);
    }

    /** The item's questions as the app's EAV form. */
    private static JsonArray questions(JsonObject item) {
        JsonArray form = new JsonArray();
        if (!item.has("survey")) return form;
        int position = 0;
        for (JsonElement e : item.getAsJsonArray("survey")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject type = new JsonObject();
            type.addProperty("name", q.get("type").getAsString());
            type.addProperty("displayName", q.get("type").getAsString());
            type.addProperty("description", "");
            type.addProperty("active", true);
            JsonObject attribute = new JsonObject();
            attribute.addProperty("id", q.get("id").getAsLong());
            attribute.addProperty("code", "Q" + q.get("id").getAsLong());
            attribute.addProperty("name", q.get("label").getAsString());
            attribute.addProperty("displayName", q.get("label").getAsString());
            attribute.addProperty("description", "");
            attribute.addProperty("active", true);
            attribute.addProperty("editable", true);
            attribute.addProperty("deletable", false);
            attribute.add("eavDatatype", type);
            attribute.add("mandatory", q.get("mandatory"));
            attribute.addProperty("merchantLocale", "hr");
            if (q.has("min")) attribute.add("minValueNum", q.get("min"));
            if (q.has("max")) attribute.add("maxValueNum", q.get("max"));
            if (q.has("stringLength")) attribute.add("stringLength", q.get("stringLength"));
            if (q.has("options")) {
                JsonArray options = new JsonArray();
                int id = 1;
                for (JsonElement o : q.getAsJsonArray("options")) {
                    JsonObject option = new JsonObject();
                    option.addProperty("id", q.get("id").getAsLong() * 10 + id);
                    option.addProperty("position", id++);
                    option.add("name", o);
                    option.add("displayName", o);
                    option.add("code", o);
                    options.add(option);
                }
                attribute.add("eavAttributeList", options);
            }
            attribute.addProperty("opacity", 1);
            JsonObject seededGroup = q.getAsJsonObject("group");
            JsonObject group = new JsonObject();
            group.add("id", seededGroup.get("id"));
            group.addProperty("code", "G" + seededGroup.get("id").getAsLong());
            group.add("name", seededGroup.get("name"));
            group.add("displayName", seededGroup.get("name"));
            group.addProperty("description", "");
            group.addProperty("active", true);
            group.addProperty("editable", true);
            group.addProperty("deletable", false);
            group.addProperty("multipleOccurrence", false);
            group.addProperty("minNumberOfOccurrences", 1);
            JsonObject question = new JsonObject();
            question.addProperty("id", q.get("id").getAsLong());
            question.addProperty("code", "Q" + q.get("id").getAsLong());
            question.addProperty("active", true);
            question.addProperty("position", position++);
            question.add("eavAttribute", attribute);
            question.add("eavTemplateGroup", group);
            question.add("mandatory", q.get("mandatory"));
            question.addProperty("showLabel", true);
            question.addProperty("multipleOccurrence", false);
            question.addProperty("reportAttributeOccurrence", 0);
            form.add(question);
        }
        return form;
    }

    /** The saved answers (the app's cache entries) of an item's questions for an item user. */
    private static BackendServer.Reply answers(Store store, JsonObject user, Map<String, String> query) {
        JsonObject item = itemOrProduct(store, user, query.getOrDefault("itemCode", ""), -1);
        if (item == null) return notFound("item " + query.get("itemCode"));
        String itemUserId = query.getOrDefault("itemUserId", "");
        JsonObject given = surveyAnswers(user, itemUserId);
        JsonArray cache = new JsonArray();
        if (!item.has("survey")) return BackendServer.json(cache);
        for (JsonElement e : item.getAsJsonArray("survey")) {
            JsonObject q = e.getAsJsonObject();
            String id = q.get("id").getAsString();
            if (given.has(id)) cache.add(cacheEntry(item, q, itemUserId, given.get(id).getAsString(), null));
        }
        return BackendServer.json(cache);
    }

    /**
     * Saves the posted answers (FieldValuePost: itemQuestionId, itemUserId, value). A required question left empty or a
     * number outside its range is refused: its entry comes back with an errorMsg and the answer before it stays. The
     * cart entries of the item for that item user take the new answers.
     */
    private static BackendServer.Reply saveAnswers(Store store, JsonObject user, String body) {
        JsonArray cache = new JsonArray();
        for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
            JsonObject posted = e.getAsJsonObject();
            long questionId = posted.get("itemQuestionId").getAsLong();
            JsonObject item = null, question = null;
            for (JsonElement i : itemsAndProducts(store, user)) {
                if (!i.getAsJsonObject().has("survey")) continue;
                for (JsonElement q : i.getAsJsonObject().getAsJsonArray("survey")) {
                    if (q.getAsJsonObject().get("id").getAsLong() == questionId) {
                        item = i.getAsJsonObject();
                        question = q.getAsJsonObject();
                    }
                }
            }
            if (question == null) return notFound("question " + questionId);
            String itemUserId = posted.get("itemUserId").getAsString();
            String value = posted.has("value") && !posted.get("value").isJsonNull() ? posted.get("value").getAsString().trim() : "";
            String error = refusal(question, value);
            if (error == null) surveyAnswers(user, itemUserId).addProperty(String.valueOf(questionId), value);
            cache.add(cacheEntry(item, question, itemUserId, value, error));
            for (Map.Entry<String, JsonElement> cart : carts(user).entrySet()) {
                for (JsonElement c : cart.getValue().getAsJsonArray()) {
                    JsonObject entry = c.getAsJsonObject();
                    if (String.valueOf(entry.get("code")).equals(item.get("code").toString()) && entry.has("itemUser")
                            && entry.getAsJsonObject("itemUser").get("userId").getAsString().equals(itemUserId)) {
                        entry.add("answers", answersOf(user, item, itemUserId));
                    }
                }
            }
        }
        return BackendServer.json(cache);
    }

    /** Why an answer is refused, or null. */
    private static String refusal(JsonObject question, String value) {
        if (value.isEmpty()) {
            return question.get("mandatory").getAsBoolean() ? "This answer is required" : null;
        }
        if (question.get("type").getAsString().equals("INTEGER")) {
            try {
                long number = Long.parseLong(value);
                if ((question.has("min") && number < question.get("min").getAsLong())
                        || (question.has("max") && number > question.get("max").getAsLong())) {
                    return "Enter a number from " + question.get("min").getAsLong() + " to " + question.get("max").getAsLong();
                }
            } catch (NumberFormatException e) {
                return "Enter a whole number";
            }
        }
        return null;
    }

    private static JsonObject cacheEntry(JsonObject item, JsonObject question, String itemUserId, String value, String error) {
        String type = question.get("type").getAsString();
        JsonObject entry = new JsonObject();
        entry.addProperty("itemId", item.get("id").getAsLong());
        entry.addProperty("itemQuestionId", question.get("id").getAsLong());
        entry.addProperty("itemUserId", itemUserId);
        entry.addProperty("merchantCode", item.get("merchantCode").getAsString());
        entry.add("mandatory", question.get("mandatory"));
        entry.addProperty("positionItemQuestion", 0);
        entry.addProperty("displayValue", value);
        entry.addProperty("valueToString", value);
        entry.addProperty("measurementDate", "");
        entry.addProperty("errorMsg", error);
        JsonObject form = new JsonObject();
        form.addProperty("id", item.get("id").getAsLong());
        entry.add("matchForm", form);
        JsonObject formQuestion = new JsonObject();
        formQuestion.addProperty("id", question.get("id").getAsLong());
        entry.add("formQuestion", formQuestion);
        if (type.equals("BOOLEAN") && !value.isEmpty()) entry.addProperty("valueBoolean", Boolean.parseBoolean(value));
        if (type.equals("INTEGER") && value.matches("-?\\d{1,9}")) entry.addProperty("valueInteger", Integer.parseInt(value));
        entry.addProperty("reportAttributeOccurrence", 0);
        return entry;
    }

    /** The first required question of the item that the item user hasn't answered (its label), or null. */
    private static String missingAnswer(JsonObject user, JsonObject item, String itemUserId) {
        if (!item.has("survey")) return null;
        JsonObject given = surveyAnswers(user, itemUserId);
        for (JsonElement e : item.getAsJsonArray("survey")) {
            JsonObject q = e.getAsJsonObject();
            String id = q.get("id").getAsString();
            if (q.get("mandatory").getAsBoolean() && (!given.has(id) || given.get(id).getAsString().isEmpty())) {
                return q.get("label").getAsString();
            }
        }
        return null;
    }

    /** The item user's answers to the item's questions, as a cart entry keeps them: [{question, value}]. */
    private static JsonArray answersOf(JsonObject user, JsonObject item, String itemUserId) {
        JsonObject given = surveyAnswers(user, itemUserId);
        JsonArray answers = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("survey")) {
            JsonObject q = e.getAsJsonObject();
            if (!given.has(q.get("id").getAsString())) continue;
            JsonObject answer = new JsonObject();
            answer.add("question", q.get("label"));
            answer.add("value", given.get(q.get("id").getAsString()));
            answers.add(answer);
        }
        return answers;
    }

    private static JsonObject surveyAnswers(JsonObject user, String itemUserId) {
        if (!user.has("storeSurveyAnswers")) user.add("storeSurveyAnswers", new JsonObject());
        JsonObject all = user.getAsJsonObject("storeSurveyAnswers");
        if (!all.has(itemUserId)) all.add(itemUserId, new JsonObject());
        return all.getAsJsonObject(itemUserId);
    }

    /** A donation (cart/request-add with the store item): refused below the item's minimum amount, else into the cart. */
    private static BackendServer.Reply addDonation(Store store, JsonObject user, JsonObject merchant, String body) {
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        JsonObject item = posted.has("code") && !posted.get("code").isJsonNull() ? item(store, posted.get("code").getAsString()) : null;
        if (item == null || !item.has("minCustomPrice")) return null; // a registration fee (CoursesRoutes)
        double amount;
        try {
            amount = Double.parseDouble(posted.get("price").getAsString().replace(',', '.'));
        } catch (RuntimeException e) {
            amount = -1;
        }
        double min = item.get("minCustomPrice").getAsDouble();
        if (amount < min) return BackendServer.error(400, "amount_too_low", "The minimum amount is " + money(min));
        JsonObject itemUser = posted.has("itemUser") && posted.get("itemUser").isJsonObject() ? posted.getAsJsonObject("itemUser") : null;
        if (itemUser == null || !itemUser.has("userId")) return BackendServer.error(400, "bad_request", "The item needs an item user");
        JsonObject donation = storeItem(store, item, user);
        donation.addProperty("price", String.format(Locale.ROOT, "%.2f", amount));
        donation.addProperty("displayFormattedPrice", money(amount));
        return addEntry(store, user, item.get("merchantCode").getAsString(), donation, itemUser);
    }

    /** The store's items and the user's course products (CoursesRoutes), whose questions are asked alike. */
    private static JsonArray itemsAndProducts(Store store, JsonObject user) {
        JsonArray all = new JsonArray();
        all.addAll(store.get("storeItems").getAsJsonArray());
        all.addAll(CoursesRoutes.products(user));
        return all;
    }

    /** A store item or one of the user's course products, by [code] or, with code null, by [id]. */
    private static JsonObject itemOrProduct(Store store, JsonObject user, String code, long id) {
        for (JsonElement e : itemsAndProducts(store, user)) {
            JsonObject item = e.getAsJsonObject();
            if (code == null ? item.get("id").getAsLong() == id : item.get("code").getAsString().equals(code)) return item;
        }
        return null;
    }

    // ---- carts: users.<name>.storeCart = {merchantCode: [{code, itemUser, item?}]}; "item" holds a course product
    // or a registration fee as the app sees it (a store item is built from the seed) ----

    private static JsonObject carts(JsonObject user) {
        if (!user.has("storeCart")) user.add("storeCart", new JsonObject());
        return user.getAsJsonObject("storeCart");
    }

    private static JsonObject cart(Store store, JsonObject user) {
        JsonArray merchantCarts = new JsonArray();
        for (Map.Entry<String, JsonElement> e : carts(user).entrySet()) {
            JsonArray entries = e.getValue().getAsJsonArray();
            if (entries.size() == 0) continue;
            JsonObject merchant = merchantByCode(store, e.getKey());
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonElement c : entries) {
                JsonObject entry = c.getAsJsonObject();
                JsonObject cartItem = entry.has("item") ? entry.getAsJsonObject("item").deepCopy()
                        : storeItem(store, item(store, entry.get("code").getAsString()), user);
                cartItem.add("itemUser", itemUser(entry.getAsJsonObject("itemUser")));
                items.add(cartItem);
                total += cartItem.get("price").getAsDouble();
            }
            JsonObject merchantCart = new JsonObject();
            merchantCart.addProperty("id", cartId(user, e.getKey()));
            merchantCart.add("merchant", merchantJson(merchant));
            merchantCart.add("cartItems", items);
            merchantCart.addProperty("total", String.format(Locale.ROOT, "%.2f", total));
            merchantCart.addProperty("currencyAbbreviation", "EUR");
            merchantCart.addProperty("displayFormattedAmountTotal", money(total));
            merchantCarts.add(merchantCart);
        }
        JsonObject cart = new JsonObject();
        cart.add("merchantCartItems", merchantCarts);
        return cart;
    }

    private static BackendServer.Reply addToCart(Store store, JsonObject user, JsonObject merchant, String body) {
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        String code = posted.has("code") && !posted.get("code").isJsonNull() ? posted.get("code").getAsString() : "";
        JsonObject item = item(store, code);
        // not a store item: one of the user's course products, kept in the cart as the app sees it
        JsonObject product = item != null || !posted.has("id") ? null : CoursesRoutes.product(user, posted.get("id").getAsLong(), code);
        if (item == null && product == null) return notFound("item " + code);
        JsonObject itemUser = posted.getAsJsonObject("itemUser");
        if (itemUser == null || !itemUser.has("userId")) return BackendServer.error(400, "bad_request", "The item needs an item user");
        if (product != null) {
            String missing = missingAnswer(user, product, itemUser.get("userId").getAsString());
            if (missing != null) return BackendServer.error(400, "survey_incomplete", "Answer \"" + missing + "\" first");
            product = product.deepCopy();
            product.add("referenceId", posted.get("referenceId"));
            return addEntry(store, user, product.getAsJsonObject("merchant").get("code").getAsString(), product, itemUser);
        }
        String merchantCode = item.get("merchantCode").getAsString();
        if (!carts(user).has(merchantCode)) carts(user).add(merchantCode, new JsonArray());
        JsonArray entries = carts(user).getAsJsonArray(merchantCode);
        if (indexOf(entries, item.get("code").getAsString(), itemUser.get("userId").getAsString(), -1) >= 0) {
            return BackendServer.error(400, "already_in_cart", "The item is already in the cart");
        }
        String missing = missingAnswer(user, item, itemUser.get("userId").getAsString());
        if (missing != null) return BackendServer.error(400, "survey_incomplete", "Answer \"" + missing + "\" first");
        JsonObject entry = new JsonObject();
        entry.addProperty("code", item.get("code").getAsString());
        entry.add("itemUser", itemUser);
        if (item.has("survey")) entry.add("answers", answersOf(user, item, itemUser.get("userId").getAsString()));
        entries.add(entry);
        return BackendServer.json(storeItem(store, item, user));
    }

    private static BackendServer.Reply removeFromCart(Store store, JsonObject user, JsonObject merchant, String body) {
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        String code = posted.has("code") && !posted.get("code").isJsonNull() ? posted.get("code").getAsString() : "";
        JsonObject itemUser = posted.has("itemUser") && posted.get("itemUser").isJsonObject() ? posted.getAsJsonObject("itemUser") : null;
        String userId = itemUser == null || !itemUser.has("userId") ? "" : itemUser.get("userId").getAsString();
        long id = posted.has("id") && !posted.get("id").isJsonNull() ? posted.get("id").getAsLong() : -1;
        for (Map.Entry<String, JsonElement> e : carts(user).entrySet()) {
            JsonArray entries = e.getValue().getAsJsonArray();
            int i = indexOf(entries, code, userId, id);
            // the cart's own remove button sends the item user's id alone; any entry of the item then goes
            if (i < 0 && !userId.isEmpty()) i = indexOf(entries, code, null, id);
            if (i >= 0) {
                entries.remove(i);
                return BackendServer.json(cart(store, user));
            }
        }
        return notFound("cart item " + code);
    }

    /** A registration fee (cart/request-add): an item of its own, whose id is the registration's. */
    private static BackendServer.Reply addFee(Store store, JsonObject user, JsonObject merchant, String body) {
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        if (!posted.has("referenceId") || posted.get("referenceId").isJsonNull()) return BackendServer.error(400, "bad_request", "referenceId missing");
        JsonObject itemUser = posted.has("itemUser") && posted.get("itemUser").isJsonObject() ? posted.getAsJsonObject("itemUser") : null;
        if (itemUser == null || !itemUser.has("userId")) return BackendServer.error(400, "bad_request", "The item needs an item user");
        JsonObject fee = new JsonObject();
        fee.addProperty("id", Long.parseLong(posted.get("referenceId").getAsString()));
        fee.add("code", posted.get("itemCode"));
        fee.add("name", posted.get("referenceDescription"));
        fee.add("displayName", posted.get("referenceDescription"));
        fee.add("price", posted.get("price"));
        fee.add("currency", posted.get("currency"));
        fee.add("merchant", merchantJson(merchant));
        fee.add("referenceId", posted.get("referenceId"));
        return addEntry(store, user, merchant.get("code").getAsString(), fee, itemUser);
    }

    /** Puts a course product or a fee in the user's cart at the merchant; answers the cart. */
    private static BackendServer.Reply addEntry(Store store, JsonObject user, String merchantCode, JsonObject item, JsonObject itemUser) {
        if (!carts(user).has(merchantCode)) carts(user).add(merchantCode, new JsonArray());
        JsonArray entries = carts(user).getAsJsonArray(merchantCode);
        if (indexOf(entries, item.get("code").getAsString(), itemUser.get("userId").getAsString(), item.get("id").getAsLong()) >= 0) {
            return BackendServer.error(400, "already_in_cart", "The item is already in the cart");
        }
        JsonObject entry = new JsonObject();
        entry.add("code", item.get("code"));
        entry.add("itemUser", itemUser);
        entry.add("item", item);
        if (item.has("survey")) entry.add("answers", answersOf(user, item, itemUser.get("userId").getAsString()));
        entries.add(entry);
        return BackendServer.json(cart(store, user));
    }

    /** The entry of the item [code] (a course product or fee also by its [id], unless -1) for the item user. */
    private static int indexOf(JsonArray entries, String code, String userId, long id) {
        for (int i = 0; i < entries.size(); i++) {
            JsonObject entry = entries.get(i).getAsJsonObject();
            if (entry.get("code").getAsString().equals(code)
                    && (id == -1 || !entry.has("item") || entry.getAsJsonObject("item").get("id").getAsLong() == id)
                    && (userId == null || entry.getAsJsonObject("itemUser").get("userId").getAsString().equals(userId))) {
                return i;
            }
        }
        return -1;
    }

    // ---- checkout and orders ----

    /** The checkout of the user's cart at the merchant: its items, the online payment methods and the total of each. */
    private static BackendServer.Reply checkout(Store store, JsonObject user, JsonObject merchant, String body) {
        JsonObject customer = JsonParser.parseString(body).getAsJsonObject();
        // the cart that the posted cart id names (a checkout row of the cart); without one, the headers' merchant's
        if (customer.has("merchantCartId") && !customer.get("merchantCartId").isJsonNull()) {
            String cartId = customer.get("merchantCartId").getAsString();
            merchant = null;
            for (String code : carts(user).keySet()) if (cartId(user, code).equals(cartId)) merchant = merchantByCode(store, code);
            if (merchant == null) return notFound("cart " + cartId);
        }
        JsonArray entries = carts(user).getAsJsonArray(merchant.get("code").getAsString());
        if (entries == null || entries.size() == 0) return BackendServer.error(400, "cart_empty", "The cart is empty");
        JsonObject checkout = new JsonObject();
        checkout.addProperty("code", cartId(user, merchant.get("code").getAsString()));
        checkout.add("customer", customer);
        checkout.add("checkoutItems", checkoutItems(store, user, entries));
        double base = 0, tax = 0;
        for (JsonElement e : entries) {
            JsonObject item = lineItem(store, e.getAsJsonObject());
            double price = item.get("price").getAsDouble();
            double itemBase = price / (1 + item.get("taxRate").getAsDouble() / 100);
            base += itemBase;
            tax += price - itemBase;
        }
        double total = base + tax;
        fillCommon(checkout, merchant, user);
        checkout.addProperty("amountTotalBase", round(base));
        checkout.addProperty("amountTotalTax", round(tax));
        checkout.addProperty("amountTotal", round(total));
        checkout.addProperty("displayAmountTotal", round(total));
        checkout.addProperty("displayFormattedAmountTotalBase", money(base));
        checkout.addProperty("displayFormattedAmountTotalTax", money(tax));
        checkout.addProperty("displayFormattedAmountTotal", money(total));
        checkout.addProperty("displayFormattedTransactionFeeFixed", "");
        JsonArray methods = methods(store, merchant);
        JsonArray amounts = new JsonArray();
        for (JsonElement e : methods) {
            JsonObject paymentMethod = e.getAsJsonObject();
            double fee = paymentMethod.get("transactionFeeFixed").getAsDouble();
            JsonObject amount = new JsonObject();
            amount.addProperty("amountTotal", round(total + fee));
            amount.addProperty("amountTransactionFee", fee);
            amount.addProperty("displayAmountTotal", round(total + fee));
            amount.addProperty("displayAmountTransactionFee", fee);
            amount.addProperty("displayFormattedAmountTotal", money(total + fee));
            amount.addProperty("displayFormattedAmountTransactionFee", money(fee));
            amount.add("methodType", paymentMethod.get("methodType"));
            amounts.add(amount);
        }
        checkout.add("availablePaymentMethods", methods);
        checkout.add("calculatedCheckoutAmount", amounts);
        return BackendServer.json(checkout);
    }

    /** Turns the cart into an order paid by the chosen method (nothing is paid yet) and empties the cart. */
    private static BackendServer.Reply placeOrder(Store store, JsonObject user, JsonObject merchant, String body) {
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        JsonObject chosen = posted.has("paymentMethod") && posted.get("paymentMethod").isJsonObject()
                ? posted.getAsJsonObject("paymentMethod") : null;
        if (chosen == null || !chosen.has("code")) {
            return BackendServer.error(400, "payment_method_missing", "Choose a payment method");
        }
        BackendServer.Reply reply = checkout(store, user, merchant, posted.has("customer") && posted.get("customer").isJsonObject()
                ? posted.get("customer").toString() : "{}");
        if (reply.status != 200) return reply;
        JsonObject checkout = JsonParser.parseString(reply.body).getAsJsonObject();
        merchant = merchantByCode(store, checkout.get("merchantCode").getAsString());
        JsonObject paymentMethod = method(store, merchant, chosen.get("code").getAsString());
        if (paymentMethod == null) return BackendServer.error(400, "payment_method_unknown", "No such payment method");
        double total = checkout.get("amountTotal").getAsDouble() + paymentMethod.get("transactionFeeFixed").getAsDouble();
        long id = IDS.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderNum", String.valueOf(id));
        // "<customer type>_<reference id>_<number>": the app reads the customer from the code
        order.addProperty("code", "PERSON_" + keycloakId(user) + "_" + id);
        fillCommon(order, merchant, user);
        order.add("orderItemList", checkout.get("checkoutItems"));
        order.add("paymentMethodModel", paymentMethod);
        order.add("requestPaymentLinkAt", paymentMethod.get("requestPaymentLinkAt"));
        order.addProperty("amountTransactionFee", paymentMethod.get("transactionFeeFixed").getAsDouble());
        order.addProperty("displayFormattedAmountTransactionFee", money(paymentMethod.get("transactionFeeFixed").getAsDouble()));
        order.addProperty("amountTotal", round(total));
        order.addProperty("displayAmountTotal", round(total));
        order.add("amountTotalBase", checkout.get("amountTotalBase"));
        order.add("amountTotalTax", checkout.get("amountTotalTax"));
        order.add("displayFormattedAmountTotalBase", checkout.get("displayFormattedAmountTotalBase"));
        order.add("displayFormattedAmountTotalTax", checkout.get("displayFormattedAmountTotalTax"));
        order.addProperty("displayFormattedAmountTotal", money(total));
        order.addProperty("orderDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        order.addProperty("documentDate", order.get("orderDate").getAsString().replace("Z", ".000Z"));
        order.add("payments", new JsonArray());
        setPaid(order, 0);
        // newest first, as My orders lists them
        JsonArray orders = new JsonArray();
        orders.add(order);
        orders.addAll(orders(user));
        user.add("orders", orders);
        carts(user).add(merchant.get("code").getAsString(), new JsonArray());

        JsonObject placed = order.deepCopy();
        placed.add("methodType", paymentMethod.get("methodType"));
        JsonObject ref = new JsonObject();
        for (String key : new String[] {"id", "code", "orderNum", "merchantCode", "customerCode"}) ref.add(key, order.get(key));
        placed.add("order", ref);
        placed.addProperty("orderChanged", false);
        placed.addProperty("labelSalesOrderPlaceTitle", "Order placed");
        placed.addProperty("labelSalesOrderPlaceSuccess", "Your order " + id + " has been placed.");
        placed.addProperty("labelSalesOrderPlaceManualHint", "Your order " + id + " has been placed. Please pay "
                + money(total) + " by bank transfer with the reference " + id + ".");
        placed.addProperty("labelSalesOrderPlaceFailedTitle", "Payment failed");
        placed.addProperty("labelSalesOrderPlaceFailedDescription", "The order " + id + " is placed but not paid.");
        return BackendServer.json(placed);
    }

    /**
     * The payment method chosen again for an existing order (the path is the method's requestPaymentLinkAt and "Check"):
     * the order, with the method, ready for its payment; orderChanged when the remaining amount the app pays is no longer
     * the order's (a payment was recorded since the app loaded it).
     */
    private static BackendServer.Reply checkPaymentMethod(Store store, JsonObject user, JsonObject merchant, String path, String body) {
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        JsonObject order = posted.has("id") ? orderBy(user, "id", posted.get("id").getAsString()) : null;
        if (order == null) return notFound("order");
        if ("PAID".equals(order.getAsJsonObject("orderStatusType").get("nameCode").getAsString())) {
            return BackendServer.error(400, "order_paid", "The order is paid");
        }
        JsonObject paymentMethod = null;
        for (JsonElement e : methods(store, merchantByCode(store, order.get("merchantCode").getAsString()))) {
            JsonElement link = e.getAsJsonObject().get("requestPaymentLinkAt");
            if (!link.isJsonNull() && path.equals(API + link.getAsString().replaceFirst("^/", "") + "Check")) paymentMethod = e.getAsJsonObject();
        }
        if (paymentMethod == null) return BackendServer.error(400, "payment_method_unknown", "No such payment method");
        order.add("paymentMethodModel", paymentMethod);
        order.add("requestPaymentLinkAt", paymentMethod.get("requestPaymentLinkAt"));
        JsonObject checked = order.deepCopy();
        JsonObject ref = new JsonObject();
        for (String key : new String[] {"id", "code", "orderNum", "merchantCode", "customerCode"}) ref.add(key, order.get(key));
        checked.add("order", ref);
        checked.add("methodType", paymentMethod.get("methodType"));
        double left = order.get("amountLeft").getAsDouble();
        double asked = posted.has("amountLeft") && !posted.get("amountLeft").isJsonNull() ? posted.get("amountLeft").getAsDouble() : left;
        checked.addProperty("orderChanged", Math.abs(asked - left) > 0.005);
        String num = order.get("orderNum").getAsString();
        checked.addProperty("labelSalesOrderPlaceTitle", "Payment of order " + num);
        checked.addProperty("labelSalesOrderPlaceSuccess", "The payment of " + money(left) + " for order " + num + " is on its way.");
        checked.addProperty("labelSalesOrderPlaceManualHint", "Please pay " + money(left) + " by bank transfer with the reference " + num + ".");
        checked.addProperty("labelSalesOrderPlaceFailedTitle", "Payment failed");
        checked.addProperty("labelSalesOrderPlaceFailedDescription", "The order " + num + " is not paid.");
        checked.addProperty("messageSalesChangedRemainingAmountTitle", "The order has changed");
        checked.addProperty("messageSalesChangedRemainingAmountMsg", "Order " + num + " now has " + money(left) + " left to pay, not "
                + money(asked) + ".");
        return BackendServer.json(checked);
    }

    private static BackendServer.Reply paymentTexts(JsonObject user, String body, String what) {
        JsonObject order = orderOf(user, body);
        if (order == null) return notFound("order");
        JsonObject texts = new JsonObject();
        texts.addProperty("value", what.equals("QuickPay") ? "quickpay-standin:" + order.get("code").getAsString() : "");
        texts.addProperty("redirectMode", "MOBILE");
        texts.addProperty("titlePaymentSuccess", "Payment successful");
        texts.addProperty("messagePaymentSuccess", "The order " + order.get("orderNum").getAsString() + " is paid.");
        texts.addProperty("titlePaymentFailed", "Payment failed");
        texts.addProperty("messagePaymentFailed", what + ": the order " + order.get("orderNum").getAsString() + " is not paid.");
        return BackendServer.json(texts);
    }

    private static BackendServer.Reply paymentLink(JsonObject user, String body) {
        JsonObject order = orderOf(user, body);
        if (order == null) return notFound("order");
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        String redirect = posted.has("redirectAbsolutePath") && !posted.get("redirectAbsolutePath").isJsonNull()
                ? posted.get("redirectAbsolutePath").getAsString() : "";
        JsonObject link = new JsonObject();
        link.addProperty("value", redirect + "payment/" + order.get("code").getAsString());
        link.addProperty("redirectMode", "BROWSER");
        link.addProperty("titlePaymentSuccess", "Payment successful");
        link.addProperty("messagePaymentSuccess", "The order is paid.");
        link.addProperty("titlePaymentFailed", "Payment failed");
        link.addProperty("messagePaymentFailed", "The order is not paid.");
        link.addProperty("initialBrowserPaymentTitle", "Pay in the browser");
        link.addProperty("completingBrowserPaymentTitle", "Complete the payment in the browser");
        link.addProperty("browserPaymentDescription", "The payment page of order " + order.get("orderNum").getAsString() + " opens in the browser.");
        return BackendServer.json(link);
    }

    /** The user's order that a posted checkout names (its order's code, or its own code). */
    private static JsonObject orderOf(JsonObject user, String body) {
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        if (posted.has("order") && posted.get("order").isJsonObject() && posted.getAsJsonObject("order").has("code")) {
            return orderBy(user, "code", posted.getAsJsonObject("order").get("code").getAsString());
        }
        return posted.has("code") ? orderBy(user, "code", posted.get("code").getAsString()) : null;
    }

    private static void pay(JsonObject order, JsonObject paymentMethod) {
        double left = order.get("amountLeft").getAsDouble();
        JsonObject payment = new JsonObject();
        payment.addProperty("id", IDS.incrementAndGet());
        payment.addProperty("paymentDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        payment.add("paymentMethodModel", paymentMethod);
        payment.addProperty("amountTotal", left);
        payment.addProperty("displayFormattedAmountTotal", money(left));
        order.getAsJsonArray("payments").add(payment);
        setPaid(order, order.get("amountPaid").getAsDouble() + left);
    }

    private static void setPaid(JsonObject order, double paid) {
        double total = order.get("amountTotal").getAsDouble();
        order.addProperty("amountPaid", round(paid));
        order.addProperty("amountLeft", round(total - paid));
        order.addProperty("displayFormattedAmountPaid", money(paid));
        order.addProperty("displayFormattedAmountBalance", money(paid));
        order.addProperty("displayFormattedAmountLeft", money(total - paid));
        String status = paid >= total - 0.005 ? "PAID" : paid > 0 ? "PARTIALLY_PAID" : "UNPAID";
        JsonObject type = new JsonObject();
        type.addProperty("id", status.equals("PAID") ? 3 : status.equals("UNPAID") ? 1 : 2);
        type.addProperty("code", "INSTANCE_" + status);
        type.addProperty("nameCode", status);
        type.addProperty("name", status);
        type.addProperty("displayName", status.equals("PAID") ? "Paid" : status.equals("UNPAID") ? "Unpaid" : "Partially paid");
        type.addProperty("active", true);
        type.addProperty("editable", false);
        type.addProperty("deletable", "false");
        type.addProperty("color", status.equals("PAID") ? "#2E7D32" : "#C62828");
        order.add("orderStatusType", type);
    }

    private static void fillCommon(JsonObject checkout, JsonObject merchant, JsonObject user) {
        JsonObject member = user.getAsJsonObject("member");
        checkout.add("merchant", merchantJson(merchant));
        checkout.addProperty("merchantCode", merchant.get("code").getAsString());
        checkout.addProperty("merchantName", merchant.get("displayName").getAsString());
        checkout.addProperty("merchantEmail", merchant.get("email").getAsString());
        checkout.addProperty("customerCode", "PERSON_" + keycloakId(user));
        checkout.add("customerName", member.get("displayName"));
        checkout.add("customerEmail", member.get("email"));
        checkout.addProperty("currencyAbbreviation", "EUR");
        checkout.add("currency", merchant.get("currency"));
        checkout.addProperty("showTax", true);
        if (!checkout.has("orderStatusType")) {
            JsonObject type = new JsonObject();
            type.addProperty("code", "INSTANCE_CHECKOUT");
            type.addProperty("nameCode", "CHECKOUT");
            type.addProperty("displayName", "Checkout");
            checkout.add("orderStatusType", type);
        }
    }

    /** The seeded store item of a cart entry, or for a course product or fee its id, code, name and price, untaxed. */
    private static JsonObject lineItem(Store store, JsonObject entry) {
        if (!entry.has("item")) return item(store, entry.get("code").getAsString());
        JsonObject kept = entry.getAsJsonObject("item");
        JsonObject item = new JsonObject();
        for (String key : new String[] {"id", "code", "price"}) item.add(key, kept.get(key));
        item.add("name", kept.get("displayName"));
        item.addProperty("taxRate", 0.0);
        return item;
    }

    private static JsonArray checkoutItems(Store store, JsonObject user, JsonArray entries) {
        JsonArray items = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject item = lineItem(store, entry);
            double price = item.get("price").getAsDouble();
            double rate = item.get("taxRate").getAsDouble();
            double base = price / (1 + rate / 100);
            JsonObject line = new JsonObject();
            line.addProperty("id", item.get("id").getAsLong());
            line.addProperty("itemId", item.get("id").getAsLong());
            line.addProperty("code", item.get("code").getAsString());
            line.addProperty("itemCode", item.get("code").getAsString());
            line.addProperty("name", item.get("name").getAsString());
            line.addProperty("itemName", item.get("name").getAsString());
            line.add("itemUser", itemUser(entry.getAsJsonObject("itemUser")));
            line.addProperty("quantity", 1);
            line.addProperty("price", price);
            line.addProperty("amount", price);
            line.addProperty("amountBase", round(base));
            line.addProperty("amountTax", round(price - base));
            line.addProperty("taxRate", rate);
            line.addProperty("displayFormattedAmountBase", money(base));
            line.addProperty("displayFormattedAmountTax", money(price - base));
            line.addProperty("displayFormattedPrice", money(price));
            line.addProperty("displayFormattedAmount", money(price));
            line.addProperty("hasSurveyQuestions", item.has("survey"));
            items.add(line);
        }
        return items;
    }

    // ---- data ----

    private static JsonArray orders(JsonObject user) {
        if (!user.has("orders")) user.add("orders", new JsonArray());
        return user.getAsJsonArray("orders");
    }

    /** The user's order (placed in the store, a course's or a registration's) whose [key] is [value]. */
    private static JsonObject orderBy(JsonObject user, String key, String value) {
        for (JsonElement e : orders(user)) {
            JsonObject order = e.getAsJsonObject();
            if (order.has(key) && order.get(key).getAsString().equals(value)) return order;
        }
        return null;
    }

    private static JsonArray methods(Store store, JsonObject merchant) {
        JsonArray methods = new JsonArray();
        for (JsonElement e : store.get("storePaymentMethods").getAsJsonArray()) {
            JsonObject seeded = e.getAsJsonObject();
            if (!seeded.get("merchantCode").getAsString().equals(merchant.get("code").getAsString())) continue;
            JsonObject method = seeded.deepCopy();
            method.remove("merchantCode");
            method.addProperty("active", true);
            method.addProperty("currencyAbbreviation", "EUR");
            method.addProperty("transactionFeeEnabled", seeded.get("transactionFeeFixed").getAsDouble() > 0);
            method.addProperty("displayFormattedTransactionFeeFixed", money(seeded.get("transactionFeeFixed").getAsDouble()));
            JsonObject type = new JsonObject();
            type.addProperty("name", seeded.get("name").getAsString());
            type.addProperty("code", seeded.get("code").getAsString());
            type.addProperty("displayName", seeded.get("displayName").getAsString());
            method.add("methodType", type);
            if (!method.has("requestPaymentLinkAt")) method.add("requestPaymentLinkAt", JsonNull.INSTANCE);
            methods.add(method);
        }
        return methods;
    }

    private static JsonObject method(Store store, JsonObject merchant, String code) {
        for (JsonElement e : methods(store, merchant)) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject item(Store store, String code) {
        for (JsonElement e : store.get("storeItems").getAsJsonArray()) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The merchant that the request's X-Merchant-Code or X-Merchant-Api-Key names (by code or API key); else the first. */
    private static JsonObject merchant(Store store, Headers headers) {
        JsonArray merchants = store.get("storeMerchants").getAsJsonArray();
        for (String header : new String[] {"X-Merchant-Code", "X-Merchant-Api-Key"}) {
            String value = headers == null ? null : headers.getFirst(header);
            for (JsonElement e : merchants) {
                JsonObject merchant = e.getAsJsonObject();
                if (value != null && (value.equals(merchant.get("code").getAsString()) || value.equals(merchant.get("apiKey").getAsString()))) {
                    return merchant;
                }
            }
        }
        return merchants.get(0).getAsJsonObject();
    }

    private static JsonObject merchantByCode(Store store, String code) {
        for (JsonElement e : store.get("storeMerchants").getAsJsonArray()) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no merchant " + code);
    }

    private static JsonObject merchantJson(JsonObject merchant) {
        JsonObject json = merchant.deepCopy();
        json.remove("apiKey");
        return json;
    }

    private static JsonObject itemUser(JsonObject posted) {
        JsonObject itemUser = posted.deepCopy();
        String first = posted.has("firstName") ? posted.get("firstName").getAsString() : "";
        String last = posted.has("lastName") ? posted.get("lastName").getAsString() : "";
        itemUser.addProperty("displayName", (first + " " + last).trim());
        return itemUser;
    }

    private static String cartId(JsonObject user, String merchantCode) {
        return "CART_" + keycloakId(user) + "_" + merchantCode;
    }

    private static String keycloakId(JsonObject user) {
        JsonObject member = user.getAsJsonObject("member");
        return member == null || !member.has("keycloakId") ? "" : member.get("keycloakId").getAsString();
    }

    private static BackendServer.Reply notFound(String what) {
        return BackendServer.error(404, "not_found", "No " + what);
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static String money(double amount) {
        return String.format(Locale.GERMANY, "%.2f EUR", amount);
    }
}
