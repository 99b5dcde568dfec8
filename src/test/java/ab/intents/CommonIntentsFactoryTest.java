/*
 * Checks two intents of CommonIntentsFactory. open(File) must point at the file's Uri with its
 * MIME type. shareImagesWithContentUri must send a list of content Uris in one
 * ACTION_SEND_MULTIPLE, with the list under EXTRA_STREAM.
 */
package ab.intents;

import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommonIntentsFactoryTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final CommonIntentsFactory factory = new CommonIntentsFactory(RuntimeEnvironment.getApplication());

    @Test
    public void aFileOpensWithItsTypeAndImagesAreSharedTogether() throws Exception {
        // The file is empty, so image/png can only come from the .png name.
        final File image = tmp.newFile("a.png");
        final Intent open = factory.open(image);
        assertEquals(Uri.fromFile(image), open.getData());
        assertEquals("image/png", open.getType());

        final ArrayList<Uri> images = new ArrayList<>(Arrays.asList(Uri.parse("content://media/1"), Uri.parse("content://media/2")));
        final Intent share = factory.shareImagesWithContentUri(images);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The extra must equal the input list, in the same order.
        assertEquals(images, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }
}
