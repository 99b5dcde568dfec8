/*
 * Caches the last result delivered while the loader is started and not reset, and hands that
 * cached result straight back when loading starts again. Stopping cancels any load in progress,
 * and a reset stops loading.
 */
package com.tools.screenshot.viewer.fragments;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import timber.log.Timber;

abstract class BaseTaskLoader<T> extends AsyncTaskLoader<T> {

  private T data;

  BaseTaskLoader(Context context) {
    super(context);
  }

  @Override
  public void deliverResult(T data) {
    if (!isReset() && isStarted()) {
      this.data = data;
      super.deliverResult(this.data);
    }
    else {
      Timber.d("task is either reset or not started, not delivering data");
    }
  }

  @Override
  protected void onReset() {
    stopLoading();
  }

  @Override
  protected void onStartLoading() {
    if (data != null) {
      super.deliverResult(data);
    }
    else {
      Timber.d("data is null onStartLoading");
    }
  }

  @Override
  protected void onStopLoading() {
    cancelLoad();
  }
}
