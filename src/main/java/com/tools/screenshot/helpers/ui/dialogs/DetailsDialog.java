/*
 * The caller creates the dialog, calls setImage or setVideo, and shows it. onCreate injects
 * ClipboardService and Analytics through a new helper component. onCreateDialog then reads
 * whichever parcelable the arguments hold and builds the rows. labels and values are parallel
 * arrays indexed by list position, which is how a tap finds the text to copy.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.DaggerHelperComponent;
import com.tools.screenshot.utils.FileUtils;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.TimeUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Lists the details of one image or video file: name, folder, size, date, and the resolution of an
 * image or the duration of a video. Tapping a row copies its value to the clipboard. The file is
 * kept in the arguments, so the dialog survives recreation.
 */
public class DetailsDialog extends DialogFragment {

    @Inject
    ClipboardService clipboardService;
    @Inject
    Analytics analytics;

    /**
     * Replaces the whole arguments bundle, so calling setVideo afterwards discards the image, and
     * the reverse also holds.
     */
    public void setImage(Image image) {
        final Bundle args = new Bundle();
        args.putParcelable("IMAGE", image);
        setArguments(args);
    }

    public void setVideo(Video video) {
        final Bundle args = new Bundle();
        args.putParcelable("VIDEO", video);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds one component per dialog from the activity. This must run before onCreateDialog,
        // which uses analytics at once and clipboardService on a tap.
        DaggerHelperComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Relies on setImage or setVideo having been called; if neither was, video.getFile() below
        // throws a NullPointerException.
        final Image image = getArguments().getParcelable("IMAGE");
        final Video video = getArguments().getParcelable("VIDEO");
        // An Image is used directly as the File, while a Video supplies its file through
        // getFile().
        final File file = image != null ? image : video.getFile();

        // The last row shows resolution for an image and duration for a video, so there are always
        // five rows.
        final String[] labels = {getString(R.string.name), getString(R.string.path), getString(R.string.size),
                getString(R.string.date), getString(image != null ? R.string.resolution : R.string.duration)};
        // The video duration is read as milliseconds; for example, 90000 is passed to
        // TimeUtils.formatDuration as ninety seconds.
        final CharSequence[] values = {file.getName(), file.getParent(), FileUtils.getSizeString(file),
                FileUtils.getLastModifiedTimeString(getActivity(), file),
                image != null ? ImageUtils.getResolution(image)
                        : TimeUtils.formatDuration(video.getDuration(), TimeUnit.MILLISECONDS)};
        final CharSequence[] rows = new CharSequence[labels.length];
        for (int i = 0; i < rows.length; i++) {
            // Each row shows its label on one line and its value on the next.
            rows[i] = labels[i] + "\n" + values[i];
        }

        // Logged when the dialog is built, so a recreated dialog logs the view again.
        analytics.logContentView("dialog", image != null ? "image_details" : "video_details");
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.details)
                .setItems(rows, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row into both arrays; the label is
                        // passed along with the copied value.
                        clipboardService.copyText(labels[which], values[which]);
                        // The event name embeds the localized label, so the same row logs
                        // differently depending on the device language.
                        analytics.logCopyEvent("details_" + labels[which]);
                        Toast.makeText(getActivity(), R.string.copied, Toast.LENGTH_SHORT).show();
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
