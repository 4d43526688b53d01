// Stand-in for the Firebase Realtime Database SDK and its server, which can't be had here: the
// database is a JSON tree read from a file, stubs/firebase-database.json unless the system property
// firebase.database.file names another.
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private String file;
    private JSONObject tree;
    /** The value listeners still registered, with the path each listens to. */
    final Map<ValueEventListener, DatabaseReference> listeners = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    /** The whole tree, read from its file the first time and whenever the file setting changes. */
    JSONObject read() throws Exception {
        String name = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
        if (!name.equals(file)) {
            tree = new JSONObject(new String(Files.readAllBytes(Paths.get(name)), StandardCharsets.UTF_8));
            file = name;
        }
        return tree;
    }
}
