package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.annotation.Nullable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * A wrapper around Android's MediaMetadataRetriever API, to guard us Android's buggy MediaMetadataRetriever API.
 */
public class SafeMediaMetadataRetriever {
  /**
   * Wraps a retriever whose data source is already set. Instances come only from Factory.
   */
  private final MediaMetadataRetriever retriever;

  /**
   * Allows a {@link SafeMediaMetadataRetriever} instance to be created.
   */
  public static class Factory {
    private final Context context;

    public Factory(final Context context) {
      this.context = context;
    }

    /**
     * Creates an instance of the {@link SafeMediaMetadataRetriever} for the specified {@code file}.
     *
     * @return An instance of the {@link SafeMediaMetadataRetriever} if it has been created
     * successfully or {@code null} otherwise.
     */
    @Nullable
    public SafeMediaMetadataRetriever create(final File file) {
      return create(file.getAbsolutePath());
    }

    /**
     * Creates an instance of the {@link SafeMediaMetadataRetriever} for the specified {@code path}.
     *
     * @return An instance of the {@link SafeMediaMetadataRetriever} if it has been created
     * successfully or {@code null} otherwise.
     */
    @Nullable
    public SafeMediaMetadataRetriever create(final String path) {
      // Any failure to set the data source yields null instead of an exception.
      final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      SafeMediaMetadataRetriever safeRetriever;
      try {
        retriever.setDataSource(path);
        safeRetriever = new SafeMediaMetadataRetriever(retriever);
      } catch (Exception e) {
        Timber.e(e);
        new SafeMediaMetadataRetriever(retriever).release();
        safeRetriever = null;
      }
      return safeRetriever;
    }

    /**
     * Creates an instance of the {@link SafeMediaMetadataRetriever} for the specified {@code uri}.
     *
     * @return An instance of the {@link SafeMediaMetadataRetriever} if it has been created
     * successfully or {@code null} otherwise.
     */
    @Nullable
    public SafeMediaMetadataRetriever create(final Uri uri) {
      final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      SafeMediaMetadataRetriever safeRetriever;
      try {
        // Needs a context to resolve the Uri, which is why the Factory holds one.
        retriever.setDataSource(context, uri);
        safeRetriever = new SafeMediaMetadataRetriever(retriever);
      } catch (Exception e) {
        Timber.e(e);
        new SafeMediaMetadataRetriever(retriever).release();
        safeRetriever = null;
      }
      return safeRetriever;
    }
  }

  private SafeMediaMetadataRetriever(final MediaMetadataRetriever retriever) {
    this.retriever = retriever;
  }

  /**
   * @return the width of the media stream.
   */
  public int getWidth() {
    return extractIntMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
  }

  /**
   * @return the height of the media stream.
   */
  public int getHeight() {
    return extractIntMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
  }

  /**
   * @return the duration, in milliseconds, of the media stream.
   */
  public int getDuration() {
    // Milliseconds as an int, and 0 when missing or unparseable.
    return extractIntMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
  }

  /**
   * @return a frame at an arbitrary time, or null if it can not be retrieved.
   */
  @Nullable
  public Bitmap getFrame() {
    // No time is given, so the retriever picks the frame itself.
    return retriever != null ? getFrameAtMillis(null) : null;
  }

  /**
   * @return the closest key frame to the given time position, in milliseconds.
   */
  @Nullable
  public Bitmap getFrameAtTime(final long timePositionMillis) {
    return retriever != null ? getFrameAtMillis(timePositionMillis) : null;
  }

  /**
   * Releases resources occupied by the {@link MediaMetadataRetriever}. Must be called once
   * {@link MediaMetadataRetriever} is no longer required.
   */
  public void release() {
    // Call once when done. The factory releases only a retriever it could not set up.
    try {
      retriever.release();
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  /**
   * @return the a {@link Bitmap} at the specified {@code timePositionMillis} or at an arbitrary time if not specified.
   */
  @Nullable
  private Bitmap getFrameAtMillis(final Long timePositionMillis) {
    final Long timePositionMicros;
    if(timePositionMillis != null) {
      // The retriever takes microseconds: 1500 ms becomes 1,500,000 µs.
      timePositionMicros = TimeUnit.MILLISECONDS.toMicros(timePositionMillis);
    } else {
      timePositionMicros = null;
    }
    return fetchFrame(timePositionMicros);
  }

  @Nullable
  private Bitmap fetchFrame(final Long timePositionMicros) {
    Bitmap frame = null;
    if (timePositionMicros == null) {
      try {
        // Failures here and below are logged and give a null frame.
        frame = retriever.getFrameAtTime();
      } catch (final Exception e) {
        Timber.e(e);
      }
    } else {
      try {
        // OPTION_CLOSEST_SYNC returns the nearest sync frame, which may differ from the exact time
        // asked for.
        frame = retriever.getFrameAtTime(timePositionMicros, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
      } catch (final Exception e) {
        Timber.e(e);
      }
    }
    return frame;
  }

  /**
   * @return the integer value corresponding to the {@code key} metadata.
   */
  private int extractIntMetadata(final int key) {
    String metadata;
    try {
      metadata = retriever.extractMetadata(key);
    } catch (NullPointerException|IllegalStateException e) {
      Timber.d(e);
      metadata = null;
    } catch (Exception e) {
      Timber.e(e);
      metadata = null;
    }

    // Missing or empty values give 0. Otherwise the text is parsed with a default of 0, e.g.
    // "1280" gives 1280.
    return StringUtils.isEmpty(metadata) ? 0 : ParseUtils.parseInt(metadata, 0);
  }
}
