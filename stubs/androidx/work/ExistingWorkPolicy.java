// Stand-in for androidx.work (not served here): what an enqueue does with pending unique work.
package androidx.work;

public enum ExistingWorkPolicy { REPLACE, KEEP, APPEND }
