package scheduling;

/** Where results of a scheduled binding are delivered. */
public enum SchedulerTarget {
    MAIN, SAME
}
