/*
 * Binds each received red envelope as a list row: a title naming the sender, the claim time, the
 * amount converted from cents with a fixed plus sign, and the income icon.
 */
package app.velmetix.bill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.velmetix.R;
import com.chat.velmetix.model.EnvelopeReceivedList;

import java.util.List;

import adapter.ItemConverter;
import app.menu.DateUtilsHolder;

/**
 * 收到的账单
 */
public final class ReceivedEnvelopeAdapter extends BaseQuickAdapter implements ItemConverter {

    public ReceivedEnvelopeAdapter(int layoutResId, List<EnvelopeReceivedList.EnvelopeList> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be EnvelopeReceivedList.EnvelopeList, matching the list given to the
        // constructor.
        EnvelopeReceivedList.EnvelopeList item = (EnvelopeReceivedList.EnvelopeList) o;

        // senderNickname fills the placeholder in red_envelop_from.
        baseViewHolder.setText(R.id.titleTv,getContext().getString(R.string.red_envelop_from, item.senderNickname));

        // 设置时间（领取时间，秒转毫秒）
        baseViewHolder.setText(R.id.timeTv, DateUtilsHolder.dateUtils.formatDateTime( item.claimTime*1000L));

        // 设置金额（格式化，收入固定显示+）
        double amount = item.amount.doubleValue() / 100.0;
        // Example: 888 cents prints +8.88; %.2f rounds to two decimals.
        String amountText = String.format("%s%.2f",
                "+",
                amount);
        baseViewHolder.setText(R.id.amountTv, amountText);

        baseViewHolder.setImageResource(R.id.iconIv, R.mipmap.icon_list_income);
    }
}
