/*
 * Represents one row of a bill list that is either a month header or a single record, and
 * getItemType tells a consumer which of the two getters holds the data.
 */
package com.chat.velmetix.model;

import androidx.annotation.Keep;

@Keep
public class BillListItem implements adapter.ListItemType {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * Set once by whichever constructor is used; the getter for the other kind of row returns
     * null.
     */
    private int itemType;
    private BillMultiItem.MonthGroup monthGroup;
    private BillMultiItem.Record record;

    // 构造函数：月份标题
    public BillListItem(BillMultiItem.MonthGroup monthGroup) {
        this.itemType = TYPE_HEADER;
        this.monthGroup = monthGroup;
    }

    // 构造函数：账单记录
    public BillListItem(BillMultiItem.Record record) {
        this.itemType = TYPE_ITEM;
        this.record = record;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public BillMultiItem.MonthGroup getMonthGroup() {
        return monthGroup;
    }

    public BillMultiItem.Record getRecord() {
        return record;
    }
}
