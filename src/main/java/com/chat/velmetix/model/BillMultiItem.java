package com.chat.velmetix.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A page of the wallet bills (wallet/bills): month groups, each with its records. */
public class BillMultiItem {
    public java.util.List<MonthGroup> list;

    /** A month header of the bill list; its records follow it as separate rows. */
    public static class MonthGroup {
        public String month;
        public java.util.List<Record> records;
    }

    /** A wallet transaction; passed to the detail screen as the "bill" extra. */
    public static class Record implements Parcelable {
        public String transaction_no;
        public String change_type;
        public String related_name;
        /** Amounts are in cents. */
        public Long amount;
        public Long balance_after;
        public String created_at;

        public Record() {}

        protected Record(Parcel in) {
            transaction_no = in.readString();
            change_type = in.readString();
            related_name = in.readString();
            amount = (Long) in.readValue(Long.class.getClassLoader());
            balance_after = (Long) in.readValue(Long.class.getClassLoader());
            created_at = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(transaction_no);
            dest.writeString(change_type);
            dest.writeString(related_name);
            dest.writeValue(amount);
            dest.writeValue(balance_after);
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
