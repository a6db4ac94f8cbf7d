// Part of the backend stand-in: the course cart. It keeps the cart's courses (the seed's, then those added, less
// those removed, each selected or not), lists them with the title, cover and price of the course's own detail, counts
// them, prices the selected ones and places the order of the courses checked out, with their total.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class Cart {

    private static final String ITEMS = "jcourse_v2_course_shoppingCart_items";
    private static final String DETAIL = "jcourse_v2_course_detail_getDetailAll";

    /** The cart's entries, {course_id, selected, create_time}, oldest first; the seed's items until the first call. */
    private JsonArray entries;

    static void register(Map<String, StubServer.Work> works) {
        Cart cart = new Cart();
        works.put("jcourse_v2_course_shoppingCart_add", cart::add);
        works.put("jcourse_v2_course_shoppingCart_remove", cart::remove);
        works.put("jcourse_v2_course_shoppingCart_selected", cart::select);
        works.put(ITEMS, cart::items);
        works.put("jcourse_v2_course_shoppingCart_nums", cart::nums);
        works.put("jcourse_v2_course_shoppingCart_calculatePrice", cart::calculate);
        works.put("jcourse_v2_course_order_price", cart::orderPrice);
        works.put("jcourse_v2_course_shoppingCart_order_place", cart::place);
    }

    private JsonArray entries(StubServer server) {
        if (entries == null) {
            JsonElement seed = server.value(ITEMS);
            entries = seed != null && seed.isJsonArray() ? seed.getAsJsonArray().deepCopy() : new JsonArray();
        }
        return entries;
    }

    private JsonObject entry(StubServer server, String courseId) {
        for (JsonElement e : entries(server)) {
            if (courseId.equals(e.getAsJsonObject().get("course_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A course put into the cart (once), selected. */
    private JsonElement add(StubServer server, String method, JsonObject request, JsonElement found) {
        String id = text(request.get("course_id"));
        if (id != null && entry(server, id) == null) {
            JsonObject e = new JsonObject();
            e.addProperty("course_id", id);
            e.addProperty("selected", true);
            e.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            entries(server).add(e);
        }
        return found;
    }

    private JsonElement remove(StubServer server, String method, JsonObject request, JsonElement found) {
        for (JsonElement id : list(request.get("course_ids"))) {
            JsonObject e = entry(server, id.getAsString());
            if (e != null) {
                entries.remove(e);
            }
        }
        return found;
    }

    private JsonElement select(StubServer server, String method, JsonObject request, JsonElement found) {
        boolean selected = request.has("selected") && request.get("selected").isJsonPrimitive() && request.get("selected").getAsBoolean();
        for (JsonElement id : list(request.get("course_ids"))) {
            JsonObject e = entry(server, id.getAsString());
            if (e != null) {
                e.addProperty("selected", selected);
            }
        }
        return found;
    }

    /** The cart's courses in one group of the normal kind, each with its course's title, cover and price. */
    private JsonElement items(StubServer server, String method, JsonObject request, JsonElement found) {
        JsonArray courses = new JsonArray();
        for (JsonElement e : entries(server)) {
            String id = e.getAsJsonObject().get("course_id").getAsString();
            JsonObject course = course(server, id);
            JsonObject item = new JsonObject();
            item.addProperty("course_id", id);
            item.add("course_name", info(course, "course_info", "title"));
            item.add("course_image", info(course, "course_info", "course_image_url"));
            item.addProperty("course_url", "/learns/" + id);
            item.add("create_time", e.getAsJsonObject().get("create_time"));
            item.addProperty("price", price(course));
            item.addProperty("course_price", price(course));
            item.addProperty("member_price", memberPrice(course));
            item.add("selected", e.getAsJsonObject().get("selected"));
            item.addProperty("status", 1);
            item.addProperty("in_full_reduction", false);
            item.addProperty("editSelected", false);
            item.addProperty("can_remove", true);
            item.addProperty("can_select", true);
            courses.add(item);
        }
        JsonArray groups = new JsonArray();
        if (courses.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("type", 2);
            group.add("courses", courses);
            groups.add(group);
        }
        return groups;
    }

    private JsonElement nums(StubServer server, String method, JsonObject request, JsonElement found) {
        JsonObject nums = new JsonObject();
        nums.addProperty("valid_num", entries(server).size());
        nums.addProperty("unpaid_balance_num", 0);
        return nums;
    }

    /** The price of the courses asked for: each one's, and their sum (no discount: the seed gives none). */
    private JsonElement calculate(StubServer server, String method, JsonObject request, JsonElement found) {
        JsonObject answer = copy(found);
        JsonArray infos = new JsonArray();
        long total = 0;
        for (JsonElement c : list(request.get("courses"))) {
            String id = c.getAsJsonObject().get("course_id").getAsString();
            JsonObject course = course(server, id);
            JsonObject info = new JsonObject();
            info.addProperty("course_id", id);
            info.addProperty("course_price", price(course));
            info.addProperty("price", price(course));
            info.addProperty("member_price", memberPrice(course));
            infos.add(info);
            total += amount(course);
        }
        answer.add("infos", infos);
        answer.addProperty("origin_price", String.valueOf(total));
        answer.addProperty("price", String.valueOf(total));
        return answer;
    }

    /** The checkout page: the cart's selected courses as products, and their total. */
    private JsonElement orderPrice(StubServer server, String method, JsonObject request, JsonElement found) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : entries(server)) {
            if (e.getAsJsonObject().get("selected").getAsBoolean()) {
                ids.add(e.getAsJsonObject().get("course_id"));
            }
        }
        JsonObject answer = copy(found);
        JsonArray details = details(server, ids);
        answer.add("details", details);
        answer.addProperty("total_price", total(details));
        answer.addProperty("optimal_price", total(details));
        return answer;
    }

    /** The order of the courses checked out (by their ids; prices from the courses' data), its charge their total. */
    private JsonElement place(StubServer server, String method, JsonObject request, JsonElement found) {
        JsonArray ids = new JsonArray();
        for (JsonElement d : list(request.get("details"))) {
            ids.add(d.getAsJsonObject().get("course_id"));
        }
        JsonObject order = copy(found);
        JsonArray details = details(server, ids);
        order.add("details", details);
        order.addProperty("total_price", total(details));
        JsonObject pingpp = order.has("pingpp_obj") ? order.getAsJsonObject("pingpp_obj") : null;
        if (pingpp != null && pingpp.has("charge") && pingpp.get("charge").isJsonObject()) {
            pingpp.getAsJsonObject("charge").addProperty("amount", total(details));
        }
        return order;
    }

    private static JsonArray details(StubServer server, JsonArray ids) {
        JsonArray details = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject course = course(server, id.getAsString());
            JsonObject d = new JsonObject();
            d.add("course_id", id);
            d.add("course_title", info(course, "course_info", "title"));
            d.add("category_id", info(course, "course_info", "category_id"));
            d.add("image_url", info(course, "course_info", "course_image_url"));
            d.add("product_id", info(course, "product_info", "id"));
            d.addProperty("price", amount(course));
            d.addProperty("full_reduction_price", amount(course));
            details.add(d);
        }
        return details;
    }

    private static long total(JsonArray details) {
        long total = 0;
        for (JsonElement d : details) {
            total += d.getAsJsonObject().get("price").getAsLong();
        }
        return total;
    }

    /** A course's base info, from the detail the backend serves for it (its own seed, else the one of every course). */
    private static JsonObject course(StubServer server, String id) {
        JsonElement detail = server.keyed(DETAIL, id);
        detail = detail != null ? detail : server.value(DETAIL);
        JsonElement base = detail != null && detail.isJsonObject() ? detail.getAsJsonObject().get("course_base_info") : null;
        return base != null && base.isJsonObject() ? base.getAsJsonObject() : new JsonObject();
    }

    private static JsonElement info(JsonObject course, String part, String field) {
        JsonElement p = course.get(part);
        JsonElement v = p != null && p.isJsonObject() ? p.getAsJsonObject().get(field) : null;
        return v == null ? JsonNull.INSTANCE : v;
    }

    private static long amount(JsonObject course) {
        JsonElement p = info(course, "product_info", "price");
        return p.isJsonNull() ? 0 : p.getAsLong();
    }

    private static String price(JsonObject course) {
        return String.valueOf(amount(course));
    }

    /** The member price, when the course has one. */
    private static String memberPrice(JsonObject course) {
        JsonElement p = info(course, "product_info", "member_price");
        return p.isJsonNull() || p.getAsLong() == 0 ? null : p.getAsString();
    }

    private static JsonObject copy(JsonElement found) {
        return found != null && found.isJsonObject() ? found.getAsJsonObject().deepCopy() : new JsonObject();
    }

    private static JsonArray list(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonElement e) {
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }
}
