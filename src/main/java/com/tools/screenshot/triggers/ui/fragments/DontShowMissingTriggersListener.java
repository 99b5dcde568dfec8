/*
 * Dialog button handler that saves the user's choice to hide the missing-triggers message, removes
 * that message from the view, and logs the choice to analytics. It works entirely through the
 * presenter's shared fields.
 */
package com.tools.screenshot.triggers.ui.fragments;

import android.content.DialogInterface;

final class DontShowMissingTriggersListener implements DialogInterface.OnClickListener {

    final TriggersFragmentPresenter presenter;

    DontShowMissingTriggersListener(TriggersFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.dontShowMissingTriggersPreference.set(true);
        presenter.viewRef.get().removeMissingTriggersMessage();
        presenter.analytics.logDontShowAgain("dialog", "missing_triggers");
    }
}
