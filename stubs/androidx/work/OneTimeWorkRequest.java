// Stand-in for androidx.work (not served here): a request to run a worker once.
package androidx.work;

import java.util.concurrent.TimeUnit;

public class OneTimeWorkRequest {
    public final Class<? extends Worker> workerClass;
    public long initialDelayMillis;
    public Constraints constraints = new Constraints();

    private OneTimeWorkRequest(Class<? extends Worker> workerClass) { this.workerClass = workerClass; }

    public static class Builder {
        private final OneTimeWorkRequest request;

        /**
         * Takes only Worker classes, unlike the library, which accepts any ListenableWorker.
         */
        public Builder(Class<? extends Worker> workerClass) { request = new OneTimeWorkRequest(workerClass); }

        public Builder setInitialDelay(long duration, TimeUnit unit) { request.initialDelayMillis = unit.toMillis(duration); return this; }

        public Builder setConstraints(Constraints constraints) { request.constraints = constraints; return this; }

        public OneTimeWorkRequest build() { return request; }
    }
}
