/*
 * Builds the form for sending a red envelope to a channel, with amount, count and greeting fields,
 * a live total, and a send control that stays disabled until both amount and count hold text.
 * initView reads the envelope type and channel from the arguments, sets the labels and the member
 * limit, and prepares a loading popup. initListener attaches text watchers and click listeners,
 * each given this fragment. The public static helpers take the fragment explicitly: onSendClick
 * checks the amount, shows the popup and requests account info, and sendRedEnvelope passes
 * channel, type, amount, count, greeting and password to RedEnvelopeModel.
 */
package com.chat.velmetix.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.impl.utils.executor.j_2;
import androidx.fragment.app.f0;

import binding.ViewBinding;

import click.EnvelopeDialogLauncher;

import com.chat.base.base.WKBaseFragment;
import com.chat.base.base.WKBaseModel;
import com.chat.velmetix.R;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lorvevan.wukongim.entity.WKChannel;

import app.ui.binding.WithdrawFormBinding;

import chat.dispatch.CallbackDispatcher;

import filter.DecimalInputFilter;

import app.compat2.CompatHelper;

import chat.util.Dispatcher;
import handler.SendClickListener;
import handler.SendTextWatcher;

import model.RedEnvelopeModel;
import model.RedEnvelopeService;

import app.dispatch2.PopupConfig;

public class SendEnvelopeFragment extends WKBaseFragment {

    public LoadingPopupView loadingPopup;

    /**
     * Defaults to "EQUAL_SPLIT" and is replaced by the "type" argument whenever arguments exist.
     */
    public String envelopeType;
    /**
     * Filled from the channel and capped at 200; it stays 0 when the channel has no Integer
     * "member_count".
     */
    public int memberCount;
    public WKChannel channel;

