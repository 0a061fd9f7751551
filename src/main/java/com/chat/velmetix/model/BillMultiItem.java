package com.chat.velmetix.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One row of the wallet bill list, wrapping a transaction record. */
public class BillMultiItem {
    private final Record record;

    public BillMultiItem(Record record) {
        this.record = record;
    }

    public Record getRecord() {
        return record;
    }

    /** A wallet transaction; passed to the detail screen as the "bill" extra. */
    public static class Record implements Parcelable {
        public String transaction_no;
        public String change_type;
        public String related_name;
        public String amount;
        public String balance_after;
        public String created_at;

        public Record() {}

        protected Record(Parcel in) {
            transaction_no = in.readString();
            change_type = in.readString();
            related_name = in.readString();
            amount = in.readString();
            balance_after = in.readString();
            created_at = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(transaction_no);
            dest.writeString(change_type);
            dest.writeString(related_name);
            dest.writeString(amount);
            dest.writeString(balance_after);
            dest.writeString(created_at);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Record> CREATOR = new Creator<Record>() {
            @Override public Record createFromParcel(Parcel in) { return new Record(in); }
            @Override public Record[] newArray(int size) { return new Record[size]; }
        };
    }
}
