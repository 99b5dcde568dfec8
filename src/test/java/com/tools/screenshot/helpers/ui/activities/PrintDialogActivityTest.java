/*
 * Follows printing from the image slider to the print screen. It opens one screenshot in the
 * slider and presses the print menu item. It then builds the activity the slider started from that
 * intent, and checks that the web view loaded the cloud print page. Last, it checks the JavaScript
 * bridge, which gives the page the image's type, title, encoding and base64 content.
 */
package com.tools.screenshot.helpers.ui.activities;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.webkit.WebView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.slider.ImageSliderActivity;
import com.tools.screenshot.viewer.ViewerFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;

@RunWith(RobolectricTestRunner.class)
public class PrintDialogActivityTest {

    @Test
    public void theSlidersPrintOpensTheCloudPrintPageWhichGetsTheImage() throws Exception {
        // The image goes in the folder the viewer fixtures treat as screenshots, under the title
        // the bridge must report.
        File image = ViewerFixtures.file(ViewerFixtures.screenshotFolder(), "p.png", 10, 1);
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ImageSliderActivity.class).putExtra("IMAGE", image.getAbsolutePath())).setup().get();
        ViewPager pager = slider.findViewById(R.id.view_pager);
        // The pager fills its adapter asynchronously, so the print action is used only once
        // exactly one page is present.
        ViewerFixtures.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);

        // The click only records the started intent; that recorded intent is what builds the print
        // activity.
        shadowOf(slider).clickMenuItem(R.id.action_print);
        PrintDialogActivity print = Robolectric.buildActivity(PrintDialogActivity.class,
                shadowOf(slider).getNextStartedActivity()).setup().get();
        // The shadow web view keeps the last URL passed to loadUrl, which is what is compared
        // here.
        ShadowWebView web = shadowOf((WebView) print.findViewById(R.id.webview));
        assertEquals("https://www.google.com/cloudprint/dialog.html", web.getLastLoadedUrl());

        // what the page's script asks the bridge for
        Object bridge = web.getJavascriptInterface("AndroidPrintDialog");
        assertEquals("image/*", callInstanceMethod(bridge, "getType"));
        assertEquals("p.png", callInstanceMethod(bridge, "getTitle"));
        assertEquals("base64", callInstanceMethod(bridge, "getEncoding"));
        // The content arrives as base64 text, so it is decoded to compare the byte length with the
        // image's 10 bytes.
        assertEquals(10, Base64.decode((String) callInstanceMethod(bridge, "getContent"), Base64.DEFAULT).length);
    }
}
