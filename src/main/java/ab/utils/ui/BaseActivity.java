/*
 * Base activity that turns on AppCompat vector drawables from resources once, when the class is
 * first loaded.
 */
package ab.utils.ui;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

public abstract class BaseActivity extends AppCompatActivity {
    static {
        // Enable vector drawables from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
