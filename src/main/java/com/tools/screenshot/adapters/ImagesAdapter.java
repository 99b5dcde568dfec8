/*
 * Drives the image grid as a multi-select FastAdapter list. A tap opens an image through the
 * Listener, but once a long press has started the contextual action mode, taps toggle selection
 * instead. The pre-click and pre-long-click hooks route events through ActionModeHelper. The inner
 * callback builds the action bar menu and turns its buttons into Listener calls (share, delete,
 * merge, edit, favorite) on the selected images. favoriteMode, set from outside, decides whether
 * the favorite button marks or unmarks, and must be updated before the menu is prepared.
 */
package com.tools.screenshot.adapters;

import ab.utils.CollectionUtils;
import ab.utils.DrawableUtils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.ActionModeHelper;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.Image;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ImagesAdapter extends FastItemAdapter<IItem>
		implements FastAdapter.OnClickListener<IItem>, FastAdapter.OnLongClickListener<IItem> {

	private final Analytics analytics;
	private final Listener listener;

	/**
	 * Held weakly so the adapter does not keep the activity reachable; get() returns null once the
	 * activity has been collected.
	 */
	private final WeakReference<AppCompatActivity> activityRef;
	private final ImagesActionModeCallback actionModeCallback = new ImagesActionModeCallback();
	private final ActionModeHelper actionModeHelper = new ActionModeHelper(this, R.menu.action_mode_images, actionModeCallback);
	private boolean favoriteMode;

	public ImagesAdapter(@NonNull final AppCompatActivity activity,
	                     @NonNull Analytics analytics,
	                     @NonNull final Listener listener) {
		this.activityRef = new WeakReference<>(activity);
		this.analytics = analytics;
		this.listener = listener;

		// The pre-click listeners run before the plain click listener, and returning true from
		// them keeps a tap in action mode from also opening the image.
		withSelectable(true);
		withMultiSelect(true);
		withSelectOnLongClick(true);
		withOnPreClickListener(this);
		withOnPreLongClickListener(this);
		withOnClickListener(((v, adapter, item, position) -> {
			boolean handled = false;

			if (item instanceof ImageItem) {
				listener.view(((ImageItem) item).image);
				handled = true;
			}

			return handled;
		}));
	}

	/**
	 * Scans adapter items in order and removes only the first ImageItem whose image equals the
	 * argument; nothing happens if none matches.
	 */
	public void remove(@NonNull Image image) {
		final List<IItem> items = getAdapterItems();
		int size = items.size();

		for (int i = 0; i < size; i++) {
			IItem item = items.get(i);
			if (item instanceof ImageItem) {
				if (((ImageItem) item).image.equals(image)) {
					remove(i);
					break;
				}
			}
		}
	}

	public void finishActionMode() {
		ActionMode actionMode = actionModeHelper.getActionMode();
		if (actionMode != null) {
			actionMode.finish();
		}
	}

	@Override
	public boolean onClick(View v, IAdapter<IItem> adapter, IItem item, int position) {
		// Recorded before the helper runs because the helper's click can end the action mode, and
		// the later branches need to know whether it was active at the start.
		final boolean inActionMode = actionModeHelper.getActionMode() != null;
		Boolean res = actionModeHelper.onClick(activityRef.get(), item);
		// When the helper did not consume the tap and the mode is still open, the tap toggles this
		// row. If the mode was open but ended during the call, the tap counts as consumed only
		// when no selections remain, so deselecting the last item does not also open the viewer.
		if (res == null || !res) {
			if (actionModeHelper.getActionMode() != null) {
				toggleSelection(position);
				res = true;
			}
			else if (inActionMode) {
				res = getSelections().isEmpty();
			}
		}
		final boolean actionModeConsumed = !(res == null || !res);
		if (actionModeConsumed) {
			updateActionModeVisibility();
		}
		return actionModeConsumed;
	}

	@Override
	public boolean onLongClick(View v, IAdapter<IItem> adapter, IItem item, int position) {
		// A non-null ActionMode from the helper is taken as consuming the long press.
		final ActionMode result = actionModeHelper.onLongClick(activityRef.get(), position);
		final boolean consumed = result != null;
		if (consumed) {
			updateActionModeVisibility();
		}
		return consumed;
	}

	/**
	 * The digimage button edits a single image, so it shows only when exactly one item is
	 * selected, e.g. hidden for 0 or 2 selections; relies on onCreateActionMode having already set
	 * digimageItem.
	 */
	private void updateActionModeVisibility() {
		actionModeCallback.digimageItem.setVisible(getSelectedItems().size() == 1);
	}

	public void updateFavoriteMode(boolean favoriteMode) {
		this.favoriteMode = favoriteMode;
	}

	private final class ImagesActionModeCallback extends BaseActionModeCallback {
		private MenuItem digimageItem;

		@Override
		protected AppCompatActivity getActivity() {
			return activityRef.get();
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			digimageItem = menu.findItem(R.id.digimage);
			final Drawable digimageDrawable = DrawableUtils
					.getColoredWithActualColor(getActivity(), R.drawable.ic_photo_black_24dp, Color.WHITE);
			digimageItem.setIcon(digimageDrawable);

			Drawable mergeDrawable = DrawableUtils
					.getColoredWithActualColor(getActivity(), R.drawable.ic_merge_black_24dp, Color.WHITE);
			MenuItem mergeMenuItem = menu.findItem(R.id.merge);
			mergeMenuItem.setIcon(mergeDrawable);

			analytics.logEnterEvent("image_selection");
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			MenuItem favoriteMenuItem = menu.findItem(R.id.action_favorite);
			// In favorite mode the button unmarks and shows the outline icon; otherwise it marks,
			// and the title joins the verb and the favorites label with a space.
			final int favoriteIcon = favoriteMode ?
					R.drawable.ic_favorite_border_white_24dp :
					R.drawable.ic_favorite_white_24dp;
			final int favoriteTitle = favoriteMode ? R.string.unmark : R.string.mark_string;
			favoriteMenuItem.setIcon(favoriteIcon);
			favoriteMenuItem.setTitle(String.format(Locale.getDefault(), "%s %s",
					getActivity().getString(favoriteTitle),
					getActivity().getString(R.string.favorites)));

			return super.onPrepareActionMode(mode, menu);
		}

		@Override
		public void onDestroyActionMode(ActionMode actionMode) {
			analytics.logExitEvent("image_selection");
			super.onDestroyActionMode(actionMode);
		}

		@Override
		public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
			boolean result = true;
			int id = menuItem.getItemId();
			// Share leaves the action mode open. Delete and merge end it after handing the images
			// to the listener, and only when something is selected.
			if (id == R.id.action_share) {
				final List<Image> images = getSelectedImages();
				if (!images.isEmpty()) {
					listener.share(images);
				}
				analytics.logShareEvent("images", "images_menu_item");
			}
			else if (id == R.id.action_delete_confirm) {
				final List<Image> images = getSelectedImages();
				if (!images.isEmpty()) {
					listener.delete(images);
					finishActionMode();
				}
				analytics.logDeleteEvent("images", "images_menu_item");
			}
			else if (id == R.id.merge) {
				final List<Image> images = getSelectedImages();
				if (!images.isEmpty()) {
					listener.merge(images);
					finishActionMode();
				}
			}
			else if (id == R.id.digimage) {
				// Only the first selected image is edited, matching the button being shown just
				// for single selections.
				final List<Image> images = getSelectedImages();
				if (!CollectionUtils.isEmpty(images)) {
					listener.editWithDigimage(images.get(0));
				}
			}
			else if (id == R.id.action_delete || id == R.id.edit) {
				// consumed without further action
			}
			else if (id == R.id.action_favorite) {
				// In favorite mode each selected row is removed from the adapter at its current
				// position, and the images are reported together for unmarking.
				if (favoriteMode) {
					final Set<IItem> selectedItems = getSelectedItems();
					if (selectedItems != null && !selectedItems.isEmpty()) {
						final Set<Image> unmarkedImages = new HashSet<>();
						for (IItem item : selectedItems) {
							if (item instanceof ImageItem) {
								ImagesAdapter.this.remove(ImagesAdapter.this.getPosition(item));
								unmarkedImages.add(((ImageItem) item).image);
							}
						}
						listener.unmarkFavorite(unmarkedImages);
					}
				}
				else {
					markFavorites();
				}
				finishActionMode();
				// The logged value is the new status: "true" when marking, "false" when unmarking.
				analytics
						.logUpdateFavoriteStatusEvent(! favoriteMode ? "true" : "false",
								"images_menu_item");
			}
			else if (id == R.id.action_all) {
				// Acts as a toggle. If every item is already selected, it clears the selection and
				// closes the mode; otherwise it selects all and the title shows the new count,
				// e.g. 12 images gives "12".
				if (getSelections().size() == getItemCount()) {
					deselect();
					finishActionMode();
					analytics.logDeselectEvent("images", "all");
				} else {
					select();
					updateActionModeVisibility();
					actionMode.setTitle(String.valueOf(getSelectedImages().size()));
					analytics.logSelectEvent("images", "all");
				}
			}
			else {
				result = false;
			}

			return result;
		}

		/**
		 * Flags each selected image as favorite and refreshes its row so the change is rebound,
		 * then reports the whole set to the listener once.
		 */
		private void markFavorites() {
			final Set<IItem> selectedItems = getSelectedItems();
			if (selectedItems != null && !selectedItems.isEmpty()) {
				final Set<Image> favoriteImages = new HashSet<>();
				for (IItem item : selectedItems) {
					if (item instanceof ImageItem) {
						((ImageItem) item).image.setIsFavorite(true);
						favoriteImages.add(((ImageItem) item).image);
						notifyItemChanged(getPosition(item));
					}
				}
				listener.markFavorite(favoriteImages);
			}
		}

		/**
		 * Keeps only ImageItem selections, in the iteration order of the selected set.
		 */
		private List<Image> getSelectedImages() {
			List<Image> images = new ArrayList<>();
			for (IItem item : getSelectedItems()) {
				if (item instanceof ImageItem) {
					images.add(((ImageItem) item).image);
				}
			}
			return images;
		}

	}

	/**
	 * Receives user actions on images. The collection methods are declared to take at least one
	 * image, and the share, delete and merge paths check for an empty selection before calling.
	 */
	public interface Listener {
		void delete(@NonNull @Size(min = 1) Collection<Image> files);

		void merge(@NonNull @Size(min = 1) Collection<Image> files);

		void share(@NonNull @Size(min = 1) Collection<Image> files);

		void view(@NonNull Image image);

		void markFavorite(@NonNull @Size(min = 1) Collection<Image> files);

		void unmarkFavorite(@NonNull @Size(min = 1) Collection<Image> files);

		void editWithDigimage(@NonNull Image image);
	}


}
