/*
 * Shows a dialog with the app icon, version text, a share button and an optional invite button,
 * configured through ShareDialog.Builder's chained with-methods. show inflates the layout and
 * wires the buttons to the optional Listener. For share, it also starts a text-sharing intent from
 * CommonIntentsFactory, then displays the dialog at once. ShareDialog itself can't be
 * instantiated; it only groups Listener and Builder.
 */
package ab.dialogs;

import ab.intents.CommonIntentsFactory;
import ab.utils.PackageUtils;
import ab.utils.ViewUtils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * <p>
 * Share dialog builder
 * <p>
 */
public class ShareDialog {
    private ShareDialog() {

    }

    public interface Listener {
        void onInvite();

        void onShare();
    }

    public static class Builder {
        @DrawableRes
        private int icon;
        /**
         * False by default, which hides the invite button.
         */
        private boolean invite;

        private String messageToShare;
        private final CommonIntentsFactory intentsFactory;

        @Nullable
        private Listener listener;

        public Builder(CommonIntentsFactory intentsFactory) {
            this.intentsFactory = intentsFactory;
        }

        public Builder withIcon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Whether to show invite button or not
         */
        public Builder withInvite(boolean invite) {
            this.invite = invite;
            return this;
        }

        public Builder withMessageToShare(String messageToShare) {
            this.messageToShare = messageToShare;
            return this;
        }

        public Builder withListener(@NonNull Listener listener) {
            this.listener = listener;
            return this;
        }

        public void show(Context context) {
            View view = View.inflate(context, R.layout.dialog_share, null);
            ImageView iconView = ViewUtils.findView(view, R.id.icon, ImageView.class);
            iconView.setImageResource(icon);
            TextView versionView = ViewUtils.findView(view, R.id.version, TextView.class);
            versionView.setText(PackageUtils.getVersion(context));
            Button inviteButton = ViewUtils.findView(view, R.id.invite, Button.class);

            // When invite is off, the button is removed from layout with GONE, so onInvite can
            // never fire.
            if (invite) {
                inviteButton.setOnClickListener(v ->
                {
                    if (listener != null) {
                        listener.onInvite();
                    }
                });
            } else {
                inviteButton.setVisibility(View.GONE);
            }

            view.findViewById(R.id.share).setOnClickListener(v -> {
                // An empty or null message skips the share intent, but onShare is still called.
                if (!TextUtils.isEmpty(messageToShare)) {
                    v.getContext().startActivity(intentsFactory.shareText(messageToShare));
                }

                if (listener != null) {
                    listener.onShare();
                }
            });

            // Each show call inflates and wires a fresh view, so one Builder can show several
            // dialogs, each reading the builder's current listener and message at click time.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(view).create();
            dialog.show();

            // scroll the scroll view down once it is laid out
            ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
            if (scrollView != null) {
                // Runs 400 ms after show, through the view's message queue; a layout with no
                // scroll_view view is left unscrolled.
                scrollView.postDelayed(() -> scrollView.fullScroll(View.FOCUS_DOWN), 400);
            }
        }
    }
}
