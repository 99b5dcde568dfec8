/*
 * Shows at most one progress dialog for an activity or fragment. A dialog is created only while
 * the host is alive and its context has not been collected. Every show call first dismisses any
 * current dialog. Updates and dismiss do nothing when no dialog exists.
 */
package ab.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

public class SafeProgressDialog {
    @Nullable
    private ProgressDialog progressDialog;

    private final ContextHolder holder;

    public SafeProgressDialog(Activity activity) {
        holder = new ActivityHolder(activity);
    }

    public SafeProgressDialog(Fragment fragment) {
        holder = new FragmentHolder(fragment);
    }

    public void showIndeterminate(@StringRes int message) {
        this.prepare(false, message);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Horizontal style with a maximum, and the user cannot cancel it. Progress is pushed later
     * through updateProgress.
     */
    public void showDeterminate(@StringRes int message, int max) {
        this.prepare(true, message);
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.setMax(max);
            progressDialog.show();
        }
    }


    public void updateProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }

    }


    public void dismiss() {
        // Dismissal is delegated, then the reference is dropped so later updates become no-ops.
        DialogUtils.dismissSafely(progressDialog);
        progressDialog = null;
    }

    /**
     * Dismissing first guarantees a single dialog. If the host is no longer alive, progressDialog
     * stays null and the show calls do nothing.
     */
    private void prepare(boolean horizontal, @StringRes int message) {
        dismiss();
        if (holder.isAlive()) {
            final Context context = holder.contextRef.get();
            if (context != null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getString(message));
                progressDialog.setProgressStyle(horizontal ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
            }
        }

    }

    private static final class FragmentHolder extends ContextHolder {
        private final WeakReference<Fragment> fragmentRef;

        private FragmentHolder(Fragment fragment) {
            // The context is captured at construction time. A fragment that is not yet attached
            // gives a null context, so no dialog is ever shown for it.
            super(fragment.getContext());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        final boolean isAlive() {
            return FragmentUtils.isAttached(fragmentRef.get());
        }
    }

    private static final class ActivityHolder extends ContextHolder {
        private ActivityHolder(Activity activity) {
            super(activity);
        }

        @Override
        final boolean isAlive() {
            // The activity is both the context and the object whose active state is checked.
            return ActivityUtils.isActive((Activity) super.contextRef.get());
        }
    }

    abstract static class ContextHolder {
        /**
         * Held weakly, so a pending dialog helper does not keep the host alive.
         */
        private final WeakReference<Context> contextRef;

        ContextHolder(Context context) {
            contextRef = new WeakReference<>(context);
        }

        abstract boolean isAlive();
    }
}
