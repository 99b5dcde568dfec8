/*
 * Points the shared content data source at MediaStore's external video table and its data column,
 * so path lookups and deletions by path work on videos instead of images.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

final class VideoDataSource extends ContentDataSource {

    private static final MediaStoreSpec videoSpec = new MediaStoreSpec() {
        @NonNull
        @Override
        public Uri getUri() {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        @NonNull
        @Override
        public String getDataColumn() {
            return MediaStore.Video.Media.DATA;
        }
    };

    VideoDataSource(Context context) {
        super(context, videoSpec);
    }
}
