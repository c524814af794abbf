/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a path into the
 * tree read from the app's asset. Only the members the app calls, and setValue, with which a test
 * (the console's part) changes a node.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    /** The listener gets the node's current value once (later changes reach listeners added after them). */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.deliver(path, listener);
        return listener;
    }

    /** Nothing to do: a listener here gets no later changes (see addValueEventListener). */
    public void removeEventListener(ValueEventListener listener) {
    }

    /** Sets this node's value in the tree (null removes it). */
    public Task<Void> setValue(Object value) {
        database.set(path, value);
        return Tasks.forResult(null);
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
