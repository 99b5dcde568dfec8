package com.tools.screenshot.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import timber.log.Timber;

/**
 * Responsible for keeping all the functions related to playing sound.
 */

public final class SoundUtils {

  /**
   * Plays an audio file using a {@link android.media.MediaPlayer} with a resource id of {@code
   * resRawId}.
   */
  public static void playSound(final Context context, final int resRawId) {
    final MediaPlayer mediaPlayer = MediaPlayer.create(context, resRawId);
    // MediaPlayer.create returns null when the resource cannot be prepared, and that case is only
    // logged.
    if (context != null && mediaPlayer != null) {
      // Set stream type.
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

      // Don't loop.
      mediaPlayer.setLooping(false);

      // Frees the native player once the sound has played.
      mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
          mp.release();
        }
      });

      // Play the file, for some audio files Android crashes when calling start on media player.
      try {
        // Exceptions from start are logged with the context attached and not rethrown, and the
        // player is released.
        mediaPlayer.start();
      } catch (Exception e) {
        Timber.e(new RuntimeException(String.format("context=%s", context), e));
        mediaPlayer.release();
      }
    } else {
      Timber.e("context=%s or media player=%s is null", context, mediaPlayer);
    }
  }

  private SoundUtils() {
    // Hide constructor
  }
}
