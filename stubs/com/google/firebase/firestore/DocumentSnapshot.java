// Stand-in for Cloud Firestore's DocumentSnapshot (no registry serves it).
package com.google.firebase.firestore;

import java.util.Map;

/** The fields of a fetched document, as they were when it was fetched. */
public class DocumentSnapshot {
    final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** The field's text, or null when the document has no such field. */
    public String getString(String field) {
        return (String) fields.get(field);
    }
}
