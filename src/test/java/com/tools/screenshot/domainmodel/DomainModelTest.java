/*
 * Tests DomainModel saving and favourites, and offers domainModel(File), the wiring the other
 * tests reuse. The helper points the output directory preference at the given folder, then builds
 * the file, database, media store, scanner, bitmap and video parts from DomainModelModule. Each
 * call gives a fresh model over the same default preferences and image database. That is how the
 * tests reopen a model to check that favourites persist.
 */
package com.tools.screenshot.domainmodel;

import ab.commands.Command;
import ab.preferences.ISharedPreferences;
import ab.preferences.SimpleSharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.tools.screenshot.commands.CommandsModule;
import com.tools.screenshot.commands.CommandsModule_LoadDirectoryFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.settings.SettingsModule_FileGeneratorFactory;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DomainModelTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Wires a DomainModel the way DomainModelModule does, with the settings saving into saveDir.
     */
    public static DomainModel domainModel(File saveDir) {
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        // The folder is written into the default preferences before the settings are built, so
        // saves go there. The value stays until another call changes it.
        OutputDirectorySetting.set(sp, saveDir);
        ISharedPreferences prefs = SimpleSharedPreferences.create(c);
        ScreenshotSettings settings = new ScreenshotSettings(c, sp, prefs);
        FileHelper files = DomainModelModule.provideFileDao();
        MediaScanner scanner = DomainModelModule.provideMediaScanner(c,
                new ScreenshotManagerModule().screenshotManager(c, sp, false));
        // The image and video parts share one FileHelper and one MediaScanner. The file generator
        // reads both the video and the screenshot settings built over the same preferences.
        return DomainModelModule.provideDomainModel(
                DomainModelModule.provideImageDao(files, DomainModelModule.provideImageDbDao(c),
                        DomainModelModule.provideImageMediaStoreDao(c), scanner,
                        DomainModelModule.provideBitmapDao(files, settings),
                        SettingsModule_FileGeneratorFactory.proxyFileGenerator(new SettingsModule(),
                                new VideoSettings(c, sp, prefs), settings)),
                DomainModelModule.provideVideoDao(files, DomainModelModule.provideVideoMediaStoreDao(c),
                        scanner, new SafeMediaMetadataRetriever.Factory(c)));
    }

    @Test
    public void savedBitmapGoesToTheSaveFolderAndIsListedNewestFirst() throws Exception {
        File dir = tmp.newFolder("shots");
        DomainModel model = domainModel(dir);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The explicit name puts old.png in the folder. Its time is then set a minute back, so the
        // next save is clearly newer.
        Image old = model.save(bitmap, Bitmap.CompressFormat.PNG, new File(dir, "old.png"));
        // setLastModified can refuse, and without the older time the order check below would prove
        // nothing.
        assertTrue(old.setLastModified(System.currentTimeMillis() - 60000));

        // The one-argument save picks folder and name from the settings, which is why its parent
        // must be dir.
        Image saved = model.save(bitmap);

        assertEquals(dir, saved.getParentFile());
        assertTrue(saved.length() > 0);
        Command<String, Void, List<Image>> load =
                CommandsModule_LoadDirectoryFactory.proxyLoadDirectory(new CommandsModule(), model);
        load.setModel(dir.getAbsolutePath());
        // LoadDirectory lists newest first: saved, written now, comes ahead of old, dated a minute
        // back.
        assertEquals(Arrays.asList(saved, old), load.execute());
    }

    @Test
    public void favoritesPersistInTheImagesDatabase() throws Exception {
        File dir = tmp.newFolder("shots");
        DomainModel model = domainModel(dir);
        Image image = model.save(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        model.markFavorite(Collections.singletonList(image));

        // A second model over the same folder must see the mark both through getFavorites and on
        // the image loaded from the folder.
        DomainModel reopened = domainModel(dir);
        assertEquals(Collections.singletonList(image), reopened.getFavorites());
        assertTrue(reopened.getImages(dir.getAbsolutePath()).get(0).isFavorite());

        reopened.unmarkFavorite(Collections.singletonList(image));

        // Unmarking through the reopened model also clears the flag on the Image object passed in,
        // not only the stored mark.
        assertFalse(image.isFavorite());
        // Fresh models confirm the mark is gone from storage as well as from the listing.
        assertTrue(domainModel(dir).getFavorites().isEmpty());
        assertFalse(domainModel(dir).getImages(dir.getAbsolutePath()).get(0).isFavorite());
    }
}
