// Stand-in for androidx.activity (not served here): activity with back dispatcher, lifecycle and activity-result registry.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.util.Collection;

/** Activity base with an OnBackPressedDispatcher, a Lifecycle and registerForActivityResult. */
public class ComponentActivity extends Activity implements LifecycleOwner {
    private final Lifecycle lifecycle = new Lifecycle();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
    private final SparseArray<Object[]> pending = new SparseArray<>();
    private int nextCode = 0x7100;

    @Override public Lifecycle getLifecycle() { return lifecycle; }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() { return backDispatcher; }

    @Override public void onBackPressed() { backDispatcher.onBackPressed(); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(t0_2 contract, ActivityResultCallback callback) {
        // In this stub request codes count up from 0x7100, entries stay in pending for good, and
        // registering is allowed at any time; androidx goes through an ActivityResultRegistry and
        // throws when registering once the lifecycle is at least STARTED.
        final int code = nextCode++;
        pending.put(code, new Object[]{contract, callback});
        return new ActivityResultLauncher<I>() {
            @Override public void launch(I input) {
                if (contract.isPermissionRequest()) {
                    String[] perms = input instanceof String ? new String[]{(String) input}
                            : input instanceof Collection ? ((Collection<String>) input).toArray(new String[0]) : (String[]) input;
                    requestPermissions(perms, code);
                } else {
                    startActivityForResult(contract.createIntent(ComponentActivity.this, input), code);
                }
            }
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] p = pending.get(requestCode);
        if (p == null) { super.onActivityResult(requestCode, resultCode, data); return; }
        ((ActivityResultCallback) p[1]).onActivityResult(((t0_2) p[0]).parseResult(resultCode, data));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] p = pending.get(requestCode);
        if (p == null) { super.onRequestPermissionsResult(requestCode, permissions, grantResults); return; }
        ((ActivityResultCallback) p[1]).onActivityResult(((t0_2) p[0]).parsePermissions(permissions, grantResults));
    }

    @Override protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); lifecycle.setCurrentState(Lifecycle.State.CREATED); }
    @Override protected void onStart() { super.onStart(); lifecycle.setCurrentState(Lifecycle.State.STARTED); }
    @Override protected void onResume() { super.onResume(); lifecycle.setCurrentState(Lifecycle.State.RESUMED); }
    @Override protected void onPause() { super.onPause(); lifecycle.setCurrentState(Lifecycle.State.STARTED); }
    @Override protected void onStop() { super.onStop(); lifecycle.setCurrentState(Lifecycle.State.CREATED); }
    @Override protected void onDestroy() { super.onDestroy(); lifecycle.setCurrentState(Lifecycle.State.DESTROYED); }
}
