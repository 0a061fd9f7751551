// Stand-in for androidx.work (not served here): the network a request needs.
package androidx.work;

public enum NetworkType { NOT_REQUIRED, CONNECTED }
