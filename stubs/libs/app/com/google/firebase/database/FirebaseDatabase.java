/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry here
 * serves. The tree of nodes is read once from the app's asset "firebase_database.json"
 * (src/main/assets), so the configuration nodes the app reads ("Configure Settings", "MobileVersion/Android",
 * "MobileWarningPopup/HomePage", "MobileWarningPopup/Checkout") come from that file instead of a server.
 * Only the members the app calls.
 */
package com.google.firebase.database;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    /** Asset that holds the database tree as JSON. */
    static final String DATA_ASSET = "firebase_database.json";

    private static FirebaseDatabase instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Object root;
    private String loadError;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.split(path));
    }

    /** Delivers the node at path to the listener on the main thread, as the real client does. */
    void deliver(final List<String> path, final ValueEventListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Object tree = tree();
                if (tree == null) {
                    listener.onCancelled(new DatabaseError(DatabaseError.UNAVAILABLE, loadError));
                    return;
                }
                String key = path.isEmpty() ? null : path.get(path.size() - 1);
                listener.onDataChange(new DataSnapshot(key, DataSnapshot.valueAt(tree, path)));
            }
        });
    }

    /** Sets (or with null removes) the node at path, making the maps on the way. */
    @SuppressWarnings("unchecked")
    synchronized void set(List<String> path, Object value) {
        if (tree() == null) {
            root = new LinkedHashMap<String, Object>();
        }
        Map<String, Object> node = (Map<String, Object>) root;
        for (String part : path.subList(0, path.size() - 1)) {
            Object next = node.get(part);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(part, next);
            }
            node = (Map<String, Object>) next;
        }
        String key = path.get(path.size() - 1);
        if (value == null) {
            node.remove(key);
        } else {
            node.put(key, value instanceof Integer ? Long.valueOf((Integer) value) : value);
        }
    }

    private synchronized Object tree() {
        if (root == null && loadError == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                InputStream in = app.getAssets().open(DATA_ASSET);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                root = fromJson(new JSONObject(out.toString("UTF-8")));
            } catch (Exception e) {
                loadError = "Cannot read " + DATA_ASSET + ": " + e;
            }
        }
        return root;
    }

    /** JSON to the value types the real client hands out: Map, List, String, Long, Double, Boolean. */
    private static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                Object v = fromJson(o.get(k));
                if (v != null) {
                    map.put(k, v);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                list.add(fromJson(a.get(i)));
            }
            return list;
        }
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json;
    }
}
