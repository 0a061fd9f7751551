/*
 * Binds IntegralItem entries to list rows according to the holder's view type. Type 1 rows are
 * month headers and show the group's month. Type 2 rows are records and show a title, creation
 * time, signed amount and icon. Rows of any other view type are left unbound.
 */
package app.callback2;

import android.util.Log;

import com.chad.library.adapter.base.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.sign.R;
import com.chat.sign.model.IntegralItem;
import com.chat.sign.model.PointsTurnover;

import java.util.List;

import module.ItemConverter;

/**
 * 积分列表适配器
 * 用于显示积分明细，支持按月分组显示功能
 * 包含月份分组和普通记录两种类型
 */
public final class IntegralAdapter extends a_2 implements ItemConverter {
    public IntegralAdapter(List list) {
        super(list);
    }

    @Override
    public final void i(BaseViewHolder holder, Object data) {
        IntegralItem integralItem = (IntegralItem) data;
        int integralItemType = holder.getItemViewType();
        // View type 1 is the month header and 2 is a record; any other type falls through both
        // checks and sets nothing.
        if (integralItemType != 1) {
            if (integralItemType == 2) {
                PointsTurnover.Groups.Records record = integralItem.getRecord();
                Log.d("SignInApplication", "convert:record= " + record.toString());

                // The text set here is replaced by the title setText two lines below, so the
                // visible title always comes from the change type.
                holder.setText(R.id.titleTv, "12123132");
                
                String changeType = record.getChangeType();
                // "adjustment" maps to the allocation title, "continuous_sign" to the
                // continuous-sign title, and any other value to the plain sign-in title; calling
                // equals on the literal keeps a null change type from throwing.
                holder.setText(R.id.titleTv, "adjustment".equals(changeType) ? l().getString(R.string.allocation_integral) : "continuous_sign".equals(changeType) ? l().getString(R.string.continuous_sign) : l().getString(R.string.sign_in));
                
                holder.setText(R.id.timeTv, record.getCreatedAt());
                
                long amount = record.getAmount();
                // Negative amounts already carry their minus sign and are shown as is, e.g. -5;
                // zero and positive amounts go through the helper with a "+" argument instead.
                holder.setText(R.id.amountTv, amount < 0 ? String.valueOf(record.getAmount()) : com.google.common.base.c_2.k(amount, "+"));
                holder.setImageResource(R.id.iconIv, "adjustment".equals(record.getChangeType()) ? R.mipmap.ic_list_adjustment : R.mipmap.ic_sign_list);

                // Clearing the listener means a recycled record row carries no click handler.
                holder.itemView.setOnClickListener(null);
            }
        } else {
            PointsTurnover.Groups groups = integralItem.getMonthGroup();
         // A null month is shown as an empty string.
         String date = groups.getMonth() == null ? "" : groups.getMonth();

        holder.setText(R.id.tvDate, date);
        }
    }
}
