// Part of the backend stand-in: the posts backend's own work on an object's comments (a comment sent joins that
// object's list, first, with the user's name and the time, and is counted; one liked is marked and counted until the
// like is undone), follows and collects (a column's, a consultant's, an article's and a course's state is the last
// follow or collect, or its undoing, sent for it, with the count that goes with it), footprints (the ones deleted and
// the types cleared left out) and the mood diary (an entry deleted leaves its month; the daily reminder answers the
// time last set, none after it is closed).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class Posts {

    private static final String COMMENT = "xapi_posts_api_comment_comment";
    private static final String COMMENT_LIST = "xapi_posts_api_comment_commentList";
    private static final String FOLLOW = "xapi_posts_api_favourites_follow";
    private static final String SUBMIT = "xapi_posts_api_favourites_submit_status";
    private static final String COURSE_COLLECT = "xapi_posts_api_common_favourites_submit";
    private static final String COLUMN = "xapi_posts_api_detail_categoryDetailNew";
    private static final String USER = "japi_v1_user_info";

    private Posts() {
    }

    static void register(Map<String, StubServer.Work> works) {
        List<JsonObject> comments = new ArrayList<>();   // the comments sent, newest first
        works.put(COMMENT, (server, method, request, found) -> {
            JsonObject c = comment(server, request, "n" + (comments.size() + 1));
            comments.add(0, c);
            return c.deepCopy();
        });
        // a comment's likes: each like sent is given a likeId, and the comment liked by the user (myLikeId) and
        // counted until that like is undone
        Map<String, JsonObject> likes = new LinkedHashMap<>();   // likeId -> the like sent (commentId, objectId)
        works.put("xapi_posts_api_comment_like", (server, method, request, found) -> {
            JsonObject like = request.deepCopy();
            like.addProperty("likeId", "l" + server.sent("xapi_posts_api_comment_like").size());
            likes.put(like.get("likeId").getAsString(), like);
            return like.deepCopy();
        });
        works.put("xapi_posts_api_comment_unlike", (server, method, request, found) -> {
            likes.remove(request.get("likeId").getAsString());
            return found;
        });
        works.put(COMMENT_LIST, (server, method, request, found) -> liked(commentList(comments, request, found), request, likes));
        works.put(COLUMN, (server, method, request, found) -> column(server, request, found));
        // the follow state of a column (by categoryId) or of a consultant (by userId and type), looked up again as its page
        // comes back into view
        works.put("xapi_posts_api_favourites_status", (server, method, request, found) -> {
            String eventType = request.has("userId")
                    ? last(server, SUBMIT, fields("userId", request.get("userId"), "type", request.get("type")))
                    : last(server, FOLLOW, fields("categoryId", request.get("categoryId")));
            JsonObject status = new JsonObject();
            status.addProperty("showStatus", "1".equals(eventType));
            return eventType == null ? found : status;
        });
        // an article's (or audio's, video's) page: collected as the last collect (event "1") sent for it says, counted
        // so, and its column followed as the last follow sent for that column says
        works.put("xapi_posts_api_detail_resource", (server, method, request, found) -> {
            if (found == null || !found.isJsonObject()) {
                return found;
            }
            JsonObject detail = found.getAsJsonObject().deepCopy();
            flag(detail, "favoriteOrNot", "favoriteCount",
                    last(server, SUBMIT, fields("event", "1", "favorableId", request.get("objectId"), "type", request.get("type"))));
            flag(detail, "followOrNot", null, last(server, FOLLOW, fields("categoryId", detail.get("categoryId"))));
            return detail;
        });
        // a course's collect state: the last collect ("1") or cancel ("0") sent for it
        works.put("xapi_posts_api_common_favourites_status", (server, method, request, found) -> {
            String eventType = last(server, COURSE_COLLECT,
                    fields("favourableId", request.get("favourableId"), "favourableType", request.get("favourableType")));
            JsonObject status = new JsonObject();
            status.addProperty("favourite", "1".equals(eventType));
            return eventType == null ? found : status;
        });
        // footprints deleted (by footId) and the types cleared: left out of the type's list from then on
        Set<String> deleted = new HashSet<>();
        Set<String> cleared = new HashSet<>();
        works.put("xapi_posts_api_footprint_footprintdle", (server, method, request, found) -> {
            if (request.has("allFlg") && request.get("allFlg").getAsInt() == 1) {
                cleared.add(request.get("type").getAsString());
            }
            for (JsonElement id : request.has("footIds") && request.get("footIds").isJsonArray() ? request.getAsJsonArray("footIds") : new JsonArray()) {
                deleted.add(id.getAsString());
            }
            return found;
        });
        works.put("xapi_posts_api_footprint_footprintList", (server, method, request, found) ->
                footprints(found, request.has("type") && cleared.contains(request.get("type").getAsString()), deleted));
        // mood entries deleted: left out of the month's record, as is a day they leave without entries
        Set<String> moods = new HashSet<>();
        works.put("xapi_posts_api_mood_v2_delete", (server, method, request, found) -> {
            moods.add(request.get("id").getAsString());
            return found;
        });
        works.put("xapi_posts_api_mood_record", (server, method, request, found) -> withoutMoods(found, moods));
        // the reminder's time: null while none was set or closed here (the seed answers), else the time or JSON null
        JsonElement[] alarm = {null};
        works.put("xapi_posts_api_mood_createAlarm", (server, method, request, found) -> {
            JsonObject a = new JsonObject();
            a.add("alarmTime", request.get("alarmTime"));
            alarm[0] = a;
            return found;
        });
        works.put("xapi_posts_api_mood_closeAlarm", (server, method, request, found) -> {
            alarm[0] = JsonNull.INSTANCE;
            return found;
        });
        works.put("xapi_posts_api_mood_initAlarm", (server, method, request, found) -> alarm[0] == null ? found : alarm[0].deepCopy());
    }

    /** A comment as the list gives it: what was sent, by the logged-in user (the user info's id, name, avatar), now. */
    private static JsonObject comment(StubServer server, JsonObject sent, String id) {
        JsonElement u = server.value(USER);
        JsonObject user = u != null && u.isJsonObject() ? u.getAsJsonObject() : new JsonObject();
        JsonObject c = new JsonObject();
        c.addProperty("commentId", id);
        c.add("objectId", sent.get("objectId"));
        c.add("objectType", sent.get("objectType"));
        c.add("userId", user.get("id"));
        c.add("userName", user.has("nick_name") ? user.get("nick_name") : user.get("nickname"));
        c.add("userAvatar", user.get("avatar"));
        c.add("contents", sent.get("contents"));
        c.addProperty("likeCount", 0);
        c.add("sourceUserId", sent.get("sourceUserId"));
        c.add("sourceUserName", sent.get("sourceUserName"));
        c.addProperty("createTime", System.currentTimeMillis());
        return c;
    }

    /** An object's comments: on the first page the ones sent for it, newest first, then the seed's; counted in the total. */
    private static JsonElement commentList(List<JsonObject> comments, JsonObject query, JsonElement seed) {
        JsonObject page = seed != null && seed.isJsonObject() ? seed.getAsJsonObject().deepCopy() : new JsonObject();
        JsonArray list = new JsonArray();
        if (!query.has("currPage") || query.get("currPage").getAsInt() == 1) {
            for (JsonObject c : comments) {
                if (Objects.equals(c.get("objectId"), query.get("objectId")) && Objects.equals(c.get("objectType"), query.get("objectType"))) {
                    list.add(c.deepCopy());
                }
            }
        }
        int added = list.size();
        if (page.has("comments") && page.get("comments").isJsonArray()) {
            list.addAll(page.getAsJsonArray("comments"));
        }
        page.add("comments", list);
        JsonObject paging = page.has("pagenation") ? page.getAsJsonObject("pagenation") : new JsonObject();
        paging.addProperty("totalCount", (paging.has("totalCount") ? paging.get("totalCount").getAsInt() : 0) + added);
        page.add("pagenation", paging);
        return page;
    }

    /** The comments of an object's page, each liked by the user marked with the like's id and counted with it. */
    private static JsonElement liked(JsonElement page, JsonObject query, Map<String, JsonObject> likes) {
        for (JsonElement c : page.getAsJsonObject().getAsJsonArray("comments")) {
            JsonObject comment = c.getAsJsonObject();
            for (Map.Entry<String, JsonObject> like : likes.entrySet()) {
                if (Objects.equals(like.getValue().get("commentId"), comment.get("commentId")) && Objects.equals(like.getValue().get("objectId"), query.get("objectId"))) {
                    comment.addProperty("myLikeId", like.getKey());
                    comment.addProperty("likeCount", (comment.has("likeCount") ? comment.get("likeCount").getAsInt() : 0) + 1);
                }
            }
        }
        return page;
    }

    /** The month's record without the entries deleted, nor the days they leave empty. */
    private static JsonElement withoutMoods(JsonElement record, Set<String> deleted) {
        if (record == null || !record.isJsonObject() || !record.getAsJsonObject().has("moodRecords")) {
            return record;
        }
        JsonObject month = record.getAsJsonObject().deepCopy();
        JsonArray days = new JsonArray();
        for (JsonElement d : month.getAsJsonArray("moodRecords")) {
            JsonArray kept = new JsonArray();
            for (JsonElement m : d.getAsJsonObject().getAsJsonArray("moodRecordBeans")) {
                if (!m.getAsJsonObject().has("id") || !deleted.contains(m.getAsJsonObject().get("id").getAsString())) {
                    kept.add(m);
                }
            }
            d.getAsJsonObject().add("moodRecordBeans", kept);
            if (kept.size() > 0) {
                days.add(d);
            }
        }
        month.add("moodRecords", days);
        return month;
    }

    /** A page of footprints: each list without the ones deleted (all of them once the type asked for is cleared), counted so. */
    private static JsonElement footprints(JsonElement seed, boolean cleared, Set<String> deleted) {
        if (seed == null || !seed.isJsonObject() || !seed.getAsJsonObject().has("details")) {
            return seed;
        }
        JsonObject page = seed.getAsJsonObject().deepCopy();
        int removed = 0;
        for (Map.Entry<String, JsonElement> list : page.getAsJsonObject("details").entrySet()) {
            if (!list.getValue().isJsonArray()) {
                continue;
            }
            JsonArray kept = new JsonArray();
            for (JsonElement item : list.getValue().getAsJsonArray()) {
                JsonElement sort = item.getAsJsonObject().has("detailBean") ? item.getAsJsonObject().getAsJsonObject("detailBean").get("footSort") : null;
                JsonElement footId = sort != null && sort.isJsonObject() ? sort.getAsJsonObject().get("footId") : null;
                if (!cleared && (footId == null || !deleted.contains(footId.getAsString()))) {
                    kept.add(item);
                }
            }
            removed += list.getValue().getAsJsonArray().size() - kept.size();
            list.setValue(kept);
        }
        if (page.has("total")) {
            page.addProperty("total", page.get("total").getAsInt() - removed);
        }
        return page;
    }

    /** A column's page: followed as the last follow (eventType "1") or unfollow ("0") sent for it says, counted so. */
    private static JsonElement column(StubServer server, JsonObject query, JsonElement seed) {
        if (seed == null || !seed.isJsonObject()) {
            return seed;
        }
        JsonObject column = seed.getAsJsonObject().deepCopy();
        flag(column, "followOrNot", "attentionCount", last(server, FOLLOW, fields("categoryId", query.get("categoryId"))));
        return column;
    }

    /** Sets o's flag as eventType says ("1" on, "0" off; null leaves it), moving its count (if named) with it. */
    private static void flag(JsonObject o, String flag, String count, String eventType) {
        if (eventType == null) {
            return;
        }
        boolean was = o.has(flag) && o.get(flag).getAsBoolean();
        boolean now = eventType.equals("1");
        o.addProperty(flag, now);
        if (count != null) {
            int n = o.has(count) && o.get(count).isJsonPrimitive() ? o.get(count).getAsInt() : 0;
            o.addProperty(count, n + (now == was ? 0 : now ? 1 : -1));
        }
    }

    /** The fields given as name, value pairs (a value a JsonElement or a string). */
    private static JsonObject fields(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], pairs[i + 1] instanceof String ? new JsonPrimitive((String) pairs[i + 1]) : (JsonElement) pairs[i + 1]);
        }
        return o;
    }

    /**
     * The eventType of the last write sent to resource that holds every one of the fields (compared as text; a number
     * 1 is "1"), null if none or if a field has no value.
     */
    private static String last(StubServer server, String resource, JsonObject fields) {
        String eventType = null;
        for (JsonElement e : server.sent(resource)) {
            JsonObject sent = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            boolean holds = sent.has("eventType");
            for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
                holds &= f.getValue() != null && f.getValue().isJsonPrimitive() && sent.get(f.getKey()) != null
                        && sent.get(f.getKey()).isJsonPrimitive() && f.getValue().getAsString().equals(sent.get(f.getKey()).getAsString());
            }
            if (holds) {
                eventType = sent.get("eventType").getAsString();
            }
        }
        return eventType;
    }
}
