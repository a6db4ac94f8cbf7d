// Part of the backend stand-in: the records that what the app hands in changes. Homework handed in (not a draft)
// marks its chapter done in the course's homework list and counts in the list's number finished; the visitor
// information saved is what the health archives read next; a withdrawal is taken from the wallet's balance and from
// the amount the withdraw page offers, and one above that amount is refused.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Records {

    private static final String QUESTIONS = "jcourse_v1_homework_questions";
    private static final String ANSWER = "jcourse_v1_homework_answer";
    private static final String HOMEWORK_LIST = "jcourse_v1_chapter_homeworkList";
    private static final String HOMEWORK_STATUS = "jcourse_v2_course_detail_getHomeworkStatus";
    private static final String VISITOR_SAVE = "capi_service_agreement_visitor_createOrUpdate";
    private static final String VISITOR_READ = "capi_service_agreement_getMyVisitorAndAgreement";
    private static final String WITHDRAW = "zapi_account_api_withdrawV2";
    private static final String WALLET = "zapi_account_api_myWallet";
    private static final String WITHDRAW_PAGE = "zapi_account_api_withdrawList";
    private static final int HOMEWORK_DONE = 1;   // the homework list's homework_status of a homework handed in

    private Records() {
    }

    static void register(Map<String, StubServer.Work> works) {
        // an answer names its question only: the chapter is the one the question was served for
        Map<String, String> chapterOfQuestion = new HashMap<>();
        works.put(QUESTIONS, (server, method, request, found) -> {
            if (request.has("chapter_id") && found.isJsonObject() && found.getAsJsonObject().get("questions") != null) {
                for (JsonElement q : found.getAsJsonObject().getAsJsonArray("questions")) {
                    chapterOfQuestion.put(q.getAsJsonObject().get("id").getAsString(), request.get("chapter_id").getAsString());
                }
            }
            return found;
        });
        works.put(HOMEWORK_LIST, (server, method, request, found) -> {
            JsonElement list = found.deepCopy();
            newlyDone(list, handedIn(server, chapterOfQuestion)).forEach(h -> h.addProperty("homework_status", HOMEWORK_DONE));
            return list;
        });
        // the list's header counts the homework done
        works.put(HOMEWORK_STATUS, (server, method, request, found) -> {
            JsonObject answer = found.isJsonObject() ? found.getAsJsonObject().deepCopy() : new JsonObject();
            JsonObject info = object(answer, "homework_info");
            if (info != null && info.has("finish_count")) {
                int more = newlyDone(server.value(HOMEWORK_LIST), handedIn(server, chapterOfQuestion)).size();
                info.addProperty("finish_count", String.valueOf(info.get("finish_count").getAsInt() + more));
            }
            return answer;
        });
        works.put(VISITOR_SAVE, (server, method, request, found) -> {
            JsonObject answer = found.isJsonObject() ? found.getAsJsonObject().deepCopy() : new JsonObject();
            answer.add("visitor", visitor(server));
            return answer;
        });
        works.put(VISITOR_READ, (server, method, request, found) -> {
            JsonObject answer = found.isJsonObject() ? found.getAsJsonObject().deepCopy() : new JsonObject();
            JsonObject vo = object(answer, "myVisitorVo");
            vo = vo == null ? new JsonObject() : vo;
            if (!server.sent(VISITOR_SAVE).isEmpty()) {
                vo.addProperty("status", 1);
                vo.add("visitorBean", visitor(server));
            }
            answer.add("myVisitorVo", vo);
            return answer;
        });
        // a withdrawal that the amount left does not cover takes nothing and is refused
        works.put(WITHDRAW, (server, method, request, found) -> {
            List<JsonElement> sent = server.sent(WITHDRAW);
            if (taken(server, sent) == taken(server, sent.subList(0, sent.size() - 1))) {
                throw new StubServer.Refusal(400, "The amount is more than the withdrawable balance");
            }
            return found;
        });
        works.put(WALLET, (server, method, request, found) -> lessWithdrawn(server, found, "cashBalance"));
        works.put(WITHDRAW_PAGE, (server, method, request, found) -> lessWithdrawn(server, found, "userWithdrawBalance"));
    }

    /** The chapters whose homework was handed in (an answer to one of their questions that is not only saved). */
    private static Set<String> handedIn(StubServer server, Map<String, String> chapterOfQuestion) {
        Set<String> done = new HashSet<>();
        for (JsonElement e : server.sent(ANSWER)) {
            JsonObject answer = e.getAsJsonObject();
            boolean draft = answer.has("only_save") && answer.get("only_save").getAsBoolean();
            String chapter = answer.has("id") ? chapterOfQuestion.get(answer.get("id").getAsString()) : null;
            if (!draft && chapter != null) {
                done.add(chapter);
            }
        }
        return done;
    }

    /** The homework list's items not done whose chapter is in done (live items of list). */
    private static List<JsonObject> newlyDone(JsonElement list, Set<String> done) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            JsonObject homework = e.getAsJsonObject();
            boolean notDone = !homework.has("homework_status") || homework.get("homework_status").getAsInt() == 0;
            if (notDone && homework.has("chapter_id") && done.contains(homework.get("chapter_id").getAsString())) {
                items.add(homework);
            }
        }
        return items;
    }

    /** The seed's visitor with every save applied in turn (the fields a save leaves out keep their value). */
    private static JsonObject visitor(StubServer server) {
        JsonObject seed = object(object(server.value(VISITOR_READ), "myVisitorVo"), "visitorBean");
        JsonObject visitor = seed == null ? new JsonObject() : seed.deepCopy();
        int n = 0;
        for (JsonElement e : server.sent(VISITOR_SAVE)) {
            n++;
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (!field.getValue().isJsonNull()) {
                    visitor.add(field.getKey(), field.getValue().deepCopy());
                }
            }
            if (!visitor.has("visitorId") || visitor.get("visitorId").isJsonNull()) {
                visitor.addProperty("visitorId", "v" + n);   // the first save registers the visitor
            }
        }
        return visitor;
    }

    /** found with its field (cents) less what was withdrawn: each withdrawal that the withdrawable amount covered. */
    private static JsonElement lessWithdrawn(StubServer server, JsonElement found, String field) {
        if (!found.isJsonObject() || !found.getAsJsonObject().has(field)) {
            return found;
        }
        JsonObject answer = found.getAsJsonObject().deepCopy();
        answer.addProperty(field, answer.get(field).getAsLong() - taken(server, server.sent(WITHDRAW)));
        return answer;
    }

    /** What the withdrawals sent took (cents): each one that the withdrawable amount left covered. */
    private static long taken(StubServer server, List<JsonElement> withdrawals) {
        JsonElement page = server.value(WITHDRAW_PAGE);
        long withdrawable = page != null && page.isJsonObject() && page.getAsJsonObject().has("userWithdrawBalance")
                ? page.getAsJsonObject().get("userWithdrawBalance").getAsLong() : 0;
        long taken = 0;
        for (JsonElement e : withdrawals) {
            long amount;
            try {
                amount = Long.parseLong(e.getAsJsonObject().get("amount").getAsString());
            } catch (RuntimeException notAnAmount) {
                continue;
            }
            if (amount > 0 && taken + amount <= withdrawable) {
                taken += amount;
            }
        }
        return taken;
    }

    /** The object in o's field, null if o is no object or the field holds none. */
    private static JsonObject object(JsonElement o, String field) {
        JsonElement v = o != null && o.isJsonObject() ? o.getAsJsonObject().get(field) : null;
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }
}
