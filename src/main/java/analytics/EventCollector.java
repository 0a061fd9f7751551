package analytics;

import android.util.SparseArray;

/** Collects the event time of each event flag of the latest player event batch. */
public class EventCollector {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();

    public void put(int event, EventTime time) {
        eventTimes.put(event, time);
    }
}
