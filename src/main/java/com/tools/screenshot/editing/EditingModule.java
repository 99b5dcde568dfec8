package com.tools.screenshot.editing;

import com.tools.screenshot.editing.video.VideoEditingModule;

/**
 * Brings the video editors to the components that edit; it has no bindings of its own.
 */
@dagger.Module(includes = VideoEditingModule.class)
public class EditingModule {
}
