/*
 * A centered popup for daily sign-in. m looks up the views and styles the checkbox. It ticks the
 * box when the stored sign date equals today's date in yyyy-MM-dd, fills the texts from signInfo
 * through updateSignState, and attaches click listeners. d stores today's date when the box is
 * checked and an empty string otherwise, so the tick carries over only within the same day.
 */
package com.chat.sign.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chat.base.config.AppConfig;
import com.chat.base.ui.components.CheckBox;
import com.chat.sign.R;
import com.chat.sign.model.SignInfo;
import com.lxj.xpopup.core.CenterPopupView;

import app.callback2.SignDialogClickListener;
import app.callback2.SignedCallback;

import app.ui.click.SwitchClickListener;

import app.menu.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import color.ColorUtils;

import app.style.ButtonStyler;

public class SignDialog extends CenterPopupView {

    /**
     * May be null, in which case updateSignState leaves all texts as the layout set them.
     */
    public SignInfo signInfo;
    public static final int defaultFlag = 0;
    public SignedCallback signedCallback;
    /**
     * Kept as a field so that d can read its state. It stays null until m assigns it.
     */
    public CheckBox checkBox;

    public SignDialog(Context context, SignInfo info) {
        super(context);
        this.signInfo = info;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_sign_dialog;
    }

    @Override
    public final void m() {
        AppCompatImageView closeIv = findViewById(R.id.closeIv);
        TextView titleTv = findViewById(R.id.titleTv);
        TextView contentTv = findViewById(R.id.contentTv);
        TextView cancelTv = findViewById(R.id.cancelTv);
        TextView signTv = findViewById(R.id.signTv);
        checkBox = findViewById(R.id.checkbox);
        checkBox.setCheckDrawable(getContext(), R.mipmap.round_check2);
        checkBox.setDrawBackground(true);
        checkBox.setHasBorder(true);
        // The 1 dp border width is converted to pixels.
        checkBox.setStrokeWidth(DisplayUtils.dp2px(1.0F));
        checkBox.setBorderColor(ColorUtils.getColor(getContext(), R.color.color999));
        checkBox.setSize(18);
        // reads the shared paint so its class is initialised before styling
        Paint paint = ButtonStyler.paint;
        checkBox.setCheckColors(-16743170, ColorUtils.getColor(getContext(), R.color.white));
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setEnabled(true);
        String signDate = AppConfig.getSignDate();
        // The box is ticked only when a stored date exists and equals today's date, both formatted
        // with the same pattern and default locale. An empty stored value leaves it unchecked.
        checkBox.setChecked(!TextUtils.isEmpty(signDate)
                && new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()).equals(signDate));
        updateSignState(titleTv, signTv, contentTv);
        closeIv.setOnClickListener(new SignDialogClickListener(this, 0));
        cancelTv.setOnClickListener(new SignDialogClickListener(this, 1));
        // The sign button's listener receives the same three views that updateSignState fills.
        signTv.setOnClickListener(new SwitchClickListener(this, titleTv, signTv, contentTv, 1));
        checkBox.setOnClickListener(new SignDialogClickListener(this, 2));
    }


    @Override
    public final void d() {
        super.d();
        // If checkBox is null because m has not run, the stored date is left unchanged.
        if (checkBox!=null){
            if (checkBox.checked){
                // Uses the same pattern and locale as the comparison in m, so a date saved here
                // matches that check on the same day.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String currentDate = sdf.format(new Date());
                AppConfig.setSignDate(currentDate);
            }else {
                // Clearing the stored date makes the next m leave the box unchecked.
                AppConfig.setSignDate("");
            }
        }
    }

    public void setOnSignedCallback(SignedCallback callback) {
        this.signedCallback = callback;
    }

    public final void updateSignState(TextView titleTv, TextView signTv, TextView contentTv) {
        if (signInfo != null) {
            // Only a value of 1 counts as signed. Any other value takes the unsigned branch.
            boolean isSign = signInfo.isSign == 1;
            titleTv.setText(isSign ? R.string.sign_in_title_signed : R.string.sign_in_title_unsign);
            if (isSign) {
                signTv.setEnabled(false);
                signTv.setAlpha(0.6F);
                // A tomorrow value of 0 hides the streak line, but its text is still filled in
                // below.
                contentTv.setVisibility(signInfo.tomorrow == 0 ? View.GONE : View.VISIBLE);
                contentTv.setText(getResources().getString(R.string.continuous_sign_rewards, signInfo.tomorrow));
                // When signed, the button is disabled and dimmed to 0.6 alpha and shows the
                // reward. The unsigned branch leaves the button text as the layout defines it.
                signTv.setText(getResources().getString(R.string.sign_in_include_integral, signInfo.reward));
            } else {
                signTv.setEnabled(true);
                signTv.setAlpha(1.0F);
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(getResources().getString(R.string.sign_in_integral_add, signInfo.reward));
            }
        }
    }

}
