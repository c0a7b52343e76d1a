/*
 * Stand-in for the Firebase Realtime Database client: the server can't be had here. Its data is a
 * JSON file in place of the server's, named by the system property firebase.data
 * (stubs/firebase-data.json by default).
 */
package com.google.firebase.database;

import java.util.ArrayList;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // A new object on each call, where Firebase returns one shared instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<String>());
    }
}
