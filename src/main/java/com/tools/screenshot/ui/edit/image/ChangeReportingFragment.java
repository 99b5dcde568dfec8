/*
 * Lets a fragment flag an edit by calling setChanged on its activity, which must implement
 * ImageEditHost or the cast fails.
 */
package com.tools.screenshot.ui.edit.image;

import android.support.v4.app.Fragment;

abstract class ChangeReportingFragment extends Fragment {
  void markChanged() {
    ((ImageEditHost) getActivity()).setChanged();
  }
}
