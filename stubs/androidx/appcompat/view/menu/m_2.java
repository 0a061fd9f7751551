// Stand-in for androidx.appcompat library (not served here): m_2.
package androidx.appcompat.view.menu;

/** m_2 callback interface. */
public interface m_2 {
}
