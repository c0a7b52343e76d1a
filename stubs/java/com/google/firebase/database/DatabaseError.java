/*
 * Stand-in for the Firebase Realtime Database error, given to onCancelled when the data file
 * cannot be read.
 */
package com.google.firebase.database;

public class DatabaseError {
}
