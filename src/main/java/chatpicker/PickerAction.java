package chatpicker;

import android.app.Activity;
import android.content.Intent;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.f_2;

/** A picked list row: returns the row's item (as JSON under "entity") to the caller and closes. */
public final class PickerAction implements Runnable {
    public final Activity activity;
    public final f_2 adapter;
    public final int position;
    public final int kind;

    public PickerAction(Activity activity, f_2 adapter, int position, int kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object item = adapter.getData().get(position);
        if (activity instanceof com.chat.login.ui.ChooseAreaCodeActivity) {
            // The area-code picker answers its callers with the "code" extra.
            ((com.chat.login.ui.ChooseAreaCodeActivity) activity).choose(((com.chat.login.entity.CountryCodeEntity) item).code);
            return;
        }
        Intent data = new Intent();
        data.putExtra("entity", JSON.toJSONString(item));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
