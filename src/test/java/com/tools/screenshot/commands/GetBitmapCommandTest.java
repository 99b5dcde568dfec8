/*
 * Checks that the GetBitmap command, built through CommandsModule with a
 * SafeMediaMetadataRetriever factory, returns a frame of the video Uri given as its model. The
 * frame is registered with ShadowMediaMetadataRetriever beforehand. Because the shadow hands out a
 * copy, only the width of 3 pixels is compared, not the same object.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GetBitmapCommandTest {

    @Test
    public void givesAFrameOfTheVideo() {
        Context c = RuntimeEnvironment.getApplication();
        Uri video = Uri.parse("content://media/external/video/media/7");
        // the shadow keys the frame of getFrameAtTime() under time 1 and hands out a copy
        ShadowMediaMetadataRetriever.addFrame(c, video, 1, Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        Command<Uri, Void, Bitmap> command = CommandsModule_GetBitmapFactory
                .proxyGetBitmap(new CommandsModule(), new SafeMediaMetadataRetriever.Factory(c));
        command.setModel(video);

        assertEquals(3, command.execute().getWidth());
    }
}
