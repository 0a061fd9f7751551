// Stand-in for androidx.fragment (not served here): FragmentActivity core: owns the fragment manager and forwards lifecycle to fragments.
package androidx.fragment.app;

import android.os.Bundle;
import androidx.activity.ComponentActivity;

/** Activity that hosts fragments through its {@link x0_2} manager. */
public class f0 extends ComponentActivity {
    private x0_2 fragments;

    public x0_2 getSupportFragmentManager() {
        if (fragments == null) fragments = new x0_2((FragmentActivity) this);
        return fragments;
    }

    @Override protected void onStart() { super.onStart(); getSupportFragmentManager().dispatch(2); }
    @Override protected void onResume() { super.onResume(); getSupportFragmentManager().dispatch(3); }
    @Override protected void onPause() { getSupportFragmentManager().dispatch(4); super.onPause(); }
    @Override protected void onStop() { getSupportFragmentManager().dispatch(5); super.onStop(); }
    @Override protected void onDestroy() { getSupportFragmentManager().dispatch(6); super.onDestroy(); }
}
