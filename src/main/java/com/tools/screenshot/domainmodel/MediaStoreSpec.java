/*
 * Contract for describing a MediaStore query: the content Uri to query and the column to read,
 * both marked never null.
 */
package com.tools.screenshot.domainmodel;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * Names a media store table and the column holding the file path of its rows.
 */
interface MediaStoreSpec {

    @NonNull Uri getUri();

    @NonNull String getDataColumn();
}
