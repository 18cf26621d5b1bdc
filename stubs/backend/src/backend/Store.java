package backend;

/*
 * stubs/backend: the backend stand-in's in-memory state. Named collections of JSON objects (each with a
 * numeric "id"), loaded from stubs/backend/seed.json; uploaded files are kept by name.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

public final class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final JsonObject settings;
    final Map<String, BackendServer.Upload> files = new LinkedHashMap<>();

    private Store(JsonObject seed) {
        JsonObject s = null;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement item : e.getValue().getAsJsonArray()) items.add(resolveDates(item.getAsJsonObject()));
                collections.put(e.getKey(), items);
            } else if (e.getKey().equals("settings")) {
                s = e.getValue().getAsJsonObject();
            }
        }
        settings = s == null ? new JsonObject() : s;
    }

    private static final Pattern TODAY = Pattern.compile("@today([+-]\\d+)?(?: (\\d{1,2}):(\\d{2}))?");

    /** turns the seed's "@today HH:mm" / "@today+N HH:mm" values into epoch millis (in nested objects too) */
    private static JsonObject resolveDates(JsonObject o) {
        for (String k : o.keySet()) {
            JsonElement v = o.get(k);
            if (v.isJsonObject()) {
                resolveDates(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) if (x.isJsonObject()) resolveDates(x.getAsJsonObject());
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                Matcher m = TODAY.matcher(v.getAsString());
                if (m.matches()) {
                    LocalDate d = LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
                    LocalDateTime t = m.group(2) == null ? d.atStartOfDay()
                            : d.atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
                    o.addProperty(k, t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }
            }
        }
        return o;
    }

    static Store load(File seed) throws IOException {
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    public JsonObject settings() {
        return settings;
    }

    /** the live list of a collection (created empty when the seed has none) */
    public synchronized List<JsonObject> all(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) if (p.test(o)) out.add(o);
        return out;
    }

    /** items whose field equals value, compared as text */
    public List<JsonObject> where(String name, String field, Object value) {
        String v = String.valueOf(value);
        return where(name, o -> Json.str(o, field).equals(v));
    }

    public JsonObject first(String name, String field, Object value) {
        List<JsonObject> l = where(name, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject byId(String name, Object id) {
        return first(name, "id", Json.toLong(String.valueOf(id)));
    }

    /** adds item with the next free id (unless it carries a positive one) and returns it */
    public synchronized JsonObject insert(String name, JsonObject item) {
        if (Json.num(item, "id") <= 0) {
            long max = 0;
            for (JsonObject o : all(name)) max = Math.max(max, Json.num(o, "id"));
            item.addProperty("id", max + 1);
        }
        all(name).add(item);
        return item;
    }

    public synchronized boolean remove(String name, JsonObject item) {
        return all(name).remove(item);
    }

    /** stores an upload and returns the name it is served under (/images/{name}) */
    public synchronized String putFile(BackendServer.Upload u) {
        String clean = u.fileName == null || u.fileName.isEmpty() ? "file" : u.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (files.size() + 1) + "_" + clean;
        files.put(name, u);
        return name;
    }

    public synchronized BackendServer.Upload file(String name) {
        return files.get(name);
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }
}
