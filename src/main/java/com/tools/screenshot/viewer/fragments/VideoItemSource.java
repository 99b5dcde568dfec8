/*
 * Supplies the item loader with the videos found in the presenter's configured save folder and
 * wraps each one as a list item. getItems reads the presenter's injected fields, so injection must
 * happen before it is called.
 */
package com.tools.screenshot.viewer.fragments;

import android.content.Context;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.domainmodel.Video;

import java.io.File;
import java.util.List;

final class VideoItemSource implements ItemsLoader.ItemSource {

  final Context    context;
  final VideosFragmentPresenter presenter;

  VideoItemSource(VideosFragmentPresenter viewPresenter, Context context) {
    this.presenter = viewPresenter;
    this.context = context;
  }

  @Override
  public IItem createItem(Object item) {
    Video video = (Video) item;
    return new VideoItem(context, video);
  }

  @Override
  public List<Video> getItems() {
    return presenter.domainModel.getVideos(
        context, new File(presenter.settings.saveLocation()));
  }
}
