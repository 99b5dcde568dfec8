/*
 * Turns a File into a Uri. It gives a FileProvider content Uri under the given authority when
 * VersionUtils reports Nougat or above, and a plain file Uri otherwise.
 */
package ab.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class UriProvider {
    private final Context context;
    private final String authority;

    public UriProvider(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public Uri fromFile(File file) {
        if (file == null) {
            throw new NullPointerException("Must provide a File");
        }

        return VersionUtils.isNougatOrAbove()
                ? FileProvider.getUriForFile(context, authority, file)
                : Uri.fromFile(file);
    }
}
