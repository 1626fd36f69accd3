// Stand-in for the Google Play services Phenotype content loader (no registry serves it): where
// the key/value rows of a flag provider are read from.
package app.util;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentMapLoader {
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ContentMapLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
