// Stand-in for the app's own backend (not to be had): one HTTP server on 127.0.0.1 that answers every base the
// app calls (WEB, RUBY, JAVA, CLOUD, OP, PO, SA, LG and the older client's hosts) by generic routing. A path maps
// to a resource name; reads answer the resource's seeded or kept value, writes keep what the app sent. It holds
// no answers of its own: the run gives them as a seed folder of JSON files, one a resource.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routing:
 * <ul>
 * <li>Resource name: the path's segments joined by "_", every run of other characters than letters and digits
 * made one "_" ("/api/v1/home/index" is api_v1_home_index). Query and host don't count.</li>
 * <li>A resource's value is what PUT/PATCH/POST left, else the seed file &lt;name&gt;.json. A read of a name
 * without a value looks for the item whose "id" is the last segment in the parent resource's list, then for the
 * name with every id-like segment (digits, or 16+ hex digits and dashes) written "id" (jcourse_v1_chapter_id).</li>
 * <li>GET (and any other read method): that value, else data null. A GET whose query has a "keyword", "q" or
 * "filter[q]" is a search, as is a POST answered as a query (below) whose body has a "key": each list of objects in
 * the value keeps the items that hold the word in one of their texts, and a word that none holds leaves it empty.</li>
 * <li>POST with a body: the seed &lt;name&gt;.&lt;value&gt;.json, where value is that of one of the body's fields,
 * answers first (one live room of several: lapi_v1_enter_common.601.json for {"liveRoomId":"601"}).
 * Then a found value that is not a list of kept items answers the POST as a query (the app reads
 * with POST); otherwise the body, given an "id" when it has none, joins the resource's list of kept items and is
 * the answer. POST without a body keeps nothing and answers as a query.</li>
 * <li>PUT/PATCH: on /parent/ID replaces/merges that item; else on a list, the item with the body's id (or a new
 * one); else replaces/merges the resource's value.</li>
 * <li>DELETE: removes /parent/ID's item, else clears the resource (data null from then on).</li>
 * <li>Answer: {"success":true,"code":200,"message":null,"data":...}. That one envelope is read by JDResponse and
 * ApiResponse (success/code/message/data) and by the older Response (data, no errors). A seed file
 * &lt;name&gt;.raw.json is sent as the whole body instead, for the calls that read a bare object, or to answer
 * a failure; a piece of work (below) that refuses a request answers {"success":false,"code":...,"message":...}.</li>
 * <li>In a seed file, {@value #SELF} stands for this server's own base URL (its port is known only at the start): a
 * URL the app fetches by itself, such as a lesson's media file to download, reaches this server and is answered
 * like any read.</li>
 * </ul>
 * Every body received is kept per resource too (JSON, or form fields as an object; a write with no body keeps its
 * query's fields): see {@link #sent}.
 * <p>One piece of the backend's own work, which the app leaves to it: the mood calendar. An entry created at
 * {@value #MOOD_CREATE} is kept with the day and time the backend gives it (createTime, and recordTime in the
 * calendar's "MM月dd日"), and the month record ({@value #MOOD_MONTH}, read with {"showTime":"yyyy-MM"}) lists that
 * month's days of the seed followed by the month's entries, grouped by day.
 * <p>The same for a course's ratings: a rating handed in at {@value #RATING_SUBMIT} is kept with the user's nickname
 * and the time, and the course's first page of ratings ({@value #RATING_PAGE}) lists the ones handed in for it, newest
 * first, before the seed's.
 * <p>The rest of that work is done by {@link Work}s, each file a part of the backend, all from what the app sent and
 * the seed's data: a comment sent heads its object's comments with the user's name and is counted, and one liked is
 * marked and counted until the like is undone; a column's, a consultant's, an article's and a course's follow or
 * collect state is the last one sent for it (with its count); footprints deleted and types cleared are left out of the
 * lists, a mood entry deleted out of its month, and the mood reminder answers the time last set, none once closed
 * (Posts); the course cart lists, counts, prices and orders the courses added and not removed, each with the
 * title and price of its course detail (Cart); a test's and a general scale's reports score the answers last handed
 * in as the sum of their scores, with the title and texts of the seed's score range it falls in (Testing); consultant
 * matching is headed by the chosen options' titles and lists the seed's consultants whose fields (scope, gender) hold
 * the values chosen, the others as similar, and the course quiz's page the seed's courses whose "fits" hold every
 * value chosen, subscribed to as last subscribed or cancelled (Recommend); the consultant list keeps the seed's consultants that fit its filters (city, worry, price,
 * gender), ordered by price when asked (Consultants); homework handed in shows its chapter done and counted, the visitor information saved is
 * what the archives read next, and a withdrawal lowers the wallet's balance and the amount the withdraw page offers,
 * one above that amount refused (Records); a live subscribed to is answered subscribed, one subscriber more (Live); an
 * intake cancelled is gone from the consult room, with its tasks and cards (Intakes).
 */
public final class StubServer implements AutoCloseable {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String MOOD_CREATE = "xapi_posts_api_mood_v2_create";
    private static final String MOOD_MONTH = "xapi_posts_api_mood_record";
    private static final String RATING_SUBMIT = "jcourse_v2_course_evaluate_submit";
    private static final String RATING_PAGE = "jcourse_v2_course_evaluate_page";
    private static final String SELF = "http://127.0.0.1:0/";

    private final File seedDir;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, JsonElement> values = new HashMap<>();
    private final Set<String> keptLists = new HashSet<>();
    private final List<JsonObject> ratings = new ArrayList<>();
    private final Map<String, List<JsonElement>> sent = new HashMap<>();
    private final Map<String, Work> works = new HashMap<>();
    private long nextId = 1;
    private volatile PrintStream log;

    /**
     * One piece of the backend's own work on a resource: its answer to a request, made from the request (the body's
     * fields and the query's), the answer the routing found (seed or kept value, may be JSON null) and what the app
     * sent before. A piece registers itself for its resources in the constructor.
     */
    interface Work {
        JsonElement answer(StubServer server, String method, JsonObject request, JsonElement found);
    }

    /** Thrown by a {@link Work} that refuses the request: answered {"success":false,"code":code,"message":message}. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(File seedDir, int port) throws IOException {
        this.seedDir = seedDir;
        // the pieces of the backend's own work that the app leaves to it, each on its resources
        Recommend.register(works);
        Cart.register(works);
        Testing.register(works);
        Records.register(works);
        Posts.register(works);
        Consultants.register(works);
        Live.register(works);
        Intakes.register(works);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        // Started from a daemon thread, whose daemon state the dispatcher thread takes on: a server left
        // open does not keep the run's JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts a server on a free port, seeded from seedDir (may be null or missing: no seed). */
    public static StubServer open(File seedDir) throws IOException {
        return new StubServer(seedDir, 0);
    }

    /** Starts a server on a free port and returns its base URL, "http://127.0.0.1:PORT/". */
    public static String start(File seedDir) throws IOException {
        return open(seedDir).url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Writes one line a request to out (null: quiet, the default). */
    public StubServer log(PrintStream out) {
        log = out;
        return this;
    }

    /** The bodies the app sent to a resource, oldest first. */
    public synchronized List<JsonElement> sent(String resource) {
        List<JsonElement> list = sent.get(resource);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The values of field in the bodies the app sent to a resource that hold it. */
    Set<String> sentValues(String resource, String field) {
        Set<String> values = new HashSet<>();
        for (JsonElement e : sent(resource)) {
            if (e.isJsonObject() && e.getAsJsonObject().has(field)) {
                values.add(e.getAsJsonObject().get(field).getAsString());
            }
        }
        return values;
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Usage: StubServer [seedDir] [port]; prints the base URL, then logs each request. */
    public static void main(String[] args) throws IOException {
        File seed = args.length > 0 ? new File(args[0]) : null;
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StubServer server = new StubServer(seed, port).log(System.out);
        System.out.println(server.url());
        synchronized (server) {
            while (true) {
                try {
                    server.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** The resource name of a path: its segments joined by "_", other characters than [A-Za-z0-9] made "_". */
    public static String resource(String path) {
        String s = path.replaceAll("[^A-Za-z0-9]+", "_").replaceAll("^_|_$", "");
        return s.isEmpty() ? "index" : s;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath();
            String name = resource(path);
            JsonElement body = parseBody(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            String query = ex.getRequestURI().getRawQuery();
            JsonElement queryFields = query == null ? null : parseBody("application/x-www-form-urlencoded", query.getBytes(StandardCharsets.UTF_8));
            JsonElement kept = body != null || "GET".equals(method) ? body : queryFields;
            if (kept != null) {
                synchronized (this) {
                    sent.computeIfAbsent(name, k -> new ArrayList<>()).add(kept);
                }
            }
            File raw = seedFile(name + ".raw.json");
            String answer;
            if (raw != null) {
                answer = new String(Files.readAllBytes(raw.toPath()), StandardCharsets.UTF_8);
            } else {
                JsonObject envelope = new JsonObject();
                envelope.addProperty("success", true);
                envelope.addProperty("code", 200);
                envelope.add("message", JsonNull.INSTANCE);
                synchronized (this) {
                    JsonElement data = answer(method, path, name, body);
                    Work work = works.get(name);
                    if (work != null) {
                        JsonObject request = queryFields == null ? new JsonObject() : queryFields.deepCopy().getAsJsonObject();
                        if (body != null && body.isJsonObject()) {
                            body.getAsJsonObject().entrySet().forEach(e -> request.add(e.getKey(), e.getValue()));
                        }
                        try {
                            data = orNull(work.answer(this, method, request, data));
                        } catch (Refusal r) {
                            envelope.addProperty("success", false);
                            envelope.addProperty("code", r.code);
                            envelope.addProperty("message", r.getMessage());
                            data = JsonNull.INSTANCE;
                        }
                    }
                    if ("GET".equals(method) && query != null) {
                        data = matching(data, queryFields, "keyword", "q", "filter[q]");
                    }
                    envelope.add("data", data);
                    answer = GSON.toJson(envelope);
                }
            }
            PrintStream out = log;
            if (out != null) {
                out.println(method + " " + path + " -> " + name + (raw != null ? " (raw)" : "") + (body != null ? " " + body : ""));
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private JsonElement answer(String method, String path, String name, JsonElement body) {
        String[] segs = path.replaceAll("^/+|/+$", "").split("/+");
        String parent = segs.length > 1 ? resource(path.substring(0, path.replaceAll("/+$", "").lastIndexOf('/'))) : null;
        String last = segs[segs.length - 1];
        JsonObject item = parent == null ? null : findItem(value(parent), last);
        switch (method) {
            case "POST":
                JsonElement found = keyed(name, body);
                found = found != null ? found : find(segs, name, item);
                if (name.equals(MOOD_MONTH) && body != null && body.isJsonObject()) {
                    return moodMonth(found, body.getAsJsonObject().get("showTime").getAsString());
                }
                if (name.equals(RATING_PAGE) && body != null && body.isJsonObject()) {
                    return ratingPage(found, body.getAsJsonObject());
                }
                if (body == null || (found != null && !found.isJsonNull() && !keptLists.contains(name))) {
                    return matching(orNull(found), body, "key");
                }
                JsonElement added = addItem(name, body);
                if (name.equals(MOOD_CREATE) && added.isJsonObject()) {
                    long now = System.currentTimeMillis();
                    added.getAsJsonObject().addProperty("createTime", now);
                    added.getAsJsonObject().addProperty("recordTime", new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(now)));
                }
                return added;
            case "PUT":
            case "PATCH":
                if (name.equals(RATING_SUBMIT) && body != null && body.isJsonObject()) {
                    ratings.add(0, rating(body.getAsJsonObject()));
                }
                boolean merge = method.equals("PATCH");
                if (item != null && body != null && body.isJsonObject()) {
                    return update(item, body.getAsJsonObject(), merge);
                }
                JsonElement v = value(name);
                if (body == null) {
                    return orNull(v);
                }
                if (v != null && v.isJsonArray() && body.isJsonObject()) {
                    JsonObject old = findItem(v, id(body.getAsJsonObject()));
                    return old != null ? update(old, body.getAsJsonObject(), merge) : addItem(name, body);
                }
                if (merge && v != null && v.isJsonObject() && body.isJsonObject()) {
                    return update(v.getAsJsonObject(), body.getAsJsonObject(), true);
                }
                values.put(name, body.deepCopy());
                return body;
            case "DELETE":
                if (item != null) {
                    value(parent).getAsJsonArray().remove(item);
                    return item;
                }
                values.put(name, JsonNull.INSTANCE);
                return JsonNull.INSTANCE;
            default:
                return orNull(find(segs, name, item));
        }
    }

    /**
     * A search: with a word in the first of the fields named that the query or body has, each list of objects in
     * the answer keeps the items that hold the word (any case) in one of their texts; the items are answered whole.
     */
    private static JsonElement matching(JsonElement v, JsonElement query, String... fields) {
        JsonObject q = query != null && query.isJsonObject() ? query.getAsJsonObject() : new JsonObject();
        JsonElement word = null;
        for (int i = 0; i < fields.length && word == null; i++) {
            word = q.get(fields[i]);
        }
        if (v == null || word == null || !word.isJsonPrimitive() || word.getAsString().trim().isEmpty()) {
            return v;
        }
        return keep(v, word.getAsString().trim().toLowerCase(Locale.ROOT));
    }

    private static JsonElement keep(JsonElement v, String word) {
        if (v.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), keep(e.getValue(), word));
            }
            return o;
        }
        if (!v.isJsonArray()) {
            return v;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : v.getAsJsonArray()) {
            if (!e.isJsonObject() || holds(e, word)) {
                kept.add(e);
            }
        }
        return kept;
    }

    private static boolean holds(JsonElement e, String word) {
        if (e.isJsonPrimitive()) {
            return e.getAsString().toLowerCase(Locale.ROOT).contains(word);
        }
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                if (holds(c, word)) {
                    return true;
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                if (holds(c.getValue(), word)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The seed &lt;name&gt;.&lt;value&gt;.json of the first field of body that has one (one room of many), else null. */
    private JsonElement keyed(String name, JsonElement body) {
        if (body == null || !body.isJsonObject()) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
            JsonElement found = keyed(name, e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "");
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The value of &lt;name&gt;.&lt;value&gt; (the seed of one item of many: one course's detail), else null. */
    JsonElement keyed(String name, String value) {
        return value.matches("[A-Za-z0-9_-]+") ? value(name + "." + value) : null;
    }

    /** A rating as the ratings page lists it: the one handed in, with the user's nickname and the time. */
    private JsonObject rating(JsonObject handedIn) {
        JsonObject r = new JsonObject();
        JsonElement user = value("japi_v1_user_info");
        r.add("course_id", handedIn.get("course_id"));
        r.addProperty("anonymous", handedIn.has("anonymous") && handedIn.get("anonymous").getAsInt() == 1);
        r.add("nickname", user != null && user.isJsonObject() ? user.getAsJsonObject().get("nick_name") : null);
        r.add("score", handedIn.get("score"));
        r.add("content", handedIn.get("content"));
        r.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
        return r;
    }

    /** A course's ratings page: on the first page, the ratings handed in for the course, then the seed's. */
    private JsonElement ratingPage(JsonElement seed, JsonObject query) {
        JsonObject page = seed != null && seed.isJsonObject() ? seed.getAsJsonObject().deepCopy() : new JsonObject();
        JsonArray records = new JsonArray();
        if (!query.has("current") || query.get("current").getAsInt() == 1) {
            for (JsonObject r : ratings) {
                if (r.get("course_id").equals(query.get("course_id"))) {
                    records.add(r.deepCopy());
                }
            }
        }
        int added = records.size();
        if (page.has("records") && page.get("records").isJsonArray()) {
            records.addAll(page.getAsJsonArray("records"));
        }
        page.add("records", records);
        page.addProperty("total", (page.has("total") ? page.get("total").getAsInt() : 0) + added);
        return page;
    }

    /** The month's record: the seed's days if the seed is of that month, then the entries created in it, by day. */
    private JsonElement moodMonth(JsonElement seed, String month) {
        JsonObject record = new JsonObject();
        record.addProperty("showTime", month);
        JsonArray days = new JsonArray();
        if (seed != null && seed.isJsonObject() && month.equals(seed.getAsJsonObject().get("showTime").getAsString())) {
            days = seed.getAsJsonObject().getAsJsonArray("moodRecords").deepCopy();
        }
        JsonElement created = value(MOOD_CREATE);
        SimpleDateFormat monthOf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        for (JsonElement e : created != null && created.isJsonArray() ? created.getAsJsonArray() : new JsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if (!month.equals(monthOf.format(new Date(entry.get("createTime").getAsLong())))) {
                continue;
            }
            String day = entry.get("recordTime").getAsString();
            JsonObject dayRecord = null;
            for (JsonElement d : days) {
                if (day.equals(d.getAsJsonObject().get("recordTime").getAsString())) {
                    dayRecord = d.getAsJsonObject();
                    break;
                }
            }
            if (dayRecord == null) {
                dayRecord = new JsonObject();
                dayRecord.addProperty("recordTime", day);
                dayRecord.add("moodRecordBeans", new JsonArray());
                days.add(dayRecord);
            }
            dayRecord.getAsJsonArray("moodRecordBeans").add(entry.deepCopy());
        }
        record.add("moodRecords", days);
        return record;
    }

    /** The resource's value, else the parent list's item, else the value of the name with its ids written "id". */
    private JsonElement find(String[] segs, String name, JsonObject item) {
        JsonElement v = value(name);
        if (v != null) {
            return v;
        }
        if (item != null) {
            return item;
        }
        StringBuilder b = new StringBuilder();
        for (String s : segs) {
            b.append('/').append(s.matches("\\d+|[0-9a-fA-F-]{16,}") ? "id" : s);
        }
        String template = resource(b.toString());
        return template.equals(name) ? null : value(template);
    }

    /** The resource's value: what the app left, else its seed file (null if neither). */
    JsonElement value(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        File f = seedFile(name + ".json");
        if (f == null) {
            return null;
        }
        try {
            // a seed can't know the port: "http://127.0.0.1:0/" in it stands for this server (media the app downloads)
            JsonElement v = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                    .replace(SELF, url()));
            values.put(name, v);
            return v;
        } catch (IOException e) {
            throw new RuntimeException("seed " + f, e);
        }
    }

    private File seedFile(String fileName) {
        File f = seedDir == null ? null : new File(seedDir, fileName);
        return f != null && f.isFile() ? f : null;
    }

    /** Appends body to the resource's list of kept items (made one when the resource has no list), with an id. */
    private JsonElement addItem(String name, JsonElement body) {
        JsonElement list = value(name);
        if (list == null || !list.isJsonArray()) {
            list = new JsonArray();
            values.put(name, list);
        }
        keptLists.add(name);
        JsonElement item = body.deepCopy();
        if (item.isJsonObject() && id(item.getAsJsonObject()) == null) {
            item.getAsJsonObject().addProperty("id", nextId++);
        }
        list.getAsJsonArray().add(item);
        return item;
    }

    private static JsonElement update(JsonObject item, JsonObject body, boolean merge) {
        JsonElement id = item.get("id");
        if (!merge) {
            for (String k : new ArrayList<>(item.keySet())) {
                item.remove(k);
            }
            if (id != null) {
                item.add("id", id);
            }
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id") || id == null) {
                item.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return item;
    }

    private static JsonObject findItem(JsonElement list, String id) {
        if (list == null || !list.isJsonArray() || id == null) {
            return null;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.isJsonObject() && id.equals(id(e.getAsJsonObject()))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String id(JsonObject o) {
        JsonElement id = o.get("id");
        return id != null && id.isJsonPrimitive() ? id.getAsString() : null;
    }

    private static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    /** A JSON body as it is, form fields as an object of strings; anything else (multipart, gzip) is not kept. */
    private static JsonElement parseBody(String contentType, byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return null;
        }
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.contains("x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                form.addProperty(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return form;
        }
        if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
