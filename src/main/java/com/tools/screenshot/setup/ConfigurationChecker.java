/*
 * Finds a MediaRecorder setup that the device accepts and stores it in shared preferences.
 * needsChecking reports whether any of the four stored codes is still unset. check builds one
 * Configuration with audio turned on and tries combinations of audio source, output format, video
 * encoder and audio encoder, in array order, until init and prepare both succeed. The first
 * working combination is saved to the four IntPreferences and the search stops. Every attempt
 * resets the recorder and deletes any output file it left behind.
 */
package com.tools.screenshot.setup;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Build;

import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.recorder.RecorderHandler;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import java.io.File;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ConfigurationChecker {

    /**
     * Array order sets priority: earlier entries are tried first, and DEFAULT is tried last in
     * each array.
     */
    private static final int[] audioSources = new int[]{
            MediaRecorder.AudioSource.MIC,
            MediaRecorder.AudioSource.CAMCORDER,
            MediaRecorder.AudioSource.DEFAULT};

    private static final int[] outputFormats = new int[]{
            MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.OutputFormat.THREE_GPP,
            MediaRecorder.OutputFormat.DEFAULT};

    private static final int[] videoEncoders = new int[]{
            MediaRecorder.VideoEncoder.H264,
            MediaRecorder.VideoEncoder.H263,
            MediaRecorder.VideoEncoder.MPEG_4_SP,
            MediaRecorder.VideoEncoder.DEFAULT};

    private static final int[] audioEncoders = new int[]{
            MediaRecorder.AudioEncoder.HE_AAC,
            MediaRecorder.AudioEncoder.AAC_ELD,
            MediaRecorder.AudioEncoder.AAC,
            MediaRecorder.AudioEncoder.AMR_WB,
            MediaRecorder.AudioEncoder.AMR_NB,
            MediaRecorder.AudioEncoder.DEFAULT};
    final Context context;
    final FileGenerator fileGenerator;
    final IntPreference audioEncoderPreference;
    final IntPreference audioSourcePreference;
    final IntPreference videoEncoderPreference;
    final IntPreference outputFormatPreference;
    final VideoSettings videoSettings;

    ConfigurationChecker(Context context, SharedPreferences sharedPreferences, FileGenerator fileGenerator, VideoSettings videoSettings) {
        this.context = context.getApplicationContext();
        this.fileGenerator = fileGenerator;
        this.videoSettings = videoSettings;

        // Key names and defaults for the four stored codes. needsChecking tests isSet, not these
        // default values.
        audioEncoderPreference = new IntPreference(sharedPreferences, "audio_encoder", MediaRecorder.AudioEncoder.DEFAULT);
        audioSourcePreference = new IntPreference(sharedPreferences, "audio_source", MediaRecorder.AudioSource.DEFAULT);
        videoEncoderPreference = new IntPreference(sharedPreferences, "video_encoder", MediaRecorder.VideoEncoder.H264);
        outputFormatPreference = new IntPreference(sharedPreferences, "output_format", MediaRecorder.OutputFormat.MPEG_4);
    }

    /**
     * Returns true until check has stored all four codes. If check finds no working combination,
     * nothing is written and this keeps returning true.
     */
    public boolean needsChecking() {
        // if any of the settings is not set we need to check data
        return !audioSourcePreference.isSet() || !videoEncoderPreference.isSet() ||
                !outputFormatPreference.isSet() || !audioEncoderPreference.isSet();
    }

    /**
     * At most 3 x 3 x 4 x 6 = 216 combinations are tried. Failures are logged and never thrown to
     * the caller.
     */
    public void check() {
        final Configuration conf = new Configuration(context, fileGenerator, videoSettings);
        // Audio is forced on so that every attempt also exercises the audio source and audio
        // encoder.
        conf.recordAudio = true;
        // A single recorder is reused for all attempts. The reset in the finally block returns it
        // to its initial state before the next init.
        final MediaRecorder mediaRecorder = new MediaRecorder();
        final RecorderHandler recorderHandler = new RecorderHandler();

        boolean configFound = false;

        tryFindAudioSource:
        for (final int audioSource : audioSources) {
            for (final int outputFormat : outputFormats) {
                for (final int videoEncoder : videoEncoders) {
                    for (final int audioEncoder : audioEncoders) {
                        conf.audioSource = audioSource;
                        conf.outputFormat = outputFormat;
                        conf.videoEncoder = videoEncoder;
                        conf.audioEncoder = audioEncoder;

                        recorderHandler.setConfiguration(conf);

                        try {
                            recorderHandler.init(mediaRecorder);
                            mediaRecorder.prepare();

                            // This point is reached only when both init and prepare returned
                            // without throwing.
                            audioEncoderPreference.set(audioEncoder);
                            outputFormatPreference.set(outputFormat);
                            videoEncoderPreference.set(videoEncoder);
                            audioSourcePreference.set(audioSource);
                            configFound = true;
                        } catch (Exception e) {
                            Timber.e(e, "init &/or prepare failed for configuration=%s", conf);
                        } finally {
                            mediaRecorder.reset();
                            // Every attempt uses the same path, because updateOutputFile runs only
                            // once, in the Configuration constructor. Deleting the file here stops
                            // a file created during the probe from remaining.
                            final File file = new File(conf.getOutputFile());
                            if (file.exists()) {
                                final boolean deleted = file.delete();
                                if (!deleted) {
                                    Timber.e("failed to delete file=%s", conf.getOutputFile());
                                }
                            }
                        }

                        // The labelled break leaves all four loops at once. The finally block has
                        // already cleaned up by this point.
                        if (configFound) {
                            // we found it - break the nested loop
                            break tryFindAudioSource;
                        }
                    }
                }
            }
        }

        // Released once, after the search, whether or not a combination was found.
        mediaRecorder.release();
    }


}
