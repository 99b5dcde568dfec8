/*
 * Tests the MoveImage command against a DomainModel wired by DomainModelTest over a temporary save
 * folder. A successful move must relocate the bytes, carry the favourite mark to the new path, and
 * delete the old path's media store row, which MediaStoreStandIn records. A failed move must give
 * null and leave the source in place.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.DomainModelTest;
import com.tools.screenshot.domainmodel.Image;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoveImageCommandTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void movesACapturedFileIntoTheSaveFolderKeepingItsFavoriteMark() throws Exception {
        File saveDir = tmp.newFolder("save");
        DomainModel model = DomainModelTest.domainModel(saveDir);
        Image captured = new Image(tmp.newFile("captured.png"));
        FileUtils.writeStringToFile(captured, "png", "UTF-8");
        // Registering MediaStoreStandIn under the media store authority routes the model's deletes
        // to it, so the test can see which path was removed.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // The mark is set before the move, so the assertion below shows it followed the file to
        // its new path.
        model.markFavorite(Collections.singletonList(captured));
        Image to = new Image(new File(saveDir, "moved.png"));
        Command<MoveImageInput, Void, Boolean> move =
                CommandsModule_MoveImageFactory.proxyMoveImage(new CommandsModule(), model);
        move.setModel(new MoveImageInput(captured, to));

        assertEquals(Boolean.TRUE, move.execute());

        assertFalse(captured.exists());
        assertEquals("png", FileUtils.readFileToString(to, "UTF-8"));
        // Favourites are compared by path: only the destination remains marked.
        assertEquals(Collections.singletonList(to), model.getFavorites());
        assertTrue(MediaStoreStandIn.deleted.contains(captured.getAbsolutePath()));
    }

    @Test
    public void aFailedMoveGivesNoResultAndKeepsTheSource() throws Exception {
        File saveDir = tmp.newFolder("save");
        Image captured = new Image(tmp.newFile("captured.png"));
        Command<MoveImageInput, Void, Boolean> move = CommandsModule_MoveImageFactory
                .proxyMoveImage(new CommandsModule(), DomainModelTest.domainModel(saveDir));
        // The destination already exists as a file, and the command must then fail. No media store
        // provider is set up in this test.
        move.setModel(new MoveImageInput(captured, new Image(tmp.newFile("taken.png"))));

        assertNull(move.execute());
        assertTrue(captured.exists());
    }

    /**
     * The system media store. Robolectric's own one deletes by row id only, and the app deletes
     * rows by path.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static, so the test can read it after the provider handled the delete. The list is
         * shared by every instance and emptied in onCreate.
         */
        static final List<String> deleted = new ArrayList<>();

        @Override public boolean onCreate() {
            deleted.clear();
            return true;
        }

        @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Records only the first selection argument, which the test compares with the file's
            // absolute path, and reports one row deleted.
            deleted.add(selectionArgs[0]);
            return 1;
        }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Queries give no cursor, so lookups through this provider find nothing.
            return null;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }
}
