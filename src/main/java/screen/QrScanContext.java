package screen;

import androidx.appcompat.app.AppCompatActivity;

/** Base screen that can receive QR scan results (the scan flow shows messages and starts pages from it). */
public class QrScanContext extends AppCompatActivity {
}
