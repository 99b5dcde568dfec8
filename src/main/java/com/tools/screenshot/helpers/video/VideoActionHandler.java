/*
 * Wraps video operations around a DomainModel and two VideoEditor instances: appending, trimming,
 * sharing, playing, lookup, deletion and renaming. The append and trim methods return Callables
 * that the caller must run itself. Each of those writes an output file and runs an editor, then
 * registers the file through domainModel.createVideo only on success, returning null otherwise.
 * Trimming tries the media-muxer editor first on Jelly Bean MR2 and above, then falls back to the
 * mp4 parser editor. The lookup, delete and rename methods start their work at once on a Bolts
 * background thread and hand back a Task.
 */
package com.tools.screenshot.helpers.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;
import ab.utils.VersionUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.ui.player.VideoPlayerActivity;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.utils.IntentUtils;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class VideoActionHandler {

  private final FileGenerator fileGenerator;
  private final DomainModel domainModel;
  /**
   * Used for every append, and as the trim editor on older devices or when the media-muxer editor
   * fails.
   */
  private final VideoEditor mp4ParserEditor;
  /**
   * Used only for trimming, and only on Jelly Bean MR2 or above.
   */
  private final VideoEditor mediaMuxerEditor;

  public VideoActionHandler(DomainModel domainModel, VideoEditor videoEditorMp4Parser,
      VideoEditor videoEditorMediaMuxer, FileGenerator fileGenerator) {
    this.domainModel = domainModel;
    this.mp4ParserEditor = videoEditorMp4Parser;
    this.mediaMuxerEditor = videoEditorMediaMuxer;
    this.fileGenerator = fileGenerator;
  }

  public Callable<Video> appendCallable(Context context, final Collection<String> videosToAppend) {
    // The application context is captured rather than the caller's, so the Callable, which may run
    // later on another thread, keeps no reference to an Activity.
    final Context appContext = context.getApplicationContext();
    return new Callable<Video>() {
      @Override public Video call() throws Exception {
        // The output goes to a fresh file from fileGenerator, unlike trim, which writes next to
        // the source video.
        String outputPath = fileGenerator.generateVideoFile().getAbsolutePath();
        AppendOperationInput input = new AppendOperationInput(videosToAppend, outputPath);
        // A false return leaves video null, so a failed append yields null rather than an
        // exception; exceptions thrown by the editor still propagate out of call().
        boolean success = mp4ParserEditor.append(input);
        Video video = null;
        if (success) {
          video = domainModel.createVideo(appContext, outputPath);
        }
        return video;
      }
    };
  }

  public Callable<Video> trimCallable(Context context, final Video video, final long startSeconds,
      final long stopSeconds) {
    final Context appContext = context.getApplicationContext();
    return new Callable<Video>() {
      @Override public Video call() throws Exception {
        // The trimmed copy is placed in the source video's directory under a newly generated name,
        // so the original file stays in place.
        String outputPath =
            new File(video.getFile().getParentFile(), fileGenerator.newVideoName()).getAbsolutePath();
        String inputPath = video.getFile().getAbsolutePath();
        // Starting at false makes the fallback block below always run on devices below Jelly Bean
        // MR2.
        boolean trimmed = false;
        TrimOperationInput input =
            new TrimOperationInput(inputPath, startSeconds, stopSeconds, outputPath);
        // The media-muxer editor is attempted only on API 18 (Jelly Bean MR2) and above.
        if (VersionUtils.isJellyBeanMr2OrAbove()) {
          trimmed = mediaMuxerEditor.trim(input);
          if (trimmed) {
            Timber.d("media muxer trimmed successfully for input=%s", input);
          } else {
            Timber.e("media muxer trimming failed for input=%s", input);
          }
        } else {
          Timber.d("It's not jelly bean mr2 or above, trimming video with mp4 parser library");
        }
        // Fall back to the mp4 parser when the media muxer is unavailable or failed
        if (!trimmed) {
          trimmed = mp4ParserEditor.trim(input);
          if (trimmed) {
            Timber.d("mp4 parser trimmed input=%s", input);
          } else {
            Timber.e("mp4 parser trimming failed for input=%s", input);
          }
        }
        // Null is returned when both editors fail; only a successful trim registers the new file
        // with the domain model.
        Video trimmedVideo = null;
        if (trimmed) {
          trimmedVideo = domainModel.createVideo(appContext, outputPath);
        }
        return trimmedVideo;
      }
    };
  }

  public void share(Context context, Video video) {
    // Null arguments are logged and ignored rather than thrown.
    if (context == null || video == null) {
      Timber.e("context or video is null");
      return;
    }
    // The video is shared by a file Uri built from its backing file, with the third argument
    // passed as null.
    Intent intent = IntentUtils.getShareVideoIntent(context, Uri.fromFile(video.getFile()), null);
    IntentUtils.start(context, intent);
  }

  public void play(Context context, Video video) {
    // Unlike share, this method has no null check, so callers must pass a non-null context and
    // video.
    Intent intent = new Intent(context, VideoPlayerActivity.class);
    intent.setDataAndType(Uri.fromFile(video.getFile()), "video/mp4");
    context.startActivity(intent);
  }

  public Task<Video> getVideo(Context context, final Uri uri) {
    final Context appContext = context.getApplicationContext();
    // Task.callInBackground starts the lookup immediately on Bolts' background executor, and the
    // result or any thrown exception is delivered through the returned Task.
    return Task.callInBackground(new Callable<Video>() {
      @Override public Video call() throws Exception {
        return domainModel.getVideo(appContext, uri);
      }
    });
  }

  /**
   * This overload deletes by Uri, and its Boolean comes straight from domainModel.deleteVideo.
   */
  public Task<Boolean> deleteAsync(final Uri uri) {
    return Task.callInBackground(new Callable<Boolean>() {
      @Override public Boolean call() throws Exception {
        return domainModel.deleteVideo(uri);
      }
    });
  }

  /**
   * This overload deletes a Video object through domainModel.delete.
   */
  public Task<Boolean> deleteAsync(final Video video) {
    return Task.callInBackground(new Callable<Boolean>() {
      @Override public Boolean call() throws Exception {
        return domainModel.delete(video);
      }
    });
  }

  /**
   * Moves currentVideo to renamedVideo in the background; the Task completes with null on success
   * and faults if move throws.
   */
  public Task<Void> renameAsync(final Video currentVideo, final Video renamedVideo) {
    return Task.callInBackground(new Callable<Void>() {
      @Override public Void call() throws Exception {
        domainModel.move(currentVideo, renamedVideo);
        return null;
      }
    });
  }
}
