package base;

import androidx.appcompat.app.AppCompatActivity;

/** Base activity for screens that can start a QR scan and receive its result. */
public class QrScanContext extends AppCompatActivity {
}
