/*
 * Shows one image's save state and its actions, and reports each save or delete to the hosting
 * activity. Both static builders keep the state in the fragment arguments: the image once it
 * exists, and the exit flag. The bitmap is held only in a field and saved only on first creation.
 * The presenter runs the work in the background and calls back onImageSaved or onImageDeleted
 * while the dialog is still added. Those callbacks update the arguments, the views and the Host,
 * and onDismiss finishes the activity when the exit flag is still set.
 */
package com.tools.screenshot.ui.common;

import ab.dialogs.RateViewPresenter;
import ab.intents.CommonIntentsFactory;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.ui.UIComponent;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.ToastUtils;

import javax.inject.Inject;

/**
 * Saves a bitmap as a new image, or takes an image already saved, and offers to share, open or
 * delete it, and to rate the app when the rate prompt is due. The activity showing it must be a
 * Host: it hears of every image saved or deleted here.
 */
public class SaveImageDialog extends AppCompatDialogFragment {

    /**
     * The arguments outlive recreation, so the saved image and the exit flag come back with the
     * dialog.
     */
    private static final String ARG_IMAGE = "IMAGE";
    private static final String ARG_EXIT = "EXIT";

    @Inject CommonIntentsFactory intentProvider;
    @Inject RateViewPresenter rateViewPresenter;
    @Inject Analytics analytics;

    /**
     * Built along with the dialog but unusable until onCreate calls init, since its commands are
     * injected there.
     */
    private final SaveImageDialogPresenter presenter = new SaveImageDialogPresenter(this);

    /**
     * Saved once, on first creation. It is not kept across recreation: by then the image is in the
     * arguments.
     */
    @Nullable private Bitmap bitmap;
    private View progressBar;
    private View actions;

    /**
     * With exit set, the activity finishes once the dialog is closed after a successful save.
     */
    public static SaveImageDialog save(@NonNull Bitmap bitmap, boolean exit) {
        // A null image makes the dialog start in its saving state: progress shown, actions hidden.
        SaveImageDialog dialog = create(null);
        dialog.bitmap = bitmap;
        // The arguments are never null here, because create always sets them.
        dialog.getArguments().putBoolean(ARG_EXIT, exit);
        return dialog;
    }

    public static SaveImageDialog create(@Nullable Image image) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, image);
        SaveImageDialog dialog = new SaveImageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each dialog builds its own component over its activity, then injects itself and its
        // presenter from it.
        UIComponent component = DaggerUIComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build();
        component.inject(this);
        presenter.init(component);

        // A null state means first creation. On recreation the field is null and no second save
        // starts.
        if (savedInstanceState == null && bitmap != null) {
            presenter.save(bitmap);
        }
        analytics.logContentView("dialog", "save_image");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The view and both fields are rebuilt on every dialog creation, so onImageSaved always
        // updates the views now shown.
        View view = View.inflate(getActivity(), R.layout.dialog_save_image, null);
        progressBar = view.findViewById(R.id.progress_bar);
        actions = view.findViewById(R.id.actions);
        view.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is read at click time, so it is the one saved after the dialog opened.
                // The actions are hidden until then, so these clicks happen only once an image
                // exists.
                presenter.share(image());
            }
        });
        view.findViewById(R.id.open_with).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.open(image());
            }
        });
        view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.delete(image());
            }
        });
        View rate = view.findViewById(R.id.rate);
        // The rate button shows only when the rate presenter says so, and hides itself after one
        // click.
        rate.setVisibility(rateViewPresenter.show() ? View.VISIBLE : View.GONE);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the app's store web page for this package, records the rating so the
                // presenter can decide later prompts, then hides the button.
                IntentUtils.start(v.getContext(), intentProvider.openAndroidAppWebPage(v.getContext().getPackageName()));
                rateViewPresenter.onRate();
                v.setVisibility(View.GONE);
                analytics.logEvent("rate_from_save_image_dialog");
            }
        });

        // The saved state comes only from the arguments. With an image the actions and the saved
        // title show; without one the progress bar and the saving title show.
        boolean saved = image() != null;
        progressBar.setVisibility(saved ? View.GONE : View.VISIBLE);
        actions.setVisibility(saved ? View.VISIBLE : View.GONE);
        // The positive button has no listener, so it only closes the dialog, which then runs
        // onDismiss.
        return new AlertDialog.Builder(getActivity())
                .setTitle(saved ? R.string.saved_successfully : R.string.saving)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dialog taken down by a configuration change comes back, so that is no reason to exit.
        Activity activity = getActivity();
        // The exit flag is read when the dialog closes, so onImageSaved can still clear it after a
        // failed save.
        if (activity != null && !activity.isChangingConfigurations()
                && getArguments().getBoolean(ARG_EXIT)) {
            activity.finish();
        }
    }

    /**
     * A null image means the save failed: a toast appears and the dialog closes without reporting
     * anything to the Host.
     */
    void onImageSaved(@Nullable Image image) {
        if (image == null) {
            ToastUtils.showLongToast(getActivity(), R.string.failed_to_save_image);
            // The edits were not saved, so the screen stays open to keep them.
            getArguments().putBoolean(ARG_EXIT, false);
            dismiss();
            return;
        }

        // Storing the image lets a recreated dialog open in its saved state and lets the action
        // buttons find it.
        getArguments().putParcelable(ARG_IMAGE, image);
        progressBar.setVisibility(View.GONE);
        actions.setVisibility(View.VISIBLE);
        getDialog().setTitle(R.string.saved_successfully);

        // An empty Intent gives empty lists, so the Host learns of exactly one added image. The
        // activity must implement Host or the cast fails.
        ImageResult result = new ImageResult(new Intent());
        result.getAdded().add(image);
        ((Host) getActivity()).onImagesChanged(result);
    }

    /**
     * When the delete fails the dialog stays open and nothing is reported. When it succeeds the
     * Host hears of the one deleted image and the dialog closes.
     */
    void onImageDeleted(@NonNull Image image, boolean deleted) {
        if (deleted) {
            ImageResult result = new ImageResult(new Intent());
            result.getDeleted().add(image);
            ((Host) getActivity()).onImagesChanged(result);
            ToastUtils.showShortToast(getActivity(), R.string.image_deleted);
            dismiss();
        }
    }

    /**
     * Returns null until a save has finished.
     */
    private Image image() {
        return getArguments().getParcelable(ARG_IMAGE);
    }

    /**
     * The activity that shows the dialog.
     */
    public interface Host {
        void onImagesChanged(@NonNull ImageResult result);
    }
}
