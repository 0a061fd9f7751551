package scheduling;

import binding.Binding;

/** Creates bindings for a scheduler choice. */
public interface BindingFactory {
    Binding createDefault();

    Binding create(SchedulerType scheduler, SchedulerTarget target);
}
