/*
 * Binds each sent red envelope as a list row: an expenditure title naming the envelope kind, the
 * creation time, the amount converted from cents with a fixed minus sign, and the expenditure
 * icon.
 */
package app.velmetix.bill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.velmetix.R;
import com.chat.velmetix.model.EnvelopeSentList;

import java.util.List;

import adapter.ItemConverter;
import app.menu.DateUtilsHolder;

/**
 * 发出的红包
 */
public final class SentEnvelopeAdapter extends BaseQuickAdapter implements ItemConverter {

    public SentEnvelopeAdapter(int layoutResId, List<EnvelopeSentList.EnvelopeList> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be EnvelopeSentList.EnvelopeList, matching the list given to the constructor.
        EnvelopeSentList.EnvelopeList item = (EnvelopeSentList.EnvelopeList) o;

        String packetType = item.packetType;
        // SINGLE maps to the private label, LUCKY_SPLIT to the lucky label, and any other value,
        // null included, to the normal label. Calling equals on the constant keeps a null
        // packetType from throwing.
        String title = getContext().getString(R.string.balance_expenditure) + "-" + ("SINGLE".equals(packetType) ? getContext().getString(R.string.private_red_envelope) :
                "LUCKY_SPLIT".equals(packetType) ? getContext().getString(R.string.luk_red_envelope) :
                        getContext().getString(R.string.normal_red_envelope));
        baseViewHolder.setText(R.id.titleTv, title);

        // 设置时间（发出时间，秒转毫秒）
        baseViewHolder.setText(R.id.timeTv, DateUtilsHolder.dateUtils.formatDateTime(item.createTime * 1000L));

        // 设置金额（格式化，支出固定显示-）
        double amount = item.amount.doubleValue() / 100.0;
        // The minus is prepended to the converted value, so 1500 cents shows -15.00.
        String amountText = String.format("%s%.2f",
                "-",
                amount);
        baseViewHolder.setText(R.id.amountTv, amountText);

        baseViewHolder.setImageResource(R.id.iconIv, R.mipmap.ic_list_expenditure);
    }
}
