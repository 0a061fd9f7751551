// Stand-in for androidx.appcompat (not served here): the activity base under the obfuscated name the placeholder screen extends.
package d;

import androidx.appcompat.app.AppCompatActivity;

/** An AppCompat activity. */
public class QrScanContext extends AppCompatActivity {
}
