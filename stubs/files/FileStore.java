// Stand-in for an SDK's versioned file cache (no registry serves it): a folder whose files each
// start with the version that wrote them.
package files;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import android.util.Log;

public final class FileStore {
    public interface Config {
        int currentVersion();
    }

    public final File folder;
    public final Config config;

    public FileStore(File folder, Config config) {
        this.folder = folder;
        this.config = config;
    }

    public ArrayList<File> listFiles() {
        File[] files = folder.listFiles();
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * The version on the file's first line, or -1 when it cannot be read (logged unless quiet).
     */
    public static int readVersion(File file, boolean quiet) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            return Integer.parseInt(reader.readLine().trim());
        } catch (IOException | RuntimeException e) {
            if (!quiet) {
                Log.w("FileStore", "Unreadable version in " + file, e);
            }
            return -1;
        }
    }

    public static void remove(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                remove(child);
            }
        }
        if (!file.delete()) {
            Log.w("FileStore", "Could not delete " + file);
        }
    }
}
