package unnamed;

import android.app.ActionBar;
import android.app.Activity;

/**
 * The base of the app's activities.
 */
public class BaseActivity extends Activity {

    /**
     * The action bar that the theme gives this activity.
     */
    public ActionBar getTitleBar() {
        return getActionBar();
    }
}
