/*
 * Stand-in for the Firebase Realtime Database reference: a path of child names in the data file
 * that FirebaseDatabase names.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final List<String> mPath;
    private final List<ValueEventListener> mListeners = new ArrayList<ValueEventListener>();

    DatabaseReference(List<String> path) {
        mPath = path;
    }

    public DatabaseReference child(String name) {
        List<String> path = new ArrayList<String>(mPath);
        path.add(name);
        return new DatabaseReference(path);
    }

    /**
     * Reads the data file and, on the main thread as Firebase does, hands the listener this node's
     * value, or onCancelled when the file cannot be read, unless the listener is removed first.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        mListeners.add(listener);
        // Delivers one value per call and never again. Firebase keeps the listener and calls
        // onDataChange on each later change until it is removed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mListeners.contains(listener)) {
                    return;
                }
                DataSnapshot snapshot;
                try {
                    String file = System.getProperty("firebase.data", "stubs/firebase-data.json");
                    snapshot = new DataSnapshot(new JSONObject(
                            new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                for (String name : mPath) {
                    snapshot = snapshot.child(name);
                }
                listener.onDataChange(snapshot);
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        mListeners.remove(listener);
    }
}
