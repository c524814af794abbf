/*
 * Stand-in for the Data8 predictive address service (stubs/server): not the real service. Search,
 * drill-down and retrieve over the small address list in data.json: a postcode that several
 * addresses share comes back as one container to drill into.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves search, drill-down and retrieve over the seeded addresses; a postcode prefix that several
 * addresses share becomes one container, which drill-down expands.
 */
final class Data8Api {
    private final Store store;

    Data8Api(Store store) {
        this.store = store;
    }

    Router router() {
        return new Router()
            .on("POST", "PredictiveAddress/Search.json", this::search)
            .on("POST", "PredictiveAddress/DrillDown.json", this::drillDown)
            .on("POST", "PredictiveAddress/Retrieve.json", this::retrieve);
    }

    private static JsonObject status(boolean ok) {
        // CreditsRemaining is always 1000 here, whereas the real Data8 service reports the
        // account's actual remaining credit.
        return Json.o("Success", ok, "ErrorMessage", !ok, "CreditsRemaining", 1000);
    }

    private static String norm(String s) {
        return s.toUpperCase(Locale.UK).replaceAll("[^A-Z0-9]", "");
    }

    private static JsonObject single(Store.Data8Address a) {
        return Json.o("label", String.join(", ", a.lines) + ", " + a.postcode, "value", a.id, "container", false, "items", 1);
    }

    private Object search(Req r) {
        // Any non-empty key is accepted; the real Data8 service rejects keys that are not valid.
        if (r.q("key").isEmpty()) return Json.o("Status", status(false), "Results", Json.a());
        String text = Json.str(r.json(), "search").trim();
        JsonArray results = new JsonArray();
        if (norm(text).length() < 2) return Json.o("Status", status(true), "Results", results);
        Map<String, List<Store.Data8Address>> byPostcode = new LinkedHashMap<>();
        List<Store.Data8Address> loose = new ArrayList<>();
        String q = norm(text);
        for (Store.Data8Address a : store.seed.addresses) {
            if (norm(a.postcode).startsWith(q)) byPostcode.computeIfAbsent(a.postcode, k -> new ArrayList<>()).add(a);
            else if (norm(String.join(" ", a.lines)).contains(q)) loose.add(a);
        }
        for (Map.Entry<String, List<Store.Data8Address>> e : byPostcode.entrySet()) {
            if (e.getValue().size() == 1) results.add(single(e.getValue().get(0)));
            else results.add(Json.o("label", e.getKey() + " - " + e.getValue().size() + " addresses", "value", "PC|" + e.getKey(),
                "container", true, "items", e.getValue().size()));
        }
        for (Store.Data8Address a : loose) if (results.size() < 20) results.add(single(a));
        return Json.o("Status", status(true), "Results", results);
    }

    private Object drillDown(Req r) {
        if (r.q("key").isEmpty()) return Json.o("Status", status(false), "Results", Json.a());
        String id = Json.str(r.json(), "id");
        JsonArray results = new JsonArray();
        String pc = id.startsWith("PC|") ? id.substring(3) : id;
        for (Store.Data8Address a : store.seed.addresses) if (norm(a.postcode).equals(norm(pc))) results.add(single(a));
        return Json.o("Status", status(!results.isEmpty()), "Results", results);
    }

    private Object retrieve(Req r) {
        if (r.q("key").isEmpty()) return Json.o("Status", status(false), "Result", null);
        String id = Json.str(r.json(), "Id");
        for (Store.Data8Address a : store.seed.addresses) {
            if (!a.id.equals(id)) continue;
            JsonArray lines = new JsonArray();
            for (String l : a.lines) lines.add(l);
            lines.add(a.postcode);
            return Json.o("Status", status(true), "Result", Json.o("Address", Json.o("Lines", lines),
                "RawAddress", Json.o("Location", Json.o("Country", "GB"))));
        }
        return Json.o("Status", status(false), "Result", null);
    }
}
