/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a path into the
 * tree read from the app's asset. Only the members the app calls.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        p.addAll(split(pathString));
        return new DatabaseReference(database, p);
    }

    /** The listener gets the node's current value once (the tree never changes here). */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.deliver(path, listener);
        return listener;
    }

    static List<String> split(String pathString) {
        List<String> p = new ArrayList<>();
        if (pathString != null) {
            for (String part : pathString.split("/")) {
                if (!part.isEmpty()) {
                    p.add(part);
                }
            }
        }
        return p;
    }
}
