/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here serves.
 * A plain sign-in service with no server: email/password sign-in completes (a user named by the email)
 * whenever both are given, and fails when either is empty. The Task comes from the served
 * play-services-tasks. Only the members the app calls.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null before a sign-in has completed. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        if (currentUser == null || !email.equals(currentUser.getEmail())) {
            currentUser = new FirebaseUser(UUID.nameUUIDFromBytes(email.getBytes()).toString(), email);
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }
}
