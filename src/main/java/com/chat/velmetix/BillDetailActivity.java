/*
 * Shows one wallet bill record passed in the launching intent under "bill". The screen has an
 * icon, a title line, a signed amount, an optional packet info row, a timestamp, a transaction
 * number and the balance after the change. getViewBinding builds the binding, and initView then
 * fills it from the shared record field. If the extra is missing, record stays null and every view
 * keeps its layout default. isIncome is the one rule behind the plus sign, the caption under the
 * amount and the income or expense title.
 */
package com.chat.velmetix;

import ui.EnvelopeDialogLauncher;

import app.dispatch.ClickDispatcher;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.impl.utils.executor.j_2;

import com.chat.base.base.WKBaseActivity;
import com.chat.velmetix.model.BillMultiItem;

import app.ui.binding.ItemEnvelopeBinding;

public class BillDetailActivity extends WKBaseActivity<ItemEnvelopeBinding> {
    public static final int NONE = 0;
    /**
     * Null until initView reads the intent extra; setTitle also checks it, so a title is only
     * chosen once a record is present.
     */
    public BillMultiItem.Record record;

    @Override
    public final ItemEnvelopeBinding getViewBinding() {
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built.
        View root = getLayoutInflater().inflate(R.layout.act_bill_detail, null, false);
        // missingId always holds the id looked up most recently, so the exception at the end names
        // the first view that came back null.
        int missingId = R.id.detailTv;
        TextView detailTv = (TextView) j_2.c(missingId, root);
        if (detailTv != null) {
            missingId = R.id.ivIcon;
            AppCompatImageView ivIcon = (AppCompatImageView) j_2.c(missingId, root);
            if (ivIcon != null) {
                missingId = R.id.velmeTixLl;
                LinearLayout velmeTixLl = (LinearLayout) j_2.c(missingId, root);
                if (velmeTixLl != null) {
                    missingId = R.id.statusIv;
                    TextView statusIv = (TextView) j_2.c(missingId, root);
                    if (statusIv != null) {
                        missingId = R.id.timeTv;
                        TextView timeTv = (TextView) j_2.c(missingId, root);
                        if (timeTv != null) {
                            missingId = R.id.transitionIdTv;
                            TextView transitionIdTv = (TextView) j_2.c(missingId, root);
                            if (transitionIdTv != null) {
                                missingId = R.id.tvAmount;
                                TextView tvAmount = (TextView) j_2.c(missingId, root);
                                if (tvAmount != null) {
                                    missingId = R.id.tvDes;
                                    TextView tvDes = (TextView) j_2.c(missingId, root);
                                    if (tvDes != null) {
                                        missingId = R.id.walletAmountTv;
                                        TextView walletAmountTv = (TextView) j_2.c(missingId, root);
                                        if (walletAmountTv != null) {
                                            // Reached only when all nine lookups returned non-null
                                            // views, passed in the order the binding's constructor
                                            // expects.
                                            return new ItemEnvelopeBinding((LinearLayout) root, detailTv, ivIcon,
                                                    velmeTixLl, statusIv, timeTv, transitionIdTv, tvAmount, tvDes,
                                                    walletAmountTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void initView() {
        super.initView();
        // Null when the extra is absent; the whole block below is then skipped and the views keep
        // their defaults.
        record = getParcelableExtraSafe(getIntent(), "bill", BillMultiItem.Record.class);
        if (record != null) {
            // Null or unrecognised change types fall through every comparison to the adjustment
            // icon; the text chain below follows the same type order.
            wkVBinding.iconView.setImageResource(
                    "send_packet".equals(record.change_type) ? R.mipmap.ic_list_expenditure :
                            "receive_packet".equals(record.change_type) ? R.mipmap.icon_list_income :
                                    "refund_packet".equals(record.change_type) ? R.mipmap.ic_list_refund :
                                            "recharge".equals(record.change_type) ? R.mipmap.ic_list_recharge :
                                                    "withdraw".equals(record.change_type) ? R.mipmap.ic_list_withdraw : R.mipmap.ic_list_adjustment
            );
            // The send and receive captions format related_name into their string, while refund,
            // recharge, withdraw and the adjustment fallback use fixed strings.
            wkVBinding.countView.setText("send_packet".equals(record.change_type) ? getString(R.string.red_envelop_to, record.related_name) :
                    "receive_packet".equals(record.change_type) ? getString(R.string.red_envelop_from, record.related_name) :
                            "refund_packet".equals(record.change_type) ? getString(R.string.red_envelope_refund) :
                                    "recharge".equals(record.change_type) ? getString(R.string.wallet_recharge) :
                                            "withdraw".equals(record.change_type) ? getString(R.string.wallet_withdrawal)
                                                    : getString(R.string.wallet_adjustment)
            );
            // Amounts are stored in hundredths. An amount of 1250 of type receive_packet gives
            // 12.50, isIncome is true, and the text is "+12.50". A send_packet amount of -500
            // gives "-5.00", because a negative number carries its own minus and no plus is added.
            String value = String.format("%s%.2f", isIncome(record.change_type, (record.amount.doubleValue() / 100D)) ? "+" : "", record.amount.doubleValue() / 100D);
            wkVBinding.noteView.setText(value);
            // The info row shows only for the three packet types; an empty type, recharge,
            // withdraw and adjustment all hide it.
            wkVBinding.infoLayout.setVisibility(TextUtils.isEmpty(record.change_type) ? View.GONE : "receive_packet".equals(record.change_type)
                    || "refund_packet".equals(record.change_type)
                    || "send_packet".equals(record.change_type) ? View.VISIBLE : View.GONE);
            // Income records get the saved-to-wallet caption and all others the payment-success
            // caption, using the same scaled amount as the sign above.
            wkVBinding.amountView.setText(isIncome(record.change_type, (record.amount.doubleValue() / 100D)) ? R.string.bill_detail_save_wallet : R.string.bill_detail_pay_success);
            wkVBinding.statusView.setText(record.created_at);
            wkVBinding.timeView.setText(record.transaction_no);
            // balance_after is also in hundredths and is shown with two decimals and no plus
            // prefix.
            String b = String.format("%.2f", record.balance_after.doubleValue() / 100D);
            wkVBinding.actionView.setText(b);
        }

    }


    // Adjustments count as income only when positive; otherwise the change type decides
    public static boolean isIncome(String type, double amount) {
        if ("adjustment".equals(type)) return amount > 0;
        // For every type except adjustment, any positive amount counts as income, so a positive
        // withdraw is still income; only zero or negative amounts reach the type check below.
        if (amount > 0) return true;
        if (TextUtils.isEmpty(type)) return false;
        // A zero or negative receive, refund or recharge still counts as income; send_packet,
        // withdraw and any other type return false.
        if ("receive_packet".equals(type)
                || "refund_packet".equals(type)
                || "recharge".equals(type)) return true;
        return false;
    }

    @Override
    public final void initListener() {
        super.initListener();
        EnvelopeDialogLauncher.setOnClick(wkVBinding.titleView, new ClickDispatcher(this, 29));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void setTitle(TextView titleTv) {
        super.setTitle(titleTv);
        if (record != null) {
            // Chooses between the income and expense titles through isIncome, passing the amount's
            // long value rather than the value divided by 100.
            if (isIncome(record.change_type, record.amount.longValue())) {
                titleTv.setText(R.string.bill_income_detail);
            } else {
                titleTv.setText(R.string.bill_expense_detail);
            }
        }
    }
}
