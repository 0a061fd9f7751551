package source;

import java.util.Objects;

/** Identifies a media period: the period's uid plus the sequence number of its window. */
public class PeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public PeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /** Same period sequence with another uid. */
    public PeriodId copyWithPeriodUid(Object uid) {
        return Objects.equals(uid, periodUid) ? this : new PeriodId(uid, windowSequenceNumber);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PeriodId)) return false;
        PeriodId p = (PeriodId) o;
        return windowSequenceNumber == p.windowSequenceNumber && Objects.equals(periodUid, p.periodUid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}
