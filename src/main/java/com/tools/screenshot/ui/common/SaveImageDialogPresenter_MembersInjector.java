/*
 * Fills the presenter's five injected fields from providers held since construction. injectMembers
 * sets all five in one call, and the static methods set one field each from a provider passed in.
 * Every injection calls get on each provider again. Whether the presenter gets a new object or a
 * shared one depends on how that provider is bound.
 */
package com.tools.screenshot.ui.common;

import ab.commands.Command;
import ab.intents.CommonIntentsFactory;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.Image;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

public final class SaveImageDialogPresenter_MembersInjector implements MembersInjector<SaveImageDialogPresenter> {
    private final Provider<Command<Bitmap, Void, Image>> saveBitmapCommandProvider;
    private final Provider<Command<Image, Void, Boolean>> deleteImageCommandProvider;
    private final Provider<Command<File, Void, Uri>> getImageUriCommandProvider;
    private final Provider<CommonIntentsFactory> intentProvider;
    private final Provider<Analytics> analyticsProvider;

    public SaveImageDialogPresenter_MembersInjector(
            Provider<Command<Bitmap, Void, Image>> saveBitmapCommandProvider,
            Provider<Command<Image, Void, Boolean>> deleteImageCommandProvider,
            Provider<Command<File, Void, Uri>> getImageUriCommandProvider,
            Provider<CommonIntentsFactory> intentProvider,
            Provider<Analytics> analyticsProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, when injectMembers calls get on it.
        assert saveBitmapCommandProvider != null;
        this.saveBitmapCommandProvider = saveBitmapCommandProvider;
        assert deleteImageCommandProvider != null;
        this.deleteImageCommandProvider = deleteImageCommandProvider;
        assert getImageUriCommandProvider != null;
        this.getImageUriCommandProvider = getImageUriCommandProvider;
        assert intentProvider != null;
        this.intentProvider = intentProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Same as the constructor; it exists so callers can hold the result as a MembersInjector.
     */
    public static MembersInjector<SaveImageDialogPresenter> create(
            Provider<Command<Bitmap, Void, Image>> saveBitmapCommandProvider,
            Provider<Command<Image, Void, Boolean>> deleteImageCommandProvider,
            Provider<Command<File, Void, Uri>> getImageUriCommandProvider,
            Provider<CommonIntentsFactory> intentProvider,
            Provider<Analytics> analyticsProvider) {
        return new SaveImageDialogPresenter_MembersInjector(saveBitmapCommandProvider, deleteImageCommandProvider, getImageUriCommandProvider, intentProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(SaveImageDialogPresenter instance) {
        // A null target fails at once with a clear message, before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets its provider's value at this moment. The presenter relies on this, since
        // init calls it before any save, share, open or delete.
        instance.saveBitmapCommand = saveBitmapCommandProvider.get();
        instance.deleteImageCommand = deleteImageCommandProvider.get();
        instance.getImageUriCommand = getImageUriCommandProvider.get();
        instance.intentProvider = intentProvider.get();
        instance.analytics = analyticsProvider.get();
    }

    /**
     * Sets only this field, calling get on the given provider once. The other fields are left as
     * they are.
     */
    public static void injectSaveBitmapCommand(SaveImageDialogPresenter instance, Provider<Command<Bitmap, Void, Image>> saveBitmapCommandProvider) {
        instance.saveBitmapCommand = saveBitmapCommandProvider.get();
    }

    public static void injectDeleteImageCommand(SaveImageDialogPresenter instance, Provider<Command<Image, Void, Boolean>> deleteImageCommandProvider) {
        instance.deleteImageCommand = deleteImageCommandProvider.get();
    }

    public static void injectGetImageUriCommand(SaveImageDialogPresenter instance, Provider<Command<File, Void, Uri>> getImageUriCommandProvider) {
        instance.getImageUriCommand = getImageUriCommandProvider.get();
    }

    public static void injectIntentProvider(SaveImageDialogPresenter instance, Provider<CommonIntentsFactory> intentProvider) {
        instance.intentProvider = intentProvider.get();
    }

    public static void injectAnalytics(SaveImageDialogPresenter instance, Provider<Analytics> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }
}
