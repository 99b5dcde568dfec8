package ab.dialogs;

import ab.intents.CommonIntentsFactory;
import ab.utils.PackageUtils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * <p>
 * Rate dialog builder
 * <p>
 */
public final class RateDialogBuilder {

    private final RateViewPresenter presenter;
    private final CommonIntentsFactory intentsFactory;

    private String emailId;
    /**
     * These flags are set by the button clicks and read on dismiss. Each new dialog starts them
     * over.
     */
    private boolean rated;
    private boolean feedbackSent;
    private int icon = 0;
    private Listener listener;

    public RateDialogBuilder(RateViewPresenter presenter, CommonIntentsFactory intentsFactory) {
        this.presenter = presenter;
        this.intentsFactory = intentsFactory;
    }

    /**
     * Set app's icon (optional)
     *
     * @param icon - app's icon res id
     * @return this builder
     */
    public final RateDialogBuilder withIcon(int icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Set listener (optional)
     *
     * @param listener - listener
     * @return this builder
     */
    public final RateDialogBuilder withListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Set email id to send feedback to
     *
     * @param emailId - email id
     * @return this builder
     */
    public final RateDialogBuilder withEmailId(String emailId) {
        this.emailId = emailId;
        return this;
    }

    @NonNull
    public final AlertDialog buildForcibly(final Context context) {
        rated = false;
        feedbackSent = false;
        View view = View.inflate(context, R.layout.dialog_rate, null);
        ImageView iconView = (ImageView) view.findViewById(R.id.icon);
        iconView.setImageResource(icon);
        TextView versionView = (TextView) view.findViewById(R.id.version);
        final String version = PackageUtils.getVersion(context);
        versionView.setText(version);
        view.findViewById(R.id.rate_5_stars).setOnClickListener(v ->
        {
            rated = true;
            // Null when nothing can show the store page.
            Intent storePage = intentsFactory.openAndroidAppWebPage(context.getPackageName());
            if (storePage != null) {
                v.getContext().startActivity(storePage);
            }
            presenter.onRate();

            if (listener != null) {
                listener.onRate();
            }
        });
        view.findViewById(R.id.send_feedback).setOnClickListener(v ->
        {
            feedbackSent = true;
            // Produces "<send_feedback>: <app_name> (<version>)", using the same version string
            // shown in the dialog.
            String subject = String.format(Locale.getDefault(), "%s: %s (%s)",
                    context.getString(R.string.send_feedback), context.getString(R.string.app_name), version);
            v.getContext().startActivity(intentsFactory.sendEmail(emailId, subject, null));
            presenter.onFeedback();

            if (listener != null) {
                listener.onSendFeedback();
            }
        });

        // Closing the dialog without rating or sending feedback postpones the next show by the
        // presenter's no-interaction delay. The button clicks do not close the dialog here.
        return new AlertDialog.Builder(context).setView(view)
                .setOnDismissListener(dialog ->
                {
                    if (!rated && !feedbackSent) {
                        presenter.onNoUserInteration();
                    }
                }).create();
    }

    /**
     * Checks if should be shown according to presenter, and instantiates this dialog, otherwise returns null
     * @see #buildForcibly(Context)
     */
    @Nullable
    public final AlertDialog build(Context context) {
        // Returns null when the stored show date has not passed yet, so callers must check for
        // null.
        return presenter.show() ? buildForcibly(context) : null;
    }

    public interface Listener {
        void onRate();

        void onSendFeedback();
    }
}