    @Override
    public final ViewBinding getViewBinding() {
        // Thirteen views are required; greetingLl, llAmount and llCount are only checked for
        // presence. On the first missing view, id holds its id for the exception message.
        View view = getLayoutInflater().inflate(R.layout.fragment_group_send_envelop, null, false);
        int id = R.id.edtAmount;
        EditText edtAmount = (EditText) j_2.c(id, view);
        if (edtAmount != null) {
            id = R.id.edtCount;
            EditText edtCount = (EditText) j_2.c(id, view);
            if (edtCount != null) {
                id = R.id.edtGreeting;
                EditText edtGreeting = (EditText) j_2.c(id, view);
                if (edtGreeting != null) {
                    id = R.id.greetingLl;
                    if (j_2.c(id, view) != null) {
                        id = R.id.ivClear;
                        AppCompatImageView ivClear = (AppCompatImageView) j_2.c(id, view);
                        if (ivClear != null) {
                            id = R.id.llAmount;
                            if (j_2.c(id, view) != null) {
                                id = R.id.llCount;
                                if (j_2.c(id, view) != null) {
                                    id = R.id.tvAmountLabel;
                                    TextView tvAmountLabel = (TextView) j_2.c(id, view);
                                    if (tvAmountLabel != null) {
                                        id = R.id.tvErrorTip;
                                        TextView tvErrorTip = (TextView) j_2.c(id, view);
                                        if (tvErrorTip != null) {
                                            id = R.id.tvMaxCount;
                                            TextView tvMaxCount = (TextView) j_2.c(id, view);
                                            if (tvMaxCount != null) {
                                                id = R.id.tvSend;
                                                TextView tvSend = (TextView) j_2.c(id, view);
                                                if (tvSend != null) {
                                                    id = R.id.tvTotalAmount;
                                                    TextView tvTotalAmount = (TextView) j_2.c(id, view);
                                                    if (tvTotalAmount != null) {
                                                        return new WithdrawFormBinding((LinearLayout) view, edtAmount,
                                                                edtCount, edtGreeting, ivClear, tvAmountLabel,
                                                                tvErrorTip, tvMaxCount, tvSend, tvTotalAmount);
                                                    }
                                                }
                                            }
                                        }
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
    public final void initView() {
        super.initView();

        Bundle bundle = getArguments();
        envelopeType = "EQUAL_SPLIT";
        if (bundle != null) {
            // If arguments exist but lack "type", getString yields null, so the title gets the
            // single-amount text and updateTotalAmount takes its non-EQUAL_SPLIT branch.
            envelopeType = bundle.getString("type");
            channel = bundle.getParcelable("channel");
        }

        // Only "LUCKY_SPLIT" labels the amount as a total; every other type, "EQUAL_SPLIT"
        // included, labels it as a single amount.
        if ("LUCKY_SPLIT".equals(envelopeType)) {
            ((WithdrawFormBinding) wkVBinding).titleView.setText(R.string.total_amount);
        } else {
            ((WithdrawFormBinding) wkVBinding).titleView.setText(R.string.red_envelope_single_amount);
        }

        f0 activity = getActivity_2();
        // Display options for the loading popup; the object is attached to the popup after it is
        // built.
        PopupConfig config = new PopupConfig();
        config.dismissOnBackPressed = true;
        config.dismissOnTouchOutside = true;
        config.autoDismiss = true;
        config.hasShadowBg = false;
        config.atView = null;
        config.watchView = null;
        config.borderRadius = 15f;
        config.hasBlurBg = false;
        config.autoOpenSoftInput = true;
        config.isRequestFocus = false;
        config.autoFocusEditText = true;
        config.offsetX = 0;
        config.isCenterHorizontal = false;
        config.isClickThrough = false;
        config.keepScreenOn = false;
        String loadingText = getString(com.chat.base.R.string.loading);
        LoadingPopupView.Style style = LoadingPopupView.Style.Spinner;
        LoadingPopupView popupView = new LoadingPopupView(activity);
        popupView.H = style;
        popupView.L = true;
        popupView.F = 0;
        popupView.s();
        popupView.M = loadingText;
        popupView.w();
        popupView.H = style;
        popupView.w();
        popupView.c = config;
        loadingPopup = popupView;

        ((WithdrawFormBinding) wkVBinding).accountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ((WithdrawFormBinding) wkVBinding).accountInput.setFilters(new InputFilter[]{new DecimalInputFilter(1)});

        ((WithdrawFormBinding) wkVBinding).actionView.setText(CompatHelper.getInstance().formatDouble(0.00));
        ((WithdrawFormBinding) wkVBinding).hintView.setEnabled(false);
        ((WithdrawFormBinding) wkVBinding).hintView.setAlpha(0.7f);
        // With no channel, the count limit label is hidden. With a channel but no Integer
        // member_count, the label stays visible with its layout text.
        if (null != channel) {
            if (channel.remoteExtraMap != null) {
                Object member_count = channel.remoteExtraMap.get("member_count");
                if (member_count instanceof Integer) {
                    memberCount = (int) member_count;
                    // Caps the limit shown: 350 members gives 200, and 12 gives 12.
                    memberCount = Math.min(200, memberCount);
                    ((WithdrawFormBinding) wkVBinding).labelTwoView.setText(getString(R.string.red_envelope_num_limit, memberCount + ""));
                }
            }
        } else {
            ((WithdrawFormBinding) wkVBinding).labelTwoView.setVisibility(View.GONE);
        }


    }

    @Override
    public final void initListener() {
        // The watchers on accountInput, amountInput and codeInput get indices 0, 1 and 2. Each is
        // given this fragment, so it can call the public static helpers below.
        super.initListener();

        ((WithdrawFormBinding) wkVBinding).accountInput.addTextChangedListener(new SendTextWatcher(this, 0));

        ((WithdrawFormBinding) wkVBinding).amountInput.addTextChangedListener(new SendTextWatcher(this, 1));

        ((WithdrawFormBinding) wkVBinding).codeInput.addTextChangedListener(new SendTextWatcher(this, 2));

        // iconView and hintView get SendClickListener indices 0 and 1. hintView is the control
        // that initView disables and updateTotalAmount enables.
        EnvelopeDialogLauncher.setOnClick(((WithdrawFormBinding) wkVBinding).iconView, new SendClickListener(this, 0));

        EnvelopeDialogLauncher.setOnClick(((WithdrawFormBinding) wkVBinding).hintView, new SendClickListener(this, 1));
    }

    /**
     * 安全地将字符串转换为double值
     * @param str 可能包含数字的字符串
     * @return 转换后的double值，如果转换失败则返回0.00
     */
    public static double parseAmount(String str) {
        // TextUtils.isEmpty covers both null and "", so both return 0.00 without reaching the
        // parser.
        if (TextUtils.isEmpty(str)) {
            return 0.00;
        }
        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e2"
            // (100.0). Input such as "." or "abc" throws and falls to the catch, which returns
            // 0.00.
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.00;
        }
    }

    /**
     * Setting empty text fires the watchers on codeInput, including the one added in initListener.
     */
    public static void clearGreeting(SendEnvelopeFragment fragment) {
        ((WithdrawFormBinding) fragment.wkVBinding).codeInput.setText("");
    }

    /**
     * 金额小于0.01时显示错误提示，否则请求账户信息
     */
    public static void onSendClick(SendEnvelopeFragment fragment) {
        // Goes through parseAmount, so an empty or unparsable amount counts as 0 and shows the
        // error label. "0.005" fails the check and "0.01" passes.
        if (parseAmount(((WithdrawFormBinding) fragment.wkVBinding).accountInput.getText().toString()) < 0.01) {
            ((WithdrawFormBinding) fragment.wkVBinding).labelOneView.setVisibility(View.VISIBLE);
        } else {
            ((WithdrawFormBinding) fragment.wkVBinding).labelOneView.setVisibility(View.GONE);
            String uid = com.chat.base.config.AppConfig.getUid();
            // loadingPopup is created in initView, which must have run before any click reaches
            // this line.
            fragment.loadingPopup.q();
            // The account info reply goes to a Dispatcher with index 21 wrapping a
            // CallbackDispatcher with index 6, which is bound to this fragment.
            RedEnvelopeModel.instance.request(WKBaseModel.createService(RedEnvelopeService.class).getAccountInfo(uid),
                    new Dispatcher(new CallbackDispatcher(fragment, 6), 21));
        }
    }

    /**
     * 根据输入更新总金额与发送按钮状态
     */
    public static void updateTotalAmount(SendEnvelopeFragment fragment) {
        boolean enabled = false;
        // For an equal split the total is amount times count: amount "2.5" and count "4" give
        // 10.0. A count that is empty or fails Integer.parseInt, such as "4a" or "99999999999"
        // (past int range), counts as 0, so the total is 0.
        if ("EQUAL_SPLIT".equals(fragment.envelopeType)) {
            double amount = parseAmount(((WithdrawFormBinding) fragment.wkVBinding).accountInput.getText().toString());
            String countText = ((WithdrawFormBinding) fragment.wkVBinding).amountInput.getText().toString();
            int count;
            if (!TextUtils.isEmpty(countText)) {
                try {
                    count = Integer.parseInt(countText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    count = 0;
                }
            } else {
                count = 0;
            }
            double total = amount * (long) count;
            ((WithdrawFormBinding) fragment.wkVBinding).actionView.setText(CompatHelper.getInstance().formatDouble(total));
        } else {
            // Any other type shows the entered amount itself, with empty text treated as "0.00".
            String amountText = ((WithdrawFormBinding) fragment.wkVBinding).accountInput.getText().toString();
            String text = TextUtils.isEmpty(amountText) ? "0.00" : amountText;
            ((WithdrawFormBinding) fragment.wkVBinding).actionView.setText(CompatHelper.getInstance().formatDouble(parseAmount(text)));
        }
        String amountText = ((WithdrawFormBinding) fragment.wkVBinding).accountInput.getText().toString();
        String countText = ((WithdrawFormBinding) fragment.wkVBinding).amountInput.getText().toString();
        // The control turns on when both fields hold any text, whatever the values, so "0" and "0"
        // enable it; onSendClick then rejects amounts under 0.01.
        if (!TextUtils.isEmpty(amountText) && !TextUtils.isEmpty(countText)) {
            enabled = true;
        }
        ((WithdrawFormBinding) fragment.wkVBinding).hintView.setEnabled(enabled);
        ((WithdrawFormBinding) fragment.wkVBinding).hintView.setAlpha(enabled ? 1.0f : 0.7f);
    }

    /**
     * The greeting is read from codeInput at call time. The amount arrives as a long and the count
     * as an int, both supplied by the caller, and the reply goes to a Dispatcher with index 1.
     */
    public static void sendRedEnvelope(SendEnvelopeFragment fragment, long amount, int count, String password) {
        RedEnvelopeModel.instance.sendRedEnvelope(fragment.channel, fragment.envelopeType, amount, count,
                ((WithdrawFormBinding) fragment.wkVBinding).codeInput.getText().toString(), password,
                new Dispatcher(fragment, 1));
    }
}
