// Stand-in for androidx.work (not served here): conditions a request waits for.
package androidx.work;

public class Constraints {
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

    public static class Builder {
        private final Constraints constraints = new Constraints();

        public Builder setRequiredNetworkType(NetworkType type) { constraints.requiredNetworkType = type; return this; }

        public Constraints build() { return constraints; }
    }
}
