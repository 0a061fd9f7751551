package app.pager;

/** Something that shows one of several pages and can switch to another. */
public interface PagerController {
    void setCurrentPage(int page);
}
