// Part of the backend stand-in: the recommendations made from a questionnaire's answers. Consultant matching picks
// the seed's consultants that fit the values chosen (the others as similar ones), headed by the chosen options'
// titles; the course quiz's recommended courses are the seed's courses that fit every value chosen, and their page
// says subscribed as the last subscribe or cancel sent says.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Recommend {

    private static final String MATCH_ANSWER = "capi_consultation_consultants_recommend_answer";
    private static final String MATCH_QUESTIONS = "capi_consultation_consultants_recommend_question";
    private static final String CONSULTANTS = "capi_consultation_consultants_list_v2";
    private static final String QUIZ_ANSWER = "capi_answerQuestion_answer";
    private static final String QUIZ_QUESTIONS = "capi_answerQuestion_list";
    private static final String PAGE = "jcourse_v1_course_recommend_page";

    private Recommend() {
    }

    static void register(Map<String, StubServer.Work> works) {
        works.put(MATCH_ANSWER, (server, method, request, found) -> match(server, request));
        // the last matching handed in; before any, the seed's (an earlier one)
        works.put("capi_consultation_consultants_recommend_result", (server, method, request, found) -> {
            List<JsonElement> sent = server.sent(MATCH_ANSWER);
            return sent.isEmpty() ? found : match(server, sent.get(sent.size() - 1).getAsJsonObject());
        });
        works.put(QUIZ_ANSWER, (server, method, request, found) -> {
            if (!isQuiz(request)) {
                return found;
            }
            JsonArray ids = new JsonArray();
            for (JsonElement course : server.value(PAGE) == null ? new JsonArray() : courses(server.value(PAGE), request)) {
                ids.add(course.getAsJsonObject().get("course_id"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ids", String.join(",", texts(ids)));
            answer.add("recommendTips", titles(server.value(QUIZ_QUESTIONS), request));
            return answer;
        });
        // subscribed to the recommendations: null until a subscribe or cancel is sent (the seed says), then that one
        Boolean[] subscribed = {null};
        works.put("jcourse_v1_course_recommend_subscribe", (server, method, request, found) -> {
            subscribed[0] = true;
            return found;
        });
        works.put("jcourse_v1_course_recommend_cancelSubscribe", (server, method, request, found) -> {
            subscribed[0] = false;
            return found;
        });
        works.put("jcourse_v1_course_recommend_info", (server, method, request, found) -> {
            if (subscribed[0] == null || !found.isJsonObject()) {
                return found;
            }
            JsonObject info = found.getAsJsonObject().deepCopy();
            info.addProperty("has_subscribe", subscribed[0]);
            return info;
        });
        // the page of courses that fit the last quiz handed in; before any, all of the seed's
        works.put(PAGE, (server, method, request, found) -> {
            List<JsonElement> sent = server.sent(QUIZ_ANSWER);
            for (int i = sent.size() - 1; i >= 0 && found.isJsonObject(); i--) {
                if (isQuiz(sent.get(i).getAsJsonObject())) {
                    JsonObject page = found.deepCopy().getAsJsonObject();
                    page.add("records", courses(found, sent.get(i).getAsJsonObject()));
                    page.addProperty("total", page.getAsJsonArray("records").size());
                    return page;
                }
            }
            return found;
        });
    }

    /** The matching of one answer: the consultants that fit every question's chosen values, then the others. */
    private static JsonObject match(StubServer server, JsonObject answer) {
        JsonElement questions = server.value(MATCH_QUESTIONS);
        JsonArray fit = new JsonArray();
        JsonArray similar = new JsonArray();
        JsonElement consultants = server.value(CONSULTANTS);
        for (JsonElement c : consultants == null ? new JsonArray() : array(consultants.getAsJsonObject(), "consultants")) {
            JsonObject consultant = c.getAsJsonObject();
            JsonObject vo = new JsonObject();
            for (String field : new String[] {"id", "identity", "consultationType", "cities", "consultationTime", "introduction", "thumbUrl"}) {
                if (consultant.has(field)) {
                    vo.add(field, consultant.get(field));
                }
            }
            vo.add("name", consultant.get("realName"));
            if (consultant.has("consultationRoom")) {
                vo.add("rooms", consultant.get("consultationRoom"));
            }
            (fits(consultant, questions, answer) ? fit : similar).add(vo);
        }
        JsonObject result = new JsonObject();
        result.addProperty("ids", String.join(",", texts(ids(fit))));
        result.add("recommendTips", titles(questions, answer));
        result.add("recommendListVos", fit);
        result.add("similarRecommendList", similar);
        result.add("formatList", JsonNull.INSTANCE);
        return result;
    }

    /** Whether the consultant's field named as each answered question's classification holds one of its values. */
    private static boolean fits(JsonObject consultant, JsonElement questions, JsonObject answer) {
        for (JsonElement a : array(answer, "answers")) {
            JsonElement classification = question(questions, a.getAsJsonObject()).get("classification");
            if (classification != null && !Consultants.holds(consultant.get(classification.getAsString()), texts(values(a.getAsJsonObject())))) {
                return false;
            }
        }
        return true;
    }

    /** The seed's recommended courses whose "fits" holds every value chosen in the quiz. */
    private static JsonArray courses(JsonElement page, JsonObject answer) {
        JsonArray kept = new JsonArray();
        for (JsonElement course : array(page.getAsJsonObject(), "records")) {
            List<String> fits = texts(array(course.getAsJsonObject(), "fits"));
            boolean fitsAll = true;
            for (JsonElement a : array(answer, "answers")) {
                fitsAll &= fits.containsAll(texts(values(a.getAsJsonObject())));
            }
            if (fitsAll) {
                kept.add(course);
            }
        }
        return kept;
    }

    private static boolean isQuiz(JsonObject answer) {
        return answer.has("questionModule") && "course".equals(answer.get("questionModule").getAsString());
    }

    /** The chosen options' titles from the question seed, in the answer's order. */
    private static JsonArray titles(JsonElement questions, JsonObject answer) {
        JsonArray out = new JsonArray();
        for (JsonElement a : array(answer, "answers")) {
            JsonObject question = question(questions, a.getAsJsonObject());
            for (JsonElement option : array(question, "answerOptions")) {
                for (JsonElement item : array(option.getAsJsonObject(), "options")) {
                    JsonElement id = item.getAsJsonObject().get("id");
                    if (id != null && ids(a.getAsJsonObject()).contains(id.getAsString())) {
                        out.add(item.getAsJsonObject().get("title"));
                    }
                }
            }
        }
        return out;
    }

    private static JsonObject question(JsonElement questions, JsonObject answer) {
        for (JsonElement q : questions == null ? new JsonArray() : array(questions.getAsJsonObject(), "questionAnswerVos")) {
            if (q.getAsJsonObject().get("id").getAsString().equals(answer.get("id").getAsString())) {
                return q.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** The values chosen in one answered question (the matching sends "value", the course quiz "answerValue"). */
    private static JsonArray values(JsonObject answered) {
        return picked(answered, "value", "answerValue");
    }

    /** The option item ids chosen in one answered question (matching: "optionValueId", course quiz: "id"). */
    private static List<String> ids(JsonObject answered) {
        return texts(picked(answered, "optionValueId", "id"));
    }

    private static JsonArray picked(JsonObject answered, String field, String other) {
        JsonArray out = new JsonArray();
        for (JsonElement option : array(answered, "optionAnswers")) {
            for (JsonElement v : array(option.getAsJsonObject(), "values")) {
                JsonObject value = v.getAsJsonObject();
                for (String f : new String[] {field, other}) {
                    if (value.has(f) && !value.get(f).isJsonNull()) {
                        out.add(value.get(f));
                        break;
                    }
                }
            }
        }
        return out;
    }

    private static JsonArray ids(JsonArray items) {
        JsonArray out = new JsonArray();
        items.forEach(e -> out.add(e.getAsJsonObject().get("id")));
        return out;
    }

    private static JsonArray array(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<String> texts(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }
}
