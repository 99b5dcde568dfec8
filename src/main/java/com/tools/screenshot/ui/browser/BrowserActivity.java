/*
 * Hosts an in-app WebView with a URL field and a menu, and hands page loading, screenshot capture
 * and analytics to a BrowserActivityPresenter that Dagger fills in onCreate. The presenter and its
 * web clients report back through the BrowserView methods here. Each of those methods does nothing
 * unless ActivityUtils reports the activity active. A pending capture is the captureRequested flag
 * on the presenter's web view client. It is set for ACTION_SEND intents or restored from saved
 * state. When a load starts with a capture request a loading dialog shows, and the capture runs
 * once that load finishes.
 */
package com.tools.screenshot.ui.browser;

import ab.utils.ActivityUtils;
import ab.utils.SafeProgressDialog;
import ab.utils.VersionUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.StringUtils;

import timber.log.Timber;

public class BrowserActivity extends BackNavigableActivity implements TextView.OnEditorActionListener, BrowserView {
    /**
     * Built with the activity as its owner and dismissed in onDestroy, so it does not outlive the
     * window.
     */
    private final SafeProgressDialog progressDialog = new SafeProgressDialog(this);
    /**
     * Created before onCreate, so urlPreference, analytics, domainModel and intentFactory stay
     * null until the Dagger inject call in onCreate. Nothing may use them earlier.
     */
    private final BrowserActivityPresenter presenter = new BrowserActivityPresenter(this);
    /**
     * These views are bound by ButterKnife in onCreate after setContentView, and are null before
     * that.
     */
    @BindView(R.id.progress_bar)       ProgressBar progressBar;
    @BindView(R.id.url)                EditText editTextUrl;
    @BindView(R.id.webview)            WebView webView;
    @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);

        final MenuItem actionBrowser = menu.findItem(R.id.action_browser);
        // Tints the black drawable white at runtime to match the toolbar.
        actionBrowser.setIcon(DrawableUtils.getColoredDrawable(this, R.drawable.ic_language_black_24dp, Color.WHITE));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        final boolean result;

        switch (itemId) {
            case R.id.action_browser: {
                // An empty field opens nothing, but the analytics event below is still logged.
                final String url = editTextUrl.getText().toString();
                if (!StringUtils.isEmpty(url)) {
                    IntentUtils.viewWebPage(this, url);
                }
                presenter.analytics.logContentView("url", "external_browser");
                result = true;
                break;
            }

            case R.id.action_capture: {
                presenter.captureScreenshot(webView);
                result = true;
                break;
            }

            case R.id.action_copy: {
                final String url = editTextUrl.getText().toString();
                // The URL is used as both the clip label and its text. The Snackbar confirms only
                // when something was actually copied.
                if (!StringUtils.isEmpty(url)) {
                    ((ClipboardManager) coordinatorLayout.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText(url, url));
                    Snackbar.make(coordinatorLayout, R.string.copied, Snackbar.LENGTH_SHORT).show();
                }
                presenter.analytics.logCopyEvent("url");
                result = true;
                break;
            }

            case R.id.action_refresh: {
                // Refresh loads whatever is typed in the field, which may differ from the page the
                // WebView currently shows.
                presenter.loadUrl(editTextUrl.getText().toString(), webView);
                presenter.analytics.logLoadUrl("refresh");
                result = true;
                break;
            }

            case R.id.action_stop: {
                webView.stopLoading();
                presenter.analytics.logStopLoadingWebPage();
                result = true;
                break;
            }

            case R.id.action_forward: {
                // Moving forward is guarded, but the forward event is logged even when there is no
                // history to move to.
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                presenter.analytics.logGoForward();
                result = true;
                break;
            }

            case R.id.action_share: {
                IntentUtils.shareText(this, editTextUrl.getText().toString());
                presenter.analytics.logShareEvent("url", "browser_menu_item");
                result = true;
                break;
            }

            default: {
                // Ids not handled above fall through to the superclass.
                result = super.onOptionsItemSelected(menuItem);
            }
        }
        return result;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        final String url = editTextUrl.getText().toString();
        // Returning false for an empty field leaves the action to the default editor handling, and
        // nothing is loaded.
        if (StringUtils.isEmpty(url)) {
            return false;
        }

        final boolean result;

        switch (actionId) {
            // The soft-keyboard Done, Search and Next actions all submit the URL.
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_NEXT:
            result = true;
            break;

            default:
            // Any other action counts only as a hardware Enter key-down without Shift. For
            // example, Shift+Enter or the key-up of Enter returns false. keyEvent is null for
            // plain IME actions, which is why it is checked first.
            result = keyEvent != null &&
                    !keyEvent.isShiftPressed() &&
                    (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            ;
            break;
        }

        if (result) {
            presenter.loadUrl(url, webView);
            presenter.analytics.logLoadUrl("user_entered");
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first, and closes the activity only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void updateProgress(int newProgress) {
        // Callbacks can arrive after the activity stops being active, so views are touched only
        // while ActivityUtils.isActive holds. The same guard is used in every BrowserView method
        // below.
        if (ActivityUtils.isActive(this)) {
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void showCaptureFailedMessage() {
        if (ActivityUtils.isActive(this)) {
            Snackbar.make(coordinatorLayout, R.string.failed_to_save_image, Snackbar.LENGTH_LONG)
                    .setAction(R.string.try_once_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.captureScreenshot(webView);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void showHideProgressDialog(boolean shouldShow) {
        if (ActivityUtils.isActive(this)) {
            if (shouldShow) {
                progressDialog.showIndeterminate(R.string.working);
            } else {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onImageSaved(@NonNull Intent shareIntent) {
        if (ActivityUtils.isActive(this)) {
            Snackbar.make(coordinatorLayout, R.string.saved_successfully, Snackbar.LENGTH_SHORT).show();
            // Opens the share intent passed in by the caller right after confirming the save.
            startActivity(shareIntent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // enableSlowWholeDocumentDraw has to take effect before any WebView exists, so it runs
        // before setContentView inflates the layout's WebView.
        if (VersionUtils.isLollipopOrAbove()) {
            try {
                //Lets the whole page be drawn, not only the visible part. Ignore any error which may occur.
                WebView.enableSlowWholeDocumentDraw();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        ApplicationModule applicationModule = new ApplicationModule(this);

        // Fills the presenter's fields, so it must come before the urlPreference and analytics
        // uses below.
        DaggerBrowserComponent.builder()
                .applicationModule(applicationModule)
                .build()
                .inject(presenter);

        setContentView(R.layout.activity_browser);

        ButterKnife.bind(this);

        editTextUrl.setOnEditorActionListener(this);

        // Shows the last stored URL first. An incoming URL further down overwrites it.
        editTextUrl.setText(presenter.urlPreference.get());

        // Both clients report to presenter.viewRef. The WebViewClient is kept on the presenter so its
        // captureRequested flag (the pending capture) can be set and saved.
        webView.setWebChromeClient(new BrowserActivityPresenter.BrowserChromeClient(presenter.viewRef));
        presenter.webViewClient = new BrowserActivityPresenter.BrowserWebViewClient(presenter.viewRef);
        webView.setWebViewClient(presenter.webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);

        // The URL comes from the intent's data URI if there is one, otherwise from EXTRA_TEXT, for
        // example a link another app shared as plain text.
        final Intent intent = getIntent();
        String url = null;
        if (intent != null) {
            final Uri data = intent.getData();
            if (data != null) {
                url = data.toString();
            } else {
                url = intent.getStringExtra(Intent.EXTRA_TEXT);
            }
        }

        final boolean loadedFromIntent;
        // An empty or null URL falls back to the stored URL at the end of onCreate.
        if (!StringUtils.isEmpty(url)) {
            presenter.loadUrl(url, webView);
            editTextUrl.setText(url);
            presenter.analytics.logLoadUrl("external");
            loadedFromIntent = true;
        } else {
            loadedFromIntent = false;
        }

        //Shared urls and restored waiting state capture the page once it has loaded
        final boolean sharedUrl = intent != null && Intent.ACTION_SEND.equals(intent.getAction());
        // EXTRA_WAIT is written in onSaveInstanceState, so a capture still pending when the
        // activity was recreated is requested again.
        final boolean wasWaiting = savedInstanceState != null && savedInstanceState.getBoolean("EXTRA_WAIT");
        // Set only after loadUrl was called above. The WebView's page-load callbacks are delivered
        // later on the main thread, so they run after this assignment.
        presenter.webViewClient.captureRequested = sharedUrl || wasWaiting;

        // With no intent URL, the stored URL is loaded. The field already shows it from the
        // earlier setText.
        if (!loadedFromIntent) {
            presenter.loadUrl(presenter.urlPreference.get(), webView);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the pending-capture flag that onCreate reads back from EXTRA_WAIT.
        outState.putBoolean("EXTRA_WAIT", presenter.webViewClient.captureRequested);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes, destroys the WebView, and drops the
        // presenter's reference to the web view client.
        progressDialog.dismiss();
        webView.destroy();
        presenter.webViewClient = null;
        super.onDestroy();
    }

    @Override
    public void onPageLoadStarted(boolean hasCaptureScreenshotRequest) {
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(View.VISIBLE);

            // A pending capture gets a loading dialog. Otherwise any dialog still showing is
            // closed.
            if (hasCaptureScreenshotRequest) {
                progressDialog.showIndeterminate(R.string.loading);
            } else {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onPageLoadFinished(boolean hasCaptureScreenshotRequest) {
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(View.GONE);
            progressDialog.dismiss();

            // The capture runs only after the load finishes, so the screenshot holds the loaded
            // content rather than a partly drawn page.
            if (hasCaptureScreenshotRequest) {
                presenter.captureScreenshot(webView);
            }
        }
    }
}
