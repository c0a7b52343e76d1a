/*
 * Stand-in for the Firebase Realtime Database snapshot: one value read from the data file.
 */
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {

    private final Object mValue;

    DataSnapshot(Object value) {
        mValue = value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(mValue instanceof JSONObject ? ((JSONObject) mValue).opt(name) : null);
    }

    /**
     * Nested data comes back as org.json objects, where Firebase returns Map and List.
     */
    public Object getValue() {
        return mValue;
    }
}
