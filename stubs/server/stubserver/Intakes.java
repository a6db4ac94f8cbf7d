// Part of the backend stand-in: the consult backend's own work on an intake (an assessment) cancelled. A cancelled
// intake leaves the consult room: it is gone from the room's intakes, with its tasks and its interview cards, and a
// room asked for it shows the first intake left.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

final class Intakes {

    private static final String CANCEL = "capi_intake_user_cancelIntake";
    private static final String ROOM = "capi_consultation_consultants_healthCenter_v6";
    /** The room's lists whose items belong to one intake, by their progressId. */
    private static final String[] LISTS = {"intakeInfoList", "intakeWorkData", "counselingCardRespBean"};
    private static final String SHOWN = "intakeInfoProgressId";

    private Intakes() {
    }

    static void register(Map<String, StubServer.Work> works) {
        works.put(ROOM, (server, method, request, found) -> {
            Set<String> cancelled = server.sentValues(CANCEL, "progressId");
            if (cancelled.isEmpty() || !found.isJsonObject()) {
                return found;
            }
            JsonObject room = leaveOut(found.getAsJsonObject().deepCopy(), cancelled);
            if (room.has(SHOWN) && cancelled.contains(room.get(SHOWN).getAsString())) {
                room.remove(SHOWN);
                JsonElement left = room.get("intakeInfoList");
                if (left != null && left.isJsonArray() && left.getAsJsonArray().size() > 0) {
                    JsonElement other = server.keyed(ROOM, left.getAsJsonArray().get(0).getAsJsonObject().get("progressId").getAsString());
                    if (other != null && other.isJsonObject()) {
                        return leaveOut(other.getAsJsonObject().deepCopy(), cancelled);
                    }
                }
            }
            return room;
        });
    }

    /** The room without the items of the cancelled intakes. */
    private static JsonObject leaveOut(JsonObject room, Set<String> cancelled) {
        for (String name : LISTS) {
            JsonElement list = room.get(name);
            if (list == null || !list.isJsonArray()) {
                continue;
            }
            JsonArray kept = new JsonArray();
            for (JsonElement item : list.getAsJsonArray()) {
                JsonElement id = item.isJsonObject() ? item.getAsJsonObject().get("progressId") : null;
                if (id == null || !cancelled.contains(id.getAsString())) {
                    kept.add(item);
                }
            }
            room.add(name, kept);
        }
        return room;
    }
}
