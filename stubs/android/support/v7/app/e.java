package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's activity base class. {@code a(Toolbar)} makes the toolbar the
 * action bar through the framework.
 */
public class e extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
