// Stand-in for SmartRefreshLayout (not served here): refresh and load-more listener.
package kb;

/** c loads the next page, l refreshes from the first page. */
public interface f_2 {
    void c();

    void l();
}
