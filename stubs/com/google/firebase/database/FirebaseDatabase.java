// Stand-in for the Firebase Realtime Database SDK and its server, which can't be had here: the
// database is a JSON tree read from a file, stubs/firebase-database.json unless the system property
// firebase.database.file names another.
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    /** Reads the whole tree anew, as the server would answer a new listener. */
    JSONObject read() throws Exception {
        String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
        return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }
}
