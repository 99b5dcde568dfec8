/*
 * Adapts the library's MP4 editor to the app's VideoEditor by turning each Output into a boolean,
 * logging any error as the cause of a RuntimeException together with the operation's inputs.
 */
package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.Output;
import ab.mp4.parser.video.editor.TrimOperationInput;
import ab.mp4.parser.video.editor.TrimResult;

import timber.log.Timber;

final class ParserVideoEditor implements VideoEditor {
	/**
	 * Library editor that does the actual work; inputs are passed to it unchanged.
	 */
	private final ab.mp4.parser.video.editor.VideoEditor parserEditor;

	ParserVideoEditor(ab.mp4.parser.video.editor.VideoEditor parserEditor) {
		this.parserEditor = parserEditor;
	}

	@Override
	public final boolean append(AppendOperationInput appendOperationInput) {
		boolean result;

		final Output<Boolean> output = parserEditor.append(appendOperationInput);
		final Throwable error = output.error();

		if (error != null) {
			String msg = String.format("append operation failed for files=%s", appendOperationInput.getInputVideoPaths());
			Timber.e(new RuntimeException(msg, error));
			result = false;
		} else {
			// Success needs a non-null true result; a null result counts as failure.
			result = output.getResult() != null && output.getResult();
		}

		Timber.d("append files=%s into file=%s result=%b", appendOperationInput.getInputVideoPaths(),
				appendOperationInput.getOutputVideoPath(), result);
		return result;
	}

	@Override
	public final boolean trim(TrimOperationInput input) {
		Timber.d("trim requested with input=%s", input);

		boolean result;

		final Output<TrimResult> output = parserEditor.trim(input);
		final Throwable error = output.error();

		if (error != null) {
			String msg = String.format("trim operation failed for input=%s", input);
			Timber.e(new RuntimeException(msg, error));
			result = false;
		} else {
			TrimResult trimResult = output.getResult();

			// Any output without an error counts as success; the trim result is read only to log
			// its start and stop seconds.
			result = true;
			Timber.d("trim operation succeeded with start=%d stop=%d secs",
					trimResult.startSecs(), trimResult.stopSecs());
		}

		return result;
	}
}
