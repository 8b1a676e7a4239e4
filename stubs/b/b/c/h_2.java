package b.b.c;

import android.app.Activity;

/**
 * Stand-in for the compat activity that the app's screens extend: the plain Android activity.
 */
public class h_2 extends Activity {
}
