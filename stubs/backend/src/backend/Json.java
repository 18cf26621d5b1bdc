package backend;

/*
 * stubs/backend: small Gson helpers for the backend stand-in (read a field as text or number, copy fields,
 * build objects, parse the date forms the app sends).
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Locale;

final class Json {

    private Json() {
    }

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        return toLong(str(o, key));
    }

    static double dbl(JsonObject o, String key) {
        return toDouble(str(o, key));
    }

    static double toDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        return str(o, key).equalsIgnoreCase("true");
    }

    static long toLong(String s) {
        if (s == null) return 0;
        s = s.trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** a new object holding the named fields of src that are present */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (src != null && src.has(k)) out.add(k, src.get(k).deepCopy());
        return out;
    }

    /** copies every field of src into dst except the named ones */
    static JsonObject copyInto(JsonObject dst, JsonObject src, String... except) {
        outer:
        for (String k : src.keySet()) {
            for (String x : except) if (x.equals(k)) continue outer;
            dst.add(k, src.get(k).deepCopy());
        }
        return dst;
    }

    /** builds an object from key, value pairs */
    static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    private static final String[] DATE_FORMS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd-MM-yyyy", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy",
            "yyyy/MM/dd", "dd MMM yyyy", "dd-MMM-yyyy", "MMM dd, yyyy"};

    /** epoch milliseconds of a date the app sends (millis, or a date text in one of its forms); -1 if none */
    static long millis(String s) {
        if (s == null) return -1;
        s = s.trim();
        if (s.isEmpty() || s.equals("null")) return -1;
        if (s.matches("-?\\d{9,}")) return Long.parseLong(s);
        for (String f : DATE_FORMS) {
            SimpleDateFormat fmt = new SimpleDateFormat(f, Locale.ENGLISH);
            fmt.setLenient(false);
            java.text.ParsePosition pp = new java.text.ParsePosition(0);
            java.util.Date d = fmt.parse(s, pp);
            if (d != null && pp.getIndex() == s.length()) return d.getTime();
        }
        return -1;
    }

    /** a from/to moment (the picked time of day on today's date) moved to the day of the date field */
    static long atDay(String day, String time) {
        long d = millis(day), t = millis(time);
        if (d < 0 || t < 0) return t;
        return Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).with(day(d)).toInstant().toEpochMilli();
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** true when the day of at lies within the days of from..to (an absent bound is open) */
    static boolean inDays(long at, String from, String to) {
        if (at < 0) return false;
        LocalDate d = day(at);
        long f = millis(from), t = millis(to);
        if (f >= 0 && d.isBefore(day(f))) return false;
        return t < 0 || !d.isAfter(day(t));
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new java.util.Date(millis));
    }
}
