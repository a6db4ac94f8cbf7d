// Part of the backend stand-in: a test's report and a general scale's reports, each scored from the answers the app
// handed in (the sum of their scores) and given the title and texts of the seed's score range that the sum falls in.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class Testing {

    private static final String ANSWER = "xlcp_v1_testing_answer";
    private static final String REPORT = "xlcp_v1_testing_report";
    private static final String MULTI_SUBMIT = "xlcp_v1_testing_multi_submit";
    private static final String MULTI_REPORTS = "xlcp_v1_testing_multi_reports";

    private Testing() {
    }

    static void register(Map<String, StubServer.Work> works) {
        works.put(REPORT, Testing::report);
        works.put(MULTI_REPORTS, Testing::multiReports);
    }

    /** GET with the testing_id: the seed's report of that test, its result made from the test's last answers. */
    private static JsonElement report(StubServer server, String method, JsonObject request, JsonElement found) {
        JsonObject answers = null;
        for (JsonElement e : server.sent(ANSWER)) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("answers") && same(a, request, "testing_id")) {
                answers = a.getAsJsonObject("answers");
            }
        }
        if (answers == null || found == null || !found.isJsonObject() || !same(found.getAsJsonObject(), request, "testing_id")) {
            return JsonNull.INSTANCE;   // no report for a test not taken, nor for one the seed does not hold
        }
        JsonObject report = found.deepCopy().getAsJsonObject();
        JsonObject result = report.getAsJsonObject("result");
        JsonArray ranges = result.getAsJsonArray("score_ranges");
        int score = sum(answers);
        result.addProperty("score", score);
        result.addProperty("total_score", top(ranges));
        int i = rangeOf(ranges, score);
        if (i >= 0) {
            JsonObject range = ranges.get(i).getAsJsonObject();
            result.add("title", range.get("title"));
            result.add("evaluate", range.get("evaluate"));
            result.add("diagnosis", range.get("diagnosis"));
        }
        return report;
    }

    /** POST {"testings":[{order_id, testing_id}]}: the seed's report of each testing handed in, with its global score. */
    private static JsonElement multiReports(StubServer server, String method, JsonObject request, JsonElement found) {
        JsonArray out = new JsonArray();
        if (found == null || !found.isJsonArray() || !request.has("testings")) {
            return out;
        }
        List<JsonElement> submits = server.sent(MULTI_SUBMIT);
        for (JsonElement t : request.getAsJsonArray("testings")) {
            JsonObject answers = null;
            for (JsonElement s : submits) {
                for (JsonElement a : s.getAsJsonObject().getAsJsonArray("answer_list")) {
                    if (same(a.getAsJsonObject(), t.getAsJsonObject(), "testing_id")) {
                        answers = a.getAsJsonObject().getAsJsonObject("answers");
                    }
                }
            }
            for (JsonElement r : found.getAsJsonArray()) {
                if (answers != null && same(r.getAsJsonObject(), t.getAsJsonObject(), "testing_id")) {
                    JsonObject report = r.deepCopy().getAsJsonObject();
                    JsonArray ranges = report.getAsJsonArray("score_ranges");
                    int score = sum(answers);
                    JsonObject global = new JsonObject();
                    global.addProperty("score", score);
                    global.addProperty("min_score", ranges.get(0).getAsJsonObject().get("min_score").getAsInt());
                    global.addProperty("max_score", top(ranges));
                    int i = rangeOf(ranges, score);
                    if (i >= 0) {
                        JsonObject range = ranges.get(i).getAsJsonObject();
                        global.addProperty("score_index", i);
                        global.add("score_title", range.get("title"));
                        global.add("evaluate", range.get("evaluate"));
                        global.add("diagnosis", range.get("diagnosis"));
                    }
                    report.add("global_score", global);
                    out.add(report);
                }
            }
        }
        return out;
    }

    /** Whether both objects have the field with the same text (a query's "101" is the body's "101"). */
    private static boolean same(JsonObject a, JsonObject b, String field) {
        JsonElement x = a.get(field);
        JsonElement y = b.get(field);
        return x != null && y != null && x.isJsonPrimitive() && y.isJsonPrimitive() && x.getAsString().equals(y.getAsString());
    }

    /** The sum of the scores of the answers ({"question id": {"choice_id", "score"}}), unanswered ones left out. */
    private static int sum(JsonObject answers) {
        int sum = 0;
        for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("score")) {
                sum += e.getValue().getAsJsonObject().get("score").getAsInt();
            }
        }
        return sum;
    }

    /** The highest score of the ranges: the test's total. */
    private static int top(JsonArray ranges) {
        int top = 0;
        for (JsonElement r : ranges) {
            top = Math.max(top, r.getAsJsonObject().get("max_score").getAsInt());
        }
        return top;
    }

    /** The index of the range that holds the score, both ends included; -1 if none does. */
    private static int rangeOf(JsonArray ranges, int score) {
        for (int i = 0; i < ranges.size(); i++) {
            JsonObject range = ranges.get(i).getAsJsonObject();
            if (range.get("min_score").getAsInt() <= score && score <= range.get("max_score").getAsInt()) {
                return i;
            }
        }
        return -1;
    }
}
