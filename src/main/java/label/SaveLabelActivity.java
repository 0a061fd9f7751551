/*
 * Screen that builds its form in code: a name field above a save button, inside the shared
 * binding's content. A tap posts the trimmed name, with the uids from the launching intent as
 * member_uids. Success closes the screen; failure shows the server's message as a toast.
 */
package label;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import app.net.json.ResponseListener;

/** Names a label of the chosen contacts (extra "uids") and saves it (POST label). */
public class SaveLabelActivity extends WKBaseActivity<SimpleBinding> {
    public EditText nameEt;
    public Button saveBtn;

    @Override
    public SimpleBinding getViewBinding() {
        SimpleBinding binding = new SimpleBinding(this);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        nameEt = new EditText(this);
        saveBtn = new Button(this);
        saveBtn.setText(R.string.save);
        rows.addView(nameEt);
        rows.addView(saveBtn);
        binding.content.addView(rows);
        return binding;
    }

    @Override
    public void initListener() {
        saveBtn.setOnClickListener(v -> {
            JSONObject body = new JSONObject();
            body.put("name", nameEt.getText().toString().trim());
            // Reads the uids put there by the save_label action; without that extra the value is
            // null.
            body.put("member_uids", getIntent().getStringArrayListExtra("uids"));
            new WKBaseModel().request(WKBaseModel.createService(LabelService.class).addLabel(body), new ResponseListener() {
                public void onSuccess(Object o) {
                    finish();
                }

                public void onError2(int code, String msg) {
                    showToast(msg);
                }
            });
        });
    }
}
