// Part of the backend stand-in: the posts backend's own work on an object's comments (a comment sent joins that
// object's list, first, with the user's name and the time, and is counted), a column's follow state (the last
// follow or unfollow sent for it, and its follower count with it) and the mood diary's daily reminder (the time last
// set, none after it is closed).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Posts {

    private static final String COMMENT = "xapi_posts_api_comment_comment";
    private static final String COMMENT_LIST = "xapi_posts_api_comment_commentList";
    private static final String FOLLOW = "xapi_posts_api_favourites_follow";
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
        works.put(COMMENT_LIST, (server, method, request, found) -> commentList(comments, request, found));
        works.put(COLUMN, (server, method, request, found) -> column(server, request, found));
        // the column's follow state looked up again as its page comes back into view
        works.put("xapi_posts_api_favourites_status", (server, method, request, found) -> {
            String eventType = lastFollow(server, request);
            JsonObject status = new JsonObject();
            status.addProperty("showStatus", "1".equals(eventType));
            return eventType == null ? found : status;
        });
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

    /** A column's page: followed as the last follow (eventType "1") or unfollow ("0") sent for it says, counted so. */
    private static JsonElement column(StubServer server, JsonObject query, JsonElement seed) {
        if (seed == null || !seed.isJsonObject()) {
            return seed;
        }
        JsonObject column = seed.getAsJsonObject().deepCopy();
        String eventType = lastFollow(server, query);
        if (eventType != null) {
            boolean was = column.has("followOrNot") && column.get("followOrNot").getAsBoolean();
            boolean now = eventType.equals("1");
            column.addProperty("followOrNot", now);
            int count = column.has("attentionCount") ? column.get("attentionCount").getAsInt() : 0;
            column.addProperty("attentionCount", count + (now == was ? 0 : now ? 1 : -1));
        }
        return column;
    }

    /** The eventType of the last follow or unfollow sent for the query's categoryId, null if none. */
    private static String lastFollow(StubServer server, JsonObject query) {
        String eventType = null;
        for (JsonElement e : server.sent(FOLLOW)) {
            JsonObject sent = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (sent.has("eventType") && query.has("categoryId") && Objects.equals(query.get("categoryId"), sent.get("categoryId"))) {
                eventType = sent.get("eventType").getAsString();
            }
        }
        return eventType;
    }
}
