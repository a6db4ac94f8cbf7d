// Part of the backend stand-in: the consultant list's filters and order. The list keeps the seed's consultants that
// fit the query: each of their fields named as a query field (gender, scope) holds one of its comma-separated values
// ("all" asks for none), their cities ("province,city,region") hold the province, city and region asked, and their
// price lies from gtPrice to ltPrice; sortType 1 orders them by price low to high, 2 high to low.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Consultants {

    private static final String LIST = "capi_consultation_consultants_list_v2";
    private static final String[] PLACES = {"provinceName", "cityName", "regionName"};

    private Consultants() {
    }

    static void register(Map<String, StubServer.Work> works) {
        works.put(LIST, (server, method, request, found) -> found.isJsonObject() ? filtered(found.getAsJsonObject(), request) : found);
    }

    private static JsonObject filtered(JsonObject page, JsonObject query) {
        List<JsonObject> kept = new ArrayList<>();
        JsonElement consultants = page.get("consultants");
        for (JsonElement c : consultants != null && consultants.isJsonArray() ? consultants.getAsJsonArray() : new JsonArray()) {
            if (c.isJsonObject() && fits(c.getAsJsonObject(), query)) {
                kept.add(c.getAsJsonObject());
            }
        }
        String sort = query.has("sortType") ? query.get("sortType").getAsString() : "";
        if (sort.equals("1") || sort.equals("2")) {
            kept.sort(Comparator.comparingDouble(Consultants::price));
            if (sort.equals("2")) {
                Collections.reverse(kept);
            }
        }
        JsonArray list = new JsonArray();
        kept.forEach(list::add);
        JsonObject out = page.deepCopy();
        out.add("consultants", list);
        return out;
    }

    private static boolean fits(JsonObject consultant, JsonObject query) {
        for (Map.Entry<String, JsonElement> e : query.entrySet()) {
            if (consultant.has(e.getKey()) && !holds(consultant.get(e.getKey()), Arrays.asList(e.getValue().getAsString().split(",")))) {
                return false;
            }
        }
        for (int i = 0; i < PLACES.length; i++) {
            final int level = i;
            String asked = query.has(PLACES[i]) ? query.get(PLACES[i]).getAsString() : "";
            if (!asked.isEmpty() && texts(consultant.get("cities")).stream()
                    .noneMatch(city -> city.split(",").length > level && city.split(",")[level].trim().equals(asked))) {
                return false;
            }
        }
        double price = price(consultant);
        return !(query.has("gtPrice") && price < query.get("gtPrice").getAsDouble())
                && !(query.has("ltPrice") && price > query.get("ltPrice").getAsDouble());
    }

    /** Whether a consultant's field (a value or a list) holds one of the values asked; "all" (no preference) and "" (none) rule no one out. */
    static boolean holds(JsonElement held, List<String> asked) {
        return asked.isEmpty() || asked.contains("all") || asked.contains("") || texts(held).stream().anyMatch(asked::contains);
    }

    private static double price(JsonObject consultant) {
        JsonElement p = consultant.get("consultationPrice");
        return p != null && p.isJsonPrimitive() ? p.getAsDouble() : 0;
    }

    private static List<String> texts(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(v -> out.addAll(texts(v)));
        } else if (e != null && e.isJsonPrimitive()) {
            out.add(e.getAsString());
        }
        return out;
    }
}
