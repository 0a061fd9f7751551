// Stand-in for androidx.appcompat (not served here): activity base class of app screens.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Base class of app screens; fragments are hosted through getSupportFragmentManager(). */
public class AppCompatActivity extends FragmentActivity {
}
