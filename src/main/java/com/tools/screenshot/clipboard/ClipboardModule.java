/*
 * Dagger module that binds the system clipboard as singletons: the ClipboardManager is read from
 * the context's system service, and the ClipboardService is built over that manager.
 */
package com.tools.screenshot.clipboard;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ClipboardModule {

    @Provides
    @Singleton
    static ClipboardManager provideManager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Provides
    @Singleton
    static ClipboardService provideClipboardService(ClipboardManager clipboardManager) {
        return new ClipboardService(clipboardManager);
    }
}
