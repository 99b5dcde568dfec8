/*
 * Shows the Google Cloud Print web dialog in a WebView and feeds it the document named by the
 * launching intent. After the dialog page loads, PrintWebViewClient injects script that pulls
 * type, title, base64 content and encoding from PrintDialogBridge, which the page sees as
 * window.AndroidPrintDialog. The script also forwards page messages back to the bridge, and a
 * close message finishes the activity. Links to the zxing host go to a barcode scanner app, and an
 * http or https scan result is then loaded into the WebView.
 */
package com.tools.screenshot.helpers.ui.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.ui.common.LanguageContextWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

/**
 * Activity that shows the cloud print dialog in a WebView.
 */
public class PrintDialogActivity extends AppCompatActivity {

    private WebView webView;

    /**
     * Kept from onCreate so the bridge, called from the page's script, can read the type, the
     * title extra and the data URI.
     */
    Intent launchIntent;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.dialog_print);
        webView = (WebView) findViewById(R.id.webview);
        this.launchIntent = this.getIntent();
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new PrintWebViewClient());
        // Added before loadUrl so the dialog page can see the bridge; only the
        // @JavascriptInterface methods are callable from script.
        webView.addJavascriptInterface(new PrintDialogBridge(), "AndroidPrintDialog");
        webView.loadUrl("https://www.google.com/cloudprint/dialog.html");
    }

    private final class PrintWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://zxing.appspot.com")) {
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                try {
                    // Request code 65743 is matched in onActivityResult. Without a scanner app,
                    // the catch falls through and the URL loads in the WebView instead.
                    startActivityForResult(intent, 65743);
                    return false;
                } catch (ActivityNotFoundException e) {

                }
            }
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only the dialog page gets the script. It first builds and sets the print document
            // from the bridge getters, then forwards every window message to onPostMessage.
            if ("https://www.google.com/cloudprint/dialog.html".equals(url)) {
                view.loadUrl("javascript:printDialog.setPrintDocument(printDialog.createPrintDocument("
                        + "window.AndroidPrintDialog.getType(),"
                        + "window.AndroidPrintDialog.getTitle(),"
                        + "window.AndroidPrintDialog.getContent(),"
                        + "window.AndroidPrintDialog.getEncoding()))");

                view.loadUrl("javascript:window.addEventListener('message',"
                        + "function(evt){window.AndroidPrintDialog.onPostMessage(evt.data)}, false)");
            }
        }
    }

    private final class PrintDialogBridge {

        @JavascriptInterface
        public String getType() {
            return launchIntent.getType();
        }

        @JavascriptInterface
        public String getTitle() {
            return launchIntent.getStringExtra("title");
        }

        /**
         * The document itself, as base64 text (see getEncoding).
         */
        @JavascriptInterface
        public String getContent() {
            // Reads all bytes from the intent's data URI and closes the stream. On IOException the
            // page gets an empty string.
            try (InputStream in = getContentResolver().openInputStream(launchIntent.getData())) {
                return Base64.encodeToString(IOUtils.toByteArray(in), Base64.DEFAULT);
            } catch (IOException e) {
                Timber.e(e);
                return "";
            }
        }

        @JavascriptInterface
        public String getEncoding() {
            return "base64";
        }

        @JavascriptInterface
        public void onPostMessage(String message) {
            // This is a prefix match, so any message starting with cp-dialog-on-close closes the
            // activity.
            if (message.startsWith("cp-dialog-on-close")) {
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Ignores other requests, cancelled scans and results without text.
        if (requestCode != 65743 || resultCode != RESULT_OK) {
            return;
        }
        String contents = intent.getStringExtra("SCAN_RESULT");
        if (contents == null) {
            return;
        }
        String scheme = Uri.parse(contents).getScheme();
        // Only http and https results are loaded. For example, a scan reading "WIFI:S:home;" has
        // scheme WIFI and is dropped.
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return;
        }
        webView.loadUrl(contents);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The wrapped context is attached before super, so resources in this activity use the
        // stored language. The setting string is used as the Locale's language.
        String locale = LanguageSetting.getLocale(base, PreferenceManager.getDefaultSharedPreferences(base));
        Locale desiredLocale = new Locale(locale);
        Context context = LanguageContextWrapper.wrap(base, desiredLocale);
        super.attachBaseContext(context);
    }
}
