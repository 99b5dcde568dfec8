/*
 * Maps every element from an ItemSource into a list item: loadInBackground fetches getItems once,
 * passes each element to createItem through a Function, and returns the items as a new list. The
 * source is fixed at construction and used by every load.
 */
package com.tools.screenshot.viewer.fragments;

import ab.utils.CollectionUtils;
import ab.utils.Function;

import android.content.Context;

import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads in the background and turns each source element into one list item.
 */
final class ItemsLoader<T> extends BaseTaskLoader {
  interface ItemSource<T> {
    /**
     * Called once for every element returned by getItems.
     */
    IItem createItem(T file);
    List<T> getItems();
  }
  final ItemSource<T> source;

  ItemsLoader(Context context, ItemSource<T> source) {
    super(context);
    this.source = source;
  }

  @Override
  public List<IItem> loadInBackground() {
    Function<T, IItem> function = new Function<T, IItem>() {
      @Override
      public IItem apply(T file) {
        return source.createItem(file);
      }
    };
    // The result is copied into a fresh ArrayList owned by the caller.
    return new ArrayList<>(CollectionUtils.convert(source.getItems(), function));
  }
}
