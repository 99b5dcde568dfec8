/*
 * Dagger module that provides two singleton VideoEditor implementations, named MP4_PARSER and
 * MEDIA_MUXER, so an injection point picks one with @Named.
 */
package com.tools.screenshot.editing.video;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The two video editors. VideoActionHandler trims with the media muxer one first and falls back to
 * the mp4 parser one, which also does the appending.
 */
@dagger.Module
public class VideoEditingModule {

	@Provides @Singleton @Named("MP4_PARSER")
	static VideoEditor provideVideoEditorMp4Parser() {
		// ParserVideoEditor wraps a new instance of the library's own VideoEditor.
		return new ParserVideoEditor(new ab.mp4.parser.video.editor.VideoEditor());
	}

	@Provides @Singleton @Named("MEDIA_MUXER")
	static VideoEditor provideVideoEditorMediaMuxer() {
		return new MediaMuxerVideoEditor();
	}
}
