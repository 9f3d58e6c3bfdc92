// Stand-in for the support library's AppCompatActivity, which cannot load here: the screens use
// only what a plain Activity gives them.
package android.support.v7.app;

import android.app.Activity;

/**
 * Empty, unlike the real class, which extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
