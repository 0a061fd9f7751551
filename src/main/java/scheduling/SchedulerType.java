package scheduling;

/** Which scheduler a binding runs its work on. */
public enum SchedulerType {
    DEFAULT, IO, COMPUTATION, MAIN
}
