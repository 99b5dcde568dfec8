package com.tools.screenshot.ui.browser;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
@RunWith(RobolectricTestRunner.class)
public class DbgTest {
  @Test public void t() throws Exception {
    File f = new File(Environment.getExternalStorageDirectory(), "Pictures/x.png");
    System.out.println("DBG ext=" + Environment.getExternalStorageDirectory() + " canon=" + f.getCanonicalPath());
    System.out.println("DBG uri=" + FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.tools.screenshot.fileprovider", f));
  }
}
