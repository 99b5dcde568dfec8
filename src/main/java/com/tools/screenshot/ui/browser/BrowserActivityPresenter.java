/*
 * Runs the in-app browser screen. It loads URLs and remembers the last one, captures the WebView's
 * visible area into a bitmap, saves that bitmap on a background task and reports the result to a
 * BrowserView. The view is held only through a WeakReference, and each nested web client takes its
 * own WeakReference to relay progress and page start and finish. The injected fields must be
 * filled through BrowserComponent.inject before captureScreenshot or loadUrl run.
 */
package com.tools.screenshot.ui.browser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.utils.StringUtils;
import com.tools.screenshot.utils.TaskUtils;

import hugo.weaving.DebugLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

final class BrowserActivityPresenter {
    @Inject @Named("pref_url") StringPreference urlPreference;
    @Inject DomainModel domainModel;
    @Inject Analytics analytics;
    @Inject IntentFactory intentFactory;

    /**
     * Weak so that the presenter and a pending save task do not keep a finished screen reachable;
     * the save callback re-reads it before use.
     */
    final WeakReference<BrowserView> viewRef;
    BrowserWebViewClient webViewClient;

    BrowserActivityPresenter(@NonNull BrowserView view) {
        viewRef = new WeakReference<>(view);
    }

    @DebugLog
    final void captureScreenshot(@NonNull WebView webview) {
        // A view that has not been laid out reports 0, and Bitmap.createBitmap rejects
        // non-positive sizes, so both sizes are checked first.
        int viewWidth = webview.getWidth();
        int viewHeight = webview.getHeight();

        if (viewWidth > 0 && viewHeight > 0) {

            final Bitmap bitmap = createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

            if (bitmap != null) {
                final Canvas canvas = new Canvas(bitmap);
                // Lays the view out at its current size from 0,0 before drawing, so a 1080x1920
                // view fills the whole 1080x1920 bitmap.
                webview.layout(0, 0, viewWidth, viewHeight);
                webview.draw(canvas);

                viewRef.get().showHideProgressDialog(true);

                // The save runs off the UI thread, and the bitmap is recycled as soon as
                // DomainModel.save returns, so nothing may use it after that.
                Task.callInBackground(new Callable<Image>() {
                    @Override
                    public Image call() throws Exception {
                        Image image = domainModel.save(bitmap);
                        bitmap.recycle();
                        return image;
                    }
                }).continueWith(new Continuation<Image, Void>() {
                    @Override
                    public Void then(Task<Image> task) throws Exception {
                        BrowserView view = viewRef.get();

                        if (view != null) {
                            view.showHideProgressDialog(false);

                            // A null result shows the failure message; otherwise the saved image
                            // becomes a share intent handed to the view.
                            Image image = TaskUtils.getResult(task);
                            if (image != null) {
                                view.onImageSaved(intentFactory.share(image));
                            } else {
                                view.showCaptureFailedMessage();
                            }
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);

                // Logged as soon as the save is queued, before its outcome is known.
                analytics.logSaveImageEvent(
                        "browser_screen",
                        "save_new"
                );
            } else {
                Timber.e("bitmap could not be created");
                viewRef.get().showCaptureFailedMessage();
            }
        } else {
            Timber.d("width=%d and height=%d must be greater than zero", viewWidth, viewHeight);
            viewRef.get().showCaptureFailedMessage();
        }

        // Logged on every call, whether or not a capture was possible.
        analytics.logCaptureEvent(
            "web_page",
            "browser_menu_item"
        );
    }

    /**
     * Returns null when allocation fails. Only an OutOfMemoryError leads to a retry, and at most
     * once: an ARGB_8888 request is retried as RGB_565, which halves the memory (a 1080x1920
     * bitmap drops from 8,294,400 to 4,147,200 bytes). The RGB_565 call cannot recurse again, and
     * any other exception returns null at once.
     */
    @Nullable
    private Bitmap createBitmap(final int width, final int height, Bitmap.Config config) {
        Bitmap bitmap = null;

        try {
            bitmap =  Bitmap.createBitmap(width, height, config);
        } catch (Exception e) {
            Timber.e(e);
        } catch (OutOfMemoryError oom) {
            Timber.e(oom);

            if (config == Bitmap.Config.ARGB_8888) {
                bitmap = createBitmap(width, height, Bitmap.Config.RGB_565);
            }
        }

        return bitmap;
    }

    /**
     * Empty input is ignored. The URL is stored only after its load starts, so the preference
     * keeps the last non-empty URL passed here.
     */
    final void loadUrl(@NonNull final String url, @NonNull final WebView webView) {
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
            urlPreference.set(url);
        }
    }

    static final class BrowserChromeClient extends WebChromeClient {
        private final WeakReference<BrowserView> viewRef;

        BrowserChromeClient(@NonNull WeakReference<BrowserView> viewRef) {
            this.viewRef = viewRef;
        }

        @Override
        public void onProgressChanged(final WebView view, final int progress) {
            super.onProgressChanged(view, progress);

            final BrowserView browserView = viewRef.get();

            if (browserView != null) {
                browserView.updateProgress(progress);
            }
        }
    }

    static final class BrowserWebViewClient extends WebViewClient {
        private final WeakReference<BrowserView> viewRef;
        /**
         * Passed to the view at page start and page finish; onPageFinished resets it to false, so
         * a true value lasts for one page load.
         */
        boolean captureRequested = false;

        BrowserWebViewClient(@NonNull WeakReference<BrowserView> viewRef) {
            this.viewRef = viewRef;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            BrowserView browserView = viewRef.get();

            if (browserView != null) {
                browserView.onPageLoadStarted(captureRequested);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Copied before clearing so the view still gets the flag that applied to this load,
            // and a flag set again during the view's callback is not wiped.
            boolean requested = captureRequested;
            captureRequested = false;

            BrowserView browserView = viewRef.get();

            if (browserView != null) {
                browserView.onPageLoadFinished(requested);
            }
        }

        /**
         * Loading the link here and returning true keeps link navigation inside this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean result;

            // WebResourceRequest.getUrl exists only from Lollipop onward; before that, false lets
            // the WebView handle the URL itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }
}
