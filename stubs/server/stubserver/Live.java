// Part of the backend stand-in: the live backend's own work on a live's subscription (its 报名 or 预约). A live
// subscribed to is answered subscribed, with one subscriber more, in the channel's lists and in its room's state.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

final class Live {

    private static final String SUBSCRIBE = "lapi_v1_userOperation_subscribe";
    /** The subscribed flag and the subscriber count of a live, as the lists and the room name them. */
    private static final String[][] MARKS = {{"alreadySubscribe", "subscribeCount"}, {"isSubscribed", "subscribeValue"}};

    private Live() {
    }

    static void register(Map<String, StubServer.Work> works) {
        StubServer.Work subscribed = (server, method, request, found) -> {
            Set<String> rooms = server.sentValues(SUBSCRIBE, "liveRoomId");
            return rooms.isEmpty() ? found : mark(found.deepCopy(), rooms);
        };
        works.put("lapi_v1_series_list", subscribed);
        works.put("lapi_v1_series_checkMore", subscribed);
        works.put("lapi_v1_enter_common", subscribed);
    }

    /** Marks each live in v (at any depth) that is subscribed to: its flag set, its count one more. */
    private static JsonElement mark(JsonElement v, Set<String> rooms) {
        if (v.isJsonArray()) {
            v.getAsJsonArray().forEach(e -> mark(e, rooms));
        } else if (v.isJsonObject()) {
            JsonObject o = v.getAsJsonObject();
            if (o.has("liveRoomId") && rooms.contains(o.get("liveRoomId").getAsString())) {
                for (String[] m : MARKS) {
                    if (o.has(m[0]) && !o.get(m[0]).getAsBoolean()) {
                        o.addProperty(m[0], true);
                        if (o.has(m[1])) {
                            o.addProperty(m[1], o.get(m[1]).getAsLong() + 1);
                        }
                    }
                }
            }
            o.entrySet().forEach(e -> mark(e.getValue(), rooms));
        }
        return v;
    }
}
