package com.tools.screenshot.viewer.fragments;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

/**
 * Holds the VideoItem rows of the videos list. Clicks and undoable removal are wired by
 * VideosFragment.
 */
final class VideoItemAdapter extends FastItemAdapter<IItem> {
}
