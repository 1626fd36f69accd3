// Stand-in for Cloud Firestore's DocumentReference (no registry serves it).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/** One document of the in-memory store: set() (by a test) fills it, get() reads it. */
public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Completes with a snapshot of the document's fields; fails when no document is stored here. */
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        Map<String, Object> fields;
        synchronized (firestore.documents) {
            fields = firestore.documents.get(path);
            fields = fields == null ? null : new HashMap<>(fields);
        }
        if (fields != null) {
            source.setResult(new DocumentSnapshot(fields));
        } else {
            // A missing document fails the task here, where Firestore succeeds with a snapshot
            // that does not exist.
            source.setException(new IllegalStateException("No document at " + path));
        }
        return source.getTask();
    }

    /** Stores the document's fields, replacing what was there. */
    public Task<Void> set(Map<String, Object> data) {
        synchronized (firestore.documents) {
            firestore.documents.put(path, new HashMap<>(data));
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
