// Stand-in for androidx.work library (not served here): WorkDatabase_Impl.
package androidx.work.impl;

/** WorkDatabase_Impl (library internal; only referenced by type here). */
public class WorkDatabase_Impl {
}
