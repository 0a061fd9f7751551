// Stand-in for androidx.appcompat (not served here): activity base class of app screens.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import androidx.fragment.app.FragmentActivity;

/**
 * Base class of app screens; fragments are hosted through getSupportFragmentManager(). A screen
 * takes AppCompatDelegate's default night mode as it is created.
 */
public class AppCompatActivity extends FragmentActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration night = AppCompatDelegate.nightOverride(newBase);
        if (night != null) applyOverrideConfiguration(night);
    }
}
