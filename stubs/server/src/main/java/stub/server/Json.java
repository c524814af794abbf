/*
 * Stand-in for the shop's backend (stubs/server): not the real service. JSON helpers shared by
 * every handler: compact builders for objects and arrays, and null-safe readers.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Map;

/**
 * Builds Gson trees from plain Java values and reads request fields leniently, giving a default,
 * empty object or empty array rather than failing on missing or mistyped values.
 */
final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from name/value pairs; values may be strings, numbers, booleans, JSON, collections or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static JsonElement parse(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        // Some clients send the JSON document as a JSON string; unwrap it.
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String inner = e.getAsString().trim();
            if (inner.startsWith("{") || inner.startsWith("[")) return JsonParser.parseString(inner);
        }
        return e;
    }

    static JsonObject obj(JsonElement e, String name) {
        if (e == null || !e.isJsonObject()) return new JsonObject();
        JsonElement v = e.getAsJsonObject().get(name);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    static JsonArray list(JsonElement e, String name) {
        if (e == null || !e.isJsonObject()) return new JsonArray();
        JsonElement v = e.getAsJsonObject().get(name);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonElement e, String name) {
        return str(e, name, "");
    }

    static String str(JsonElement e, String name, String def) {
        if (e == null || !e.isJsonObject()) return def;
        JsonElement v = e.getAsJsonObject().get(name);
        if (v == null || v.isJsonNull()) return def;
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static double num(JsonElement e, String name, double def) {
        String s = str(e, name, null);
        if (s == null || s.isBlank()) return def;
        try {
            return Double.parseDouble(s.replace("£", "").replace(",", "").trim());
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static int integer(JsonElement e, String name, int def) {
        return (int) num(e, name, def);
    }

    static boolean bool(JsonElement e, String name, boolean def) {
        String s = str(e, name, null);
        if (s == null || s.isBlank()) return def;
        return s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("yes") || s.equalsIgnoreCase("y");
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A price the way the shop shows it, e.g. "£12.50". */
    static String money(double v) {
        String a = BigDecimal.valueOf(Math.abs(v)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        return (v < -0.004 ? "-£" : "£") + a;
    }

    /** A plain two-decimal amount, e.g. "12.50". */
    static String amount(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject error(String code, String message) {
        return o("code", code, "message", message, "htmlMessageString", message, "isPaymentFailure", false);
    }

    static JsonObject deepCopy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }
}
