/*
 * Receives the record of a tapped bill row from the bill list.
 */
package app.velmetix.bill;

import com.chat.velmetix.model.BillMultiItem;

public interface RecordClickListener {

    /**
     * 点击事件
     *
     * @param record
     */
    void onRecordClick(BillMultiItem.Record record);
}
