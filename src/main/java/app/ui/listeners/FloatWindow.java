package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.chat.velmetix.EnvelopeRecordsActivity;

/** Clicks of the red-envelope detail screen: kind 0 opens the records, kind 1 goes back. */
public class FloatWindow implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public FloatWindow(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) activity.startActivity(new Intent(activity, EnvelopeRecordsActivity.class));
        else activity.finish();
    }
}
