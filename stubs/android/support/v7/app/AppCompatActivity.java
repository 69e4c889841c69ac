package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, which no registry here serves: the
 * platform Activity, which gives the screens everything they call.
 */
public class AppCompatActivity extends Activity {
}
