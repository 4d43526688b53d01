// Stand-in for the Firebase Realtime Database SDK and its server (see FirebaseDatabase): a path in
// the JSON tree; a value listener is answered on the main thread, and again on each write until it is
// removed, as the real one answers.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Arrays;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = name;
        return new DatabaseReference(database, childPath);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.put(listener, this);
        answer(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }

    /** Writes the value at this path, then answers every value listener anew. */
    public void setValue(Object value) {
        try {
            JSONObject node = database.read();
            for (int i = 0; i < path.length - 1; i++) {
                // A missing parent throws in this stub; Firebase creates it.
                node = node.getJSONObject(path[i]);
            }
            node.put(path[path.length - 1], value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // All listeners answer again, changed or not, unlike Firebase.
        database.listeners.forEach((listener, reference) -> reference.answer(listener));
    }

    private void answer(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            DataSnapshot snapshot;
            try {
                snapshot = new DataSnapshot(database.read());
            } catch (Exception e) {
                database.listeners.remove(listener);
                listener.onCancelled(new DatabaseError("Database not reachable: " + e));
                return;
            }
            for (String name : path) {
                snapshot = snapshot.child(name);
            }
            listener.onDataChange(snapshot);
        });
    }
}
