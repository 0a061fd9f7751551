/*
 * Shows a wallet bill list that mixes month header rows (type 1) and record rows (type 2) in one
 * adapter. Each item is a BillListItem. Its view type picks the layout registered in the
 * constructor and the branch in convert, which reads either the month group or the record. Record
 * rows derive their title, amount sign and icon from change_type, and forward taps to the optional
 * RecordClickListener.
 */
package app.velmetix.bill;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.velmetix.R;
import com.chat.velmetix.model.BillListItem;
import com.chat.velmetix.model.BillMultiItem;

import adapter.ItemConverter;

public final class    BillListAdapter extends BaseMultiItemQuickAdapter implements ItemConverter {
    /**
     * Optional. Rows bound while it is null get no click handler, and they keep that state until
     * they are bound again.
     */
    public RecordClickListener listener;

    // 初始化Adapter（1：月份分组头，2：账单记录）
    public BillListAdapter() {
        // Starts with no data; items are supplied later.
        super(null);

        addItemType(1, R.layout.item_bill_header);
        addItemType(2, R.layout.item_bill_item);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        BillListItem item = (BillListItem) o;
        // View types other than 1 and 2 bind nothing.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                // 绑定月份组数据
                String monthText = item.getMonthGroup().month;
                // A null month shows as empty text.
                if (monthText == null) monthText = "";
                baseViewHolder.setText(R.id.tvDate, monthText);
                break;

            case 2:
                // 绑定账单数据
                BillMultiItem.Record record = item.getRecord();

                // 设置标题（根据变更类型和关联用户名）
                String changeType = record.change_type;
                String relatedName = record.related_name;
                String title;
                // send_packet and receive_packet put related_name into their string, the other
                // known types use fixed strings, and unknown types fall back to the adjustment
                // title.
                if ("send_packet".equals(changeType)){
                    title = getContext().getString(R.string.red_envelop_to, relatedName);
                } else if ("receive_packet".equals(changeType)){
                    title = getContext().getString(R.string.red_envelop_from,relatedName);
                } else if ("refund_packet".equals(changeType)){
                    title = getContext().getString(R.string.red_envelope_refund);
                } else if ("recharge".equals(changeType)){
                    title = getContext().getString(R.string.wallet_recharge);
                } else if ("withdraw".equals(changeType)){
                    title = getContext().getString(R.string.wallet_withdrawal);
                } else{
                    title = getContext().getString(R.string.wallet_adjustment);
                }
                baseViewHolder.setText(R.id.titleTv, title);

                // 设置时间（直接使用返回的"created_at"字段）
                baseViewHolder.setText(R.id.timeTv, record.created_at);

                // 设置金额（格式化，正数显示+，负数显示-）
                double amount = record.amount.doubleValue() / 100.0;
                // Amounts are in cents, so 12345 becomes 123.45. A plus sign is added for a
                // positive adjustment; for any other type it is added when the value is positive
                // or the type is receive_packet, refund_packet or recharge. Negative values carry
                // their own minus. Example: recharge 0 shows +0.00, and withdraw -500 shows -5.00.
                String amountText = String.format("%s%.2f",
                        ("adjustment".equals(changeType) ? amount > 0 : amount > 0 || !TextUtils.isEmpty(changeType) && ("receive_packet".equals(changeType) || "refund_packet".equals(changeType) || "recharge".equals(changeType))) ? "+" : "",
                        amount);
                baseViewHolder.setText(R.id.amountTv, amountText);

                // 根据类型设置图标
                if ("send_packet".equals(changeType)){
                    // Icons follow the same type order as titles, with the adjustment icon for
                    // unknown types.
                    baseViewHolder.setImageResource(R.id.iconIv, R.mipmap.ic_list_expenditure);
                } else if ("receive_packet".equals(changeType)){
                    baseViewHolder.setImageResource(R.id.iconIv, R.mipmap.icon_list_income);
                } else if ("refund_packet".equals(changeType)){
                    baseViewHolder.setImageResource(R.id.iconIv, R.mipmap.ic_list_refund);
                } else if ("recharge".equals(changeType)){
                    baseViewHolder.setImageResource(R.id.iconIv, R.mipmap.ic_list_recharge);
                } else if ("withdraw".equals(changeType)){
                    baseViewHolder.setImageResource(R.id.iconIv, R.mipmap.ic_list_withdraw);
                } else{
                    baseViewHolder.setImageResource(R.id.iconIv, R.mipmap.ic_list_adjustment);
                }

                // 设置点击事件
                if (listener != null) {
                    baseViewHolder.itemView.setOnClickListener(view -> listener.onRecordClick(record));
                } else {
                    // Clearing the handler keeps a recycled row from running a click meant for an
                    // earlier record.
                    baseViewHolder.itemView.setOnClickListener(null);
                }
                break;
        }
    }
}
