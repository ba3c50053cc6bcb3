package defaultpackage;

import android.content.Context;

import java.io.File;

/** The app's cache: the internal and external cache directories. */
public final class CacheManager {

    private CacheManager() {
    }

    /** Deletes everything inside both cache directories; the directories themselves stay. */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
