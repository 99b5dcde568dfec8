/*
 * Shows the images of one directory in a swipeable pager. onCreate picks the starting image from
 * saved state, then from the intent extra, and otherwise from the intent's data URI. It checks
 * storage permission on API 16 and above, then asks the presenter to load the directory or URI.
 * The presenter answers through the view callbacks (showImages, remove, addNewImage,
 * onFileRenamed), which update the adapter and set RESULT_OK so the caller learns that the
 * contents changed. Menu actions act on the image currently in the pager, and the class also
 * supplies the icon, path and message for the empty-list view.
 */
package com.tools.screenshot.ui.slider;

import ab.utils.ActivityUtils;
import ab.utils.SafeProgressDialog;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.ui.UIComponent;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.AnimationUtils;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.ToastUtils;
import com.tools.screenshot.utils.ViewPagerUtils;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;
import com.tools.screenshot.views.ImageSliderActivityView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class ImageSliderActivity extends BackNavigableActivity implements EmptyViewDetailsProvider, ImageSliderActivityView {

    /**
     * The presenter gets this activity as its view at construction, but it needs init(component),
     * which happens in onCreate, before use.
     */
    private final ImageSliderActivityPresenter presenter = new ImageSliderActivityPresenter(this);
    private final SafeProgressDialog progressDialog = new SafeProgressDialog(this);
    /**
     * The injected fields stay null until component.inject runs in onCreate.
     */
    @Inject ExtrasGetter extrasGetter;
    @Inject IntentFactory intentFactory;
    @Inject Analytics analytics;
    @BindView(R.id.view_loading) View loading;
    @BindView(R.id.view_empty_list) EmptyListView emptyListView;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.banner_layout) ViewGroup viewGroupBanner;
    @BindView(R.id.root) ViewGroup viewGroupRoot;
    /**
     * The adapter is null before onCreate, which showEmptyListView accounts for.
     */
    private ImageSliderAdapter adapter;
    /**
     * This is the parent directory of the starting image, shown as the empty view's path. It is
     * null when there is no starting image.
     */
    private String imageDirectory;
    /**
     * This is the image the slider started on. It can differ from the visible page, which
     * currentImage reads from the pager.
     */
    private Image image;

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.activity_image_slider, menu);

        Drawable drawable = DrawableUtils.getColoredDrawable(this, R.drawable.ic_delete_white_24dp, Color.BLACK);
        menu.findItem(R.id.action_delete).setIcon(drawable);

        drawable = DrawableUtils.getColoredDrawable(this, R.drawable.ic_open_black_24dp, Color.WHITE);
        menu.findItem(R.id.open_with).setIcon(drawable);

        drawable = DrawableUtils.getColoredDrawable(this, R.drawable.ic_edit_white_24dp, Color.BLACK);
        menu.findItem(R.id.edit).setIcon(drawable);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void remove(@NonNull final Image image) {
        // Updates are skipped when ActivityUtils.isActive reports the activity inactive. The other
        // view callbacks use the same guard.
        if (ActivityUtils.isActive(this)) {
            adapter.remove(image);
            // Removing the last image switches to the empty view and detaches the pager's adapter.
            if (adapter.getCount() == 0) {
                showNoImagesView();
            }

            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void addNewImage(@NonNull final Image image) {
        // The new image goes to position 0 and the pager jumps to it.
        adapter.addAtHead(image);
        viewPager.setCurrentItem(0);
        setResult(Activity.RESULT_OK);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean result;
        final int id = item.getItemId();
        // The image is read once for the whole dispatch. When nothing is showing, every item,
        // including edit, falls through to super.
        final Image image = currentImage();

        if (image == null) {
            result = super.onOptionsItemSelected(item);
        } else if (id == R.id.action_rename) {
            presenter.rename(this, image);
            result = true;
        } else if (id == R.id.action_set_as) {
            presenter.setAs(image);
            result = true;
        } else if (id == R.id.action_share) {
            presenter.share(image);
            result = true;
        } else if (id == R.id.action_delete) {
            presenter.delete(image);
            result = true;
        } else if (id == R.id.action_print) {
            presenter.print(this, image);
            result = true;
        } else if (id == R.id.edit_with) {
            // Request codes 1, 2 and 3 come back through onActivityResult, which forwards them to
            // the presenter.
            ImageUtils.onEdit(this, image, 1);
            presenter.analytics.logContentView("other_apps", "edit_image");
            result = true;
        } else if (id == R.id.open_with) {
            presenter.open(image);
            result = true;
        } else if (id == R.id.action_info) {
            final DetailsDialog dialog = new DetailsDialog();
            dialog.setImage(image);
            dialog.show(getFragmentManager(), null);
            result = true;
        } else if (id == R.id.merge) {
            presenter.navigator.mergeImage(this, currentImage(), 2);
            presenter.analytics.logContentView("screen", "merge_images");
            result = true;
        } else if (id == R.id.edit) {
            final Intent intent = presenter.intentFactory.edit(image);
            startActivityForResult(intent, 3);
            result = true;
        } else if (id == R.id.digimage) {
            IntentUtils.start(this, intentFactory.editWithDigimage(image));
            analytics.logEvent("edit_with_digimage");
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before teardown so it is not left showing over a destroyed
        // activity.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (ActivityUtils.isActive(this)) loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (ActivityUtils.isActive(this)) loading.setVisibility(View.GONE);
    }

    @Override
    public void showImages(@NonNull @Size(min = 1) final List<Image> images) {
        if (ActivityUtils.isActive(this)) {
            if (images.isEmpty()) {
                finishWithNoImages();
            } else if (image == null) {
                setImage(images.get(0));
                presenter.loadDirectory(image.getParent());
            } else {
                adapter.setImages(images);
                adapter.notifyDataSetChanged();
                emptyListView.update();

                final int i = adapter.getIndex(image);
                final int pos = i == -1 ? 0 : i;
                viewPager.setCurrentItem(pos);
            }
        }
    }

    @Override
    public void showNoImagesView() {
        if (ActivityUtils.isActive(this)) {
            emptyListView.update();
            viewPager.setAdapter(null);
        }
    }

    @Override
    public void onFileRenamed(@NonNull final File from, @NonNull final File to, final boolean success) {
        // The list changes only on a successful rename. Old and new files are wrapped as Images so
        // the adapter can find and replace the entry.
        if (ActivityUtils.isActive(this) && success) {
            adapter.replace(new Image(from), new Image(to));
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are passed to the generated dispatcher, which then runs loadUri or
        // loadDirectory if the permissions were granted.
        ImageSliderActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void setTitle(final CharSequence title) {
        // Every title is replaced by an empty one, so the toolbar never shows title text.
        super.setTitle("");
    }

    @Override
    public int typeIcon() {
        return R.drawable.ic_image_white_24dp;
    }

    @Override
    @Nullable
    public CharSequence path() {
        return imageDirectory;
    }

    @Override
    public CharSequence message() {
        return getString(R.string.no_images_found);
    }

    @Override
    public boolean showEmptyListView() {
        // The list counts as empty both before the adapter exists and when it holds no items.
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    public void showFetchingUriProgressDialog() {
        if (ActivityUtils.isActive(this)) progressDialog.showIndeterminate(R.string.working);
    }

    @Override
    public void hideFetchingUriProgressDialog() {
        if (ActivityUtils.isActive(this)) progressDialog.dismiss();
    }

    @Override
    public void showUriNotFoundMessage() {
        if (ActivityUtils.isActive(this)) {
            ToastUtils.showLongToast(this, R.string.failed_to_load_image);
        }
    }

    @Override
    public void share(final Intent intent) {
        if (ActivityUtils.isActive(this)) {
            startActivity(intent);
        }
    }

    @Override
    public void setAs(final Intent intent) {
        if (ActivityUtils.isActive(this)) {
            startActivity(intent);
        }
    }

    @Override
    public void openWith(final Intent intent) {
        if (ActivityUtils.isActive(this)) {
            startActivity(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        final Image image = currentImage();
        if (image != null) {
            // The visible image's path is saved so that after recreation the pager reopens on it
            // rather than on the image first launched.
            outState.putString("image_path", image.getAbsolutePath());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);
        // The component is built for this activity and injected before presenter.init receives it.
        final UIComponent component = DaggerUIComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        component.inject(this);
        presenter.init(component);

        // Binding must follow setContentView; the bound views are null until then.
        ButterKnife.bind(this);

        AnimationUtils.enableChangingTransition(viewGroupRoot);

        adapter = new ImageSliderAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, ViewPagerUtils.getZoomOutPageTransformer());
        setTitle("");

        // The provider is set before setImage, whose update() call follows.
        emptyListView.setProvider(this);

        // A saved path takes precedence over the intent extra, and an empty string counts as no
        // path.
        String imagePath = null;
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("image_path");
        }

        Image image = null;
        if (TextUtils.isEmpty(imagePath)) {
            final String path = extrasGetter.getSliderArgs(getIntent());
            if (!TextUtils.isEmpty(path)) {
                image = new Image(path);
            }
        } else {
            image = new Image(imagePath);
        }

        setImage(image);
        // Without a path, the intent's data URI is tried. With neither, the activity logs the
        // problem and finishes.
        if (this.image == null) {
            final Uri uri = getIntent().getData();
            if (uri != null) {
                // The runtime permission check is used only from API 16, where
                // READ_EXTERNAL_STORAGE was introduced. Older versions load directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    ImageSliderActivityPermissionsDispatcher.loadUriWithPermissionCheck(this, uri);
                } else {
                    loadUri(uri);
                }
            } else {
                Timber.e("activity called with no image path");
                finishWithNoImages();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                ImageSliderActivityPermissionsDispatcher.loadDirectoryWithPermissionCheck(this);
            } else {
                loadDirectory();
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    final void loadUri(final Uri uri) {
        presenter.loadUri(uri, true);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    final void loadDirectory() {
        // This dereferences the image field, which this call path reaches only after setImage
        // received a non-null image.
        presenter.loadDirectory(image.getParent());
    }

    /**
     * setImage keeps the image and its directory in step and refreshes the empty view.
     */
    private void setImage(final Image image) {
        this.image = image;
        // imageDirectory is null when there is no image.
        this.imageDirectory = image != null ? image.getParent() : null;
        emptyListView.update();
    }

    @Nullable
    private Image currentImage() {
        // This returns the image at the pager's current page, so it follows swipes.
        return viewPager != null ? adapter.getImage(viewPager.getCurrentItem()) : null;
    }

    private void finishWithNoImages() {
        // A short toast explains why the activity closes immediately.
        Toast.makeText(this, R.string.no_images_found, Toast.LENGTH_SHORT).show();
        finish();
    }
}
