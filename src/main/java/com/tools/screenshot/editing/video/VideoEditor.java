/*
 * VideoEditingModule offers one implementation through provideVideoEditorMediaMuxer and another
 * through provideVideoEditorMp4Parser.
 */
package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;

/**
 * Video edits that report success or failure as a boolean.
 */
public interface VideoEditor {
	boolean append(AppendOperationInput appendOperationInput);

	boolean trim(TrimOperationInput input);
}
