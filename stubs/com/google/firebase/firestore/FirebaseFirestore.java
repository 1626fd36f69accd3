// Stand-in for Cloud Firestore's FirebaseFirestore (no registry serves it).
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** An in-memory document store for the process, empty until a test fills it. */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document fields by path "collection/document". */
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
