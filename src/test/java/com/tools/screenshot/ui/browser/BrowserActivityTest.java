/*
 * Tests BrowserActivity with local pages and simulated WebView callbacks, since Robolectric's
 * WebView loads nothing. page() writes a file and returns its URI. finishLoading() fakes the end
 * of a load: it gives the view a size, adds a history entry and fires the callbacks. One test
 * opens a shared URL and expects exactly one capture, saved to the screenshot folder and shared.
 * The other types URLs, checks that the last one is remembered, and drives the menu.
 */
package com.tools.screenshot.ui.browser;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;

import com.tools.screenshot.R;
import com.tools.screenshot.viewer.ViewerFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A page on this machine: Robolectric's WebView fetches nothing, the test plays its callbacks. */
    private String page(String name) throws IOException {
        // The same name rewrites the same file and returns the same URI, so later calls compare
        // equal with the earlier ones.
        File file = new File(app.getCacheDir(), name);
        try (FileWriter out = new FileWriter(file)) {
            out.write("<html><body>" + name + "</body></html>");
        }
        return Uri.fromFile(file).toString();
    }

    /** Plays what the real WebView does once the page is in: its frame (a Chromium delegate sets it), history, callbacks. */
    private static void finishLoading(BrowserActivity activity) {
        String url = activity.webView.getUrl();
        ShadowWebView web = shadowOf(activity.webView);
        // Without a set size the view has no area, so these give it 320 by 400 before the
        // callbacks.
        activity.webView.setRight(320);
        activity.webView.setBottom(400);
        // The history entry goes in before the callbacks, so back and forward in the later test
        // have entries to walk: one per finishLoading call.
        web.pushEntryToHistory(url);
        web.getWebViewClient().onPageStarted(activity.webView, url, null);
        // Fires the callbacks in the order a real load uses: page started, progress 100, then page
        // finished.
        web.getWebChromeClient().onProgressChanged(activity.webView, 100);
        web.getWebViewClient().onPageFinished(activity.webView, url);
    }

    @Test
    public void aSharedUrlIsLoadedThenCapturedSavedAndShared() throws Exception {
        File folder = ViewerFixtures.screenshotFolder();
        // Both a shared text and a browsable https link must resolve to BrowserActivity through
        // the manifest.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, page("shared.html"));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/")).addCategory(Intent.CATEGORY_BROWSABLE);
        for (Intent opens : new Intent[]{share, link}) {
            assertEquals(BrowserActivity.class.getName(), app.getPackageManager().resolveActivity(opens, 0).activityInfo.name);
        }
        // setClass makes the shared intent explicit, and its text must be the first URL loaded.
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, share.setClass(app, BrowserActivity.class)).setup().get();
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), shadowOf(activity.webView).getLastLoadedUrl());

        finishLoading(activity);
        // The share of the capture does not appear at once, so the test waits for a started
        // activity.
        ViewerFixtures.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("image/*", shared.getType());
        // The shared stream URI ends with the name of the first file in the screenshot folder,
        // which is the saved capture.
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(folder.listFiles()[0].getName()));
        // captured once: a later page load doesn't capture again
        finishLoading(activity);
        // The sleep and the idle give any second capture time to run; the null result shows none
        // did.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aTypedUrlLoadsIsRememberedAndTheMenuActsOnIt() throws Exception {
        // pref_url is the URL loaded on start. page() rewrites the same file, so the comparison on
        // the next lines holds.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_url", page("first.html")).commit();
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(page("first.html"), web.getLastLoadedUrl());
        finishLoading(activity);

        String typed = page("typed.html");
        activity.editTextUrl.setText(typed);
        // The done action loads the typed text. After its load finishes, a newly built activity
        // shows that text, so it was stored.
        activity.editTextUrl.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(typed, web.getLastLoadedUrl());
        finishLoading(activity);
        assertEquals(typed, Robolectric.buildActivity(BrowserActivity.class).setup().get().editTextUrl.getText().toString());

        ShadowActivity shadow = shadowOf(activity);
        // Copy puts the typed URL on the clipboard, and share sends it as EXTRA_TEXT.
        shadow.clickMenuItem(R.id.action_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(typed, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadow.clickMenuItem(R.id.action_share);
        assertEquals(typed, shadow.getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // The external-browser item opens whatever the edit text holds now, not the page on
        // screen.
        activity.editTextUrl.setText("http://127.0.0.1:1/");
        shadow.clickMenuItem(R.id.action_browser);
        assertEquals(Uri.parse("http://127.0.0.1:1/"), shadow.getNextStartedActivity().getData());

        // back walks the history, then forward and refresh
        activity.onBackPressed();
        // Back moves through the two pushed history entries instead of finishing; forward returns
        // to the typed page.
        assertEquals(page("first.html"), activity.webView.getUrl());
        shadow.clickMenuItem(R.id.action_forward);
        assertEquals(typed, activity.webView.getUrl());
        shadow.clickMenuItem(R.id.action_refresh);
        // Refresh loads the edit text's content, so the last loaded URL is the text set for the
        // browser item.
        assertEquals("http://127.0.0.1:1/", web.getLastLoadedUrl());
        shadow.clickMenuItem(R.id.action_stop);
        // Stop leaves the activity running.
        assertFalse(activity.isFinishing());
    }
}
