/*
 * Form for sending one red envelope to the channel passed in the intent. Two text watchers follow
 * the amount and greeting fields, and two views get click handlers. refreshTotalAmount keeps the
 * send label enabled only while the amount field is non-empty and mirrors the parsed amount in the
 * total view. submitRedEnvelope checks the minimum amount and then requests the current user's
 * wallet info. sendSingleEnvelope posts an envelope of type SINGLE to the stored channel, so
 * initView must set channel before it runs.
 */
package com.chat.velmetix;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.impl.utils.executor.j_2;

import app.EnvelopeDialogLauncher;
import app.callback.ActionCallback;
import app.compat2.CompatHelper;
import app.login.EventDispatcher;
import app.login.listeners.AmountInputFilter;
import app.model.RedEnvelopeModel;
import app.model.RedEnvelopeService;
import app.wallet.WalletInfoCallback;
import app.ui.binding.InputFormBinding;
import app.ui.listeners.SendClickListener;
import app.ui.listeners.SendTextWatcher;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.lorvevan.wukongim.entity.WKChannel;

public class SingleSendActivity extends WKBaseActivity<InputFormBinding> {
    /**
     * Read from the "channel" extra in initView and passed on unchecked by sendSingleEnvelope.
     */
    public WKChannel channel;
    @Override
    public final InputFormBinding getViewBinding() {
        // Same checked lookup as other bindings: id is reassigned before each check so the
        // exception names the failing resource. amount_layout and greetingLl are checked but not
        // kept.
        View view = getLayoutInflater().inflate(R.layout.act_single_send_envelop, null, false);
        int id = R.id.amount_layout;
        if (j_2.c(id, view) != null) {
            id = R.id.edtAmount;
            EditText edtAmount = (EditText) j_2.c(id, view);
            if (edtAmount != null) {
                id = R.id.edtGreeting;
                EditText edtGreeting = (EditText) j_2.c(id, view);
                if (edtGreeting != null) {
                    id = R.id.error_tip_tv;
                    TextView errorTipTv = (TextView) j_2.c(id, view);
                    if (errorTipTv != null) {
                        id = R.id.greetingLl;
                        if (j_2.c(id, view) != null) {
                            id = R.id.ivClear;
                            AppCompatImageView ivClear = (AppCompatImageView) j_2.c(id, view);
                            if (ivClear != null) {
                                id = R.id.tvSend;
                                TextView tvSend = (TextView) j_2.c(id, view);
                                if (tvSend != null) {
                                    id = R.id.tvTotalAmount;
                                    TextView tvTotalAmount = (TextView) j_2.c(id, view);
                                    if (tvTotalAmount != null) {
                                        return new InputFormBinding((LinearLayout) view, edtAmount, edtGreeting, errorTipTv,
                                                ivClear, tvSend, tvTotalAmount);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {

        // Both watchers share one class and differ only by the second argument: 0 for the amount
        // field, 1 for the greeting field.
        wkVBinding.firstInput.addTextChangedListener(new SendTextWatcher(this, 0));
        //留言数据监听
        wkVBinding.secondInput.addTextChangedListener(new SendTextWatcher(this, 1));

        EnvelopeDialogLauncher.bindClick(wkVBinding.iconView, new SendClickListener(this, 0));
        EnvelopeDialogLauncher.bindClick(wkVBinding.labelView, new SendClickListener(this, 1));
    }

    @Override
    public final void initView() {
        channel = getParcelableExtraSafe(getIntent(), "channel", WKChannel.class);
        //整数和浮点数
        wkVBinding.firstInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


        // 设置输入过滤器
        wkVBinding.firstInput.setFilters(new InputFilter[]{new AmountInputFilter(1)});

        // Send starts disabled and dimmed; refreshTotalAmount enables it once the amount field is
        // non-empty.
        wkVBinding.labelView.setEnabled(false);
        wkVBinding.labelView.setAlpha(0.7f);
    }

    @Override
    public final void setTitle(TextView titleTv) {
        super.setTitle(titleTv);
        titleTv.setText(R.string.send_red_envelope);
    }

    /**
     * Rejects any amount below 0.01 by showing an error in titleView and returning; "", "abc" and
     * "0.001" all parse below 0.01. Otherwise it hides the error, shows loading and asks
     * RedEnvelopeService for the current uid's wallet info, with the reply going to
     * WalletInfoCallback wrapping an EventDispatcher bound to this activity.
     */
    public static void submitRedEnvelope(SingleSendActivity act) {
        //输入金额
        String sumTotalAmount = act.wkVBinding.firstInput.getText().toString();

        if (parseAmount(sumTotalAmount) < 0.01) {
            act.wkVBinding.titleView.setVisibility(View.VISIBLE);
            act.wkVBinding.titleView.setText(R.string.red_envelope_each_amount_smallest);
            return;
        } else {
            act.wkVBinding.titleView.setVisibility(View.GONE);
        }

        String currentWalletId = AppConfig.getUid();
        act.loadingPopup.q();
        WKBaseModel model = RedEnvelopeModel.INSTANCE;
        EventDispatcher dispatcher = new EventDispatcher(act, 14);
        model.request(WKBaseModel.createService(RedEnvelopeService.class).getWalletInfo(currentWalletId),
                new WalletInfoCallback(dispatcher));

    }

    /**
     * Empty input counts as "0.00" and disables and dims send. Any non-empty text enables send
     * even if it does not parse, since parseAmount then gives 0.0 and the minimum is only enforced
     * in submitRedEnvelope.
     */
    public static void refreshTotalAmount(SingleSendActivity act, Editable s) {
        String totalAmountStr;
        if (s.length() > 0) {
            totalAmountStr = s.toString();
            act.wkVBinding.labelView.setEnabled(true);
            act.wkVBinding.labelView.setAlpha(1.0f);
        } else {
            totalAmountStr = "0.00";
            act.wkVBinding.labelView.setEnabled(false);
            act.wkVBinding.labelView.setAlpha(0.7f);
        }

        double totalAmount = parseAmount(totalAmountStr);
        act.wkVBinding.hintView.setText(CompatHelper.getInstance().formatDouble(totalAmount));
    }



    /**
     * Never throws for bad text: "12.5" gives 12.5, while an empty or null string gives 0.0, and
     * unparsable text gives 0.0 after printing the stack trace.
     */
    public static double parseAmount(String amountStr) {
        if (TextUtils.isEmpty(amountStr)) {
            return 0.00;
        }
        try {
            return Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.00;
        }
    }

    /**
     * Reads the greeting as typed, possibly empty, and sends type SINGLE to act.channel with
     * totalCount, a fixed 1 and currentWalletId; the result goes to an ActionCallback bound to
     * this activity.
     */
    public static void sendSingleEnvelope(SingleSendActivity act, int totalCount, String currentWalletId) {
        String greetingStr = act.wkVBinding.secondInput.getText().toString();
        RedEnvelopeModel.INSTANCE.sendEnvelope(act.channel, "SINGLE", totalCount, 1, greetingStr, currentWalletId, new ActionCallback(act, 20));
    }



    /**
     * Setting the text fires the greeting field's text watcher like any other edit.
     */
    public static void clearGreetingInput(SingleSendActivity act) {
        act.wkVBinding.secondInput.setText("");
    }


}
