/*
 * Looks up a file's MIME type from its extension through the platform MimeTypeMap. The result is
 * null when the extension is not known.
 */
package ab.utils;

import android.support.annotation.Nullable;
import android.webkit.MimeTypeMap;

import java.io.File;

public final class MimeType {
    private static final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

    private MimeType() {
    }

    @Nullable
    public static String getMimeType(File file) {
        // Directories and missing paths are rejected with IllegalArgumentException.
        if (!file.isFile()) {
            throw new IllegalArgumentException("Must pass a file");
        } else {
            // the lookup expects the bare extension, not the whole path
            final String name = file.getName();
            final int dot = name.lastIndexOf('.');
            // Example: "clip.mp4" gives "mp4". A name with no dot gives an empty extension.
            final String extension = dot >= 0 ? name.substring(dot + 1) : "";
            return mimeTypeMap.getMimeTypeFromExtension(extension);
        }
    }
}
