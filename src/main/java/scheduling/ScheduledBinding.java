package scheduling;

import binding.Binding;

/** A binding that runs on one scheduler and delivers on a target (null = same thread). */
public class ScheduledBinding implements Binding {
    public final SchedulerType scheduler;
    public final SchedulerTarget target;

    public ScheduledBinding(SchedulerType scheduler, SchedulerTarget target) {
        this.scheduler = scheduler;
        this.target = target;
    }
}
