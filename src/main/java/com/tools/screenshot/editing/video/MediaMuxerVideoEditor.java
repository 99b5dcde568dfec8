/*
 * Implements both VideoEditor operations as one stream copy: append copies every input whole, one
 * after another, and trim copies one input between two times. copy opens a MediaMuxer and takes
 * the output's tracks from the first input. For each input it selects all tracks, seeks back to a
 * sync sample and writes the samples with their times shifted so each part follows the one before.
 * Any exception deletes the partial output and returns false, and the muxer is always released.
 */
package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Collections;

import timber.log.Timber;

/**
 * Edits with the platform's MediaExtractor and MediaMuxer (API 18), copying samples without
 * re-encoding.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
final class MediaMuxerVideoEditor implements VideoEditor {

	@Override
	public final boolean append(AppendOperationInput appendOperationInput) {
		// Start 0 and stop Long.MAX_VALUE take every sample of every input.
		return copy(appendOperationInput.getInputVideoPaths(), appendOperationInput.getOutputVideoPath(), 0, Long.MAX_VALUE);
	}

	@Override
	public final boolean trim(TrimOperationInput input) {
		// Seconds become microseconds, the extractor's unit: 3 s becomes 3000000.
		return copy(Collections.singleton(input.getInputVideoPath()), input.getOutputVideoPath(),
				input.getStartSecs() * 1000000L, input.getStopSecs() * 1000000L);
	}

	/**
	 * Writes the samples of each input from startUs up to stopUs one after another into a new mp4.
	 * The tracks of the first input make the output's tracks, so the others must have the same
	 * tracks in the same order.
	 */
	private static boolean copy(Collection<String> inputPaths, String outputPath, long startUs, long stopUs) {
		// Declared outside the try so the finally block can release whatever was created.
		MediaMuxer muxer = null;
		try {
			muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
			final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			int[] outputTracks = null;
			// 1 MiB to start; it is replaced below when a track declares a larger
			// KEY_MAX_INPUT_SIZE.
			ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
			// Output time, in microseconds, at which the current input's first kept sample is
			// placed.
			long offsetUs = 0;
			for (String path : inputPaths) {
				final MediaExtractor extractor = new MediaExtractor();
				try {
					extractor.setDataSource(path);
					// Tracks are added only for the first input, because MediaMuxer accepts
					// addTrack only before start().
					if (outputTracks == null) {
						outputTracks = new int[extractor.getTrackCount()];
						for (int i = 0; i < outputTracks.length; i++) {
							// outputTracks maps input track i to the muxer's index for it.
							outputTracks[i] = muxer.addTrack(extractor.getTrackFormat(i));
						}
						muxer.start();
					}
					// All tracks are selected, so the extractor returns their samples interleaved,
					// and the sample's track index picks the output track.
					for (int i = 0; i < extractor.getTrackCount(); i++) {
						extractor.selectTrack(i);
						final MediaFormat format = extractor.getTrackFormat(i);
						// The buffer only grows, so it always fits the largest declared sample
						// size seen so far.
						if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) && format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) > buffer.capacity()) {
							buffer = ByteBuffer.allocate(format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
						}
					}
					// The video has to begin with a key frame, so the copy starts at the sync sample
					// at or before the start; its time becomes the start of this part.
					extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
					// Samples timed before this are skipped below; it also becomes time zero of
					// this part.
					final long firstUs = extractor.getSampleTime();
					// Starts at offsetUs, so an input that writes nothing still moves the next
					// part on by one microsecond.
					long endUs = offsetUs;
					int size;
					// Ends at the end of the data, when readSampleData returns a negative size, or
					// at the first sample at or past stopUs on any track.
					while ((size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() < stopUs) {
						// Dropping samples earlier than firstUs keeps every output time at or
						// above this part's offset.
						if (extractor.getSampleTime() >= firstUs) {
							// Example: for a second input with offsetUs 5000001 and firstUs 0, a
							// sample at 40000 is written at 5040001.
							info.set(0, size, offsetUs + extractor.getSampleTime() - firstUs, extractor.getSampleFlags());
							muxer.writeSampleData(outputTracks[extractor.getSampleTrackIndex()], buffer, info);
							// Keeps the latest time written, since samples from different tracks
							// need not arrive in time order.
							endUs = Math.max(endUs, info.presentationTimeUs);
						}
						extractor.advance();
					}
					// The next part starts just after the last sample of this one.
					offsetUs = endUs + 1;
				} finally {
					extractor.release();
				}
			}
			// With no inputs the muxer was never started, so stop throws and the call ends in the
			// failure path.
			muxer.stop();
			return true;
		} catch (Exception e) {
			Timber.e(e, "media muxer failed to write %s", outputPath);
			// A failed copy leaves no file behind.
			new File(outputPath).delete();
			return false;
		} finally {
			if (muxer != null) {
				// Releasing a muxer that failed while started stops it again, which can throw; the
				// failure is already reported by the result.
				try {
					muxer.release();
				} catch (IllegalStateException e) {
					Timber.e(e, "media muxer release failed");
				}
			}
		}
	}
}
