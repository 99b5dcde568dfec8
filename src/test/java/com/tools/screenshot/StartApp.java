/*
 * Walks the app's start-up chain under Robolectric. It builds the launch activity and follows each
 * activity that finishes to the next one it started. It answers a consent request whose component
 * names MediaProjection with ShadowMediaProjection's result. At the last activity still open, it
 * clicks the overlay panel's header, draws the decor view into a PNG and prints every visible
 * text. Only the next started intent carries the walk from one activity to the next.
 */
package com.tools.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tools.screenshot.shadows.ShadowMediaProjection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import static com.tools.screenshot.screenshot.ScreenshotTriggersServiceTest.await;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a person opens it from the launcher, on Robolectric with the stand-ins: the
 * system's capture consent is allowed when asked. Opens the overlay button's panel, saves the screen
 * to target/start-screen.png and prints the texts it shows. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The walk begins from the launch intent of the app's own package, as the launcher would
        // send it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Each pass handles one activity. intent becomes null once the current activity stays
        // open, which leaves activity as the screen to capture.
        while (intent != null) {
            final ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).create();
            activity = controller.get();
            // As on a device, an activity that finishes in onCreate goes no further.
            if (!activity.isFinishing()) {
                controller.start().postCreate(null).resume().visible();
            }
            final ShadowActivity shadow = shadowOf(activity);
            // Only the next request for a result is checked. A consent request is recognised by
            // its component name containing MediaProjection.
            final ShadowActivity.IntentForResult consent = shadow.getNextStartedActivityForResult();
            if (consent != null && String.valueOf(consent.intent.getComponent()).contains("MediaProjection")) {
                shadow.receiveResult(consent.intent, Activity.RESULT_OK, ShadowMediaProjection.consentResult());
                final Activity current = activity;
                // The result is handled on the main looper, so the loop waits for the activity to
                // finish before it looks for the activity it started.
                await(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return current.isFinishing();
                    }
                });
            }
            // A finishing activity hands over to the next activity it started, and one that stays
            // open ends the walk.
            intent = activity.isFinishing() ? shadow.getNextStartedActivity() : null;
        }

        final View screen = activity.getWindow().getDecorView();
        // The overlay button's panel is opened, as a person taps it, so that its preview shows.
        screen.findViewById(R.id.overlay_button).findViewById(R.id.panel_header).performClick();
        // Idling runs what the click posted, so the opened panel is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap takes the decor view's laid-out size. Real drawing needs the native graphics
        // mode set on the class.
        final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist there or the
        // FileOutputStream throws.
        final File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getSimpleName() + ", saved " + png.getAbsolutePath());
        System.out.println("The screen shows:");
        printTexts(screen);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked, so a component that is not an Activity passes here and fails
        // later in buildActivity.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped with all its children, so only what is on screen is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Buttons and other TextView subclasses print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
