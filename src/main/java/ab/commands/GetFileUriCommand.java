/*
 * Resolves a File to a Uri. When VersionUtils.isNougatOrAbove() holds, it looks up the file's
 * absolute path in a MediaStore table chosen by the MediaProvider and builds a content Uri from
 * the row id; otherwise it uses a file Uri. When the result is null, onEnd asks
 * MediaScannerConnection to scan the file. It then reports the scanner's Uri to the listener or,
 * if there is none, a FileProvider Uri for the given authority.
 */
package ab.commands;

import ab.utils.Collectors;
import ab.utils.TaskUtils;
import ab.utils.VersionUtils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

import timber.log.Timber;

public class GetFileUriCommand extends AbstractCommand<File, Void, Uri> {
    public static final MediaProvider MEDIA_PROVIDER_IMAGE = new MediaProvider() {
        @Override
        public Uri uri() {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        @Override
        public String columnData() {
            return MediaStore.Images.Media.DATA;
        }

        @Override
        public String columnId() {
            return MediaStore.Images.Media._ID;
        }

        @Override
        public String mimeType() {
            return "image/*";
        }
    };

    private final Context context;
    private final String authority;
    private final MediaProvider mediaProvider;

    public GetFileUriCommand(Context context, String authority, MediaProvider mediaProvider) {
        this.context = context;
        this.authority = authority;
        this.mediaProvider = mediaProvider;
    }

    @Override
    public Uri executeOrThrow() throws Exception {
        Uri uri = null;

        if (VersionUtils.isNougatOrAbove()) {
            ContentResolver resolver = context.getContentResolver();
            String[] projection = {mediaProvider.columnId(), mediaProvider.columnData()};
            String selection = mediaProvider.columnData() + "=?";
            // Matches rows whose data column equals the file's absolute path exactly, so a path
            // written differently for the same file finds no row.
            Cursor cursor = resolver.query(mediaProvider.uri(), projection, selection,
                    new String[]{getModel().getAbsolutePath()}, null);
            Long id = Collectors.get(cursor, crs ->
            {
                int columnIndex = crs.getColumnIndex(mediaProvider.columnId());
                return crs.getLong(columnIndex);
            });

            // A null id leaves uri null, which makes onEnd fall back to scanning.
            if (id != null) {
                uri = ContentUris.withAppendedId(mediaProvider.uri(), id);
            }
        } else {
            uri = Uri.fromFile(getModel());
        }

        Timber.d("uri=%s file=%s", uri, getModel());

        return uri;
    }

    @Override
    protected void onEnd(Uri result) {
        // Only a null result triggers the scan; a found Uri goes straight to super.onEnd.
        if (result == null) {
            MediaScannerConnection.scanFile(context,
                    new String[]{getModel().getAbsolutePath()},
                    new String[]{mediaProvider.mimeType()},
                    (path, uri) ->
                    {
                        if (uri == null) {
                            // The fallback needs the authority passed to the constructor;
                            // getUriForFile throws IllegalArgumentException if the file lies
                            // outside the provider's configured paths.
                            uri = FileProvider.getUriForFile(context, authority, getModel());
                        } else {
                            Timber.d("uri for file=%s not found by scanning", getModel());
                        }

                        // The scanner answers on its own thread; the listener hears on the UI
                        // thread.
                        final Uri found = uri;
                        TaskUtils.callOnUi(() -> {
                            super.onEnd(found);
                            return null;
                        });
                    });
        } else {
            super.onEnd(result);
        }
    }

    public interface MediaProvider {
        Uri uri();

        String columnData();

        String columnId();

        String mimeType();
    }
}
