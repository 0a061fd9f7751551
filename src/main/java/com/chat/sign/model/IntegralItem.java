/*
 * Wraps either a month group header or a single turnover record as one list row. The constructor
 * that is called sets itemType to TYPE_HEADER or TYPE_ITEM. Only the matching field is filled, so
 * the other getter returns null.
 */
package com.chat.sign.model;

import androidx.annotation.Keep;

import entity.ListItemType;

@Keep
public class IntegralItem implements ListItemType {
    /**
     * IntegralFragment passes these two values together with the header and item row layouts.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    private int itemType;
    private PointsTurnover.Groups monthGroup;
    private PointsTurnover.Groups.Records record;

    public IntegralItem(PointsTurnover.Groups monthGroup) {
        this.itemType = TYPE_HEADER;
        this.monthGroup = monthGroup;
    }

    public IntegralItem(PointsTurnover.Groups.Records record) {
        this.itemType = TYPE_ITEM;
        this.record = record;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public PointsTurnover.Groups getMonthGroup() {
        return monthGroup;
    }

    public PointsTurnover.Groups.Records getRecord() {
        return record;
    }

    @Override
    public String toString() {
        return "IntegralItem{" +
                "itemType=" + itemType +
                ", monthGroup=" + monthGroup +
                ", record=" + record +
                '}';
    }
}
