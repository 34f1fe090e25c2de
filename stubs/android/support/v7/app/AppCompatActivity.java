// Replacement for the support library's AppCompatActivity, which Maven Central does not serve.
// The app calls only Activity's own members on it, so it adds nothing to Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
