// Stand-in for SmartRefreshLayout (not served here): refresh states.
package com.scwang.smart.refresh.layout.constant;

/** Refresh state with dragging/opening/finishing flags. */
public enum RefreshState {
    /**
     * This stub gives each state only its dragging, opening and finishing flags. The library's
     * enum also records whether a state belongs to the header or the footer.
     */
    None(false, false, false), PullDownToRefresh(true, false, false), PullUpToLoad(true, false, false),
    PullDownCanceled(false, false, false), PullUpCanceled(false, false, false), ReleaseToRefresh(true, false, false),
    ReleaseToLoad(true, false, false), ReleaseToTwoLevel(true, false, false), TwoLevelReleased(false, false, false),
    RefreshReleased(false, false, false), LoadReleased(false, false, false), Refreshing(false, true, false),
    Loading(false, true, false), TwoLevel(false, true, false), RefreshFinish(false, false, true),
    LoadFinish(false, false, true), TwoLevelFinish(false, false, true);

    public final boolean isDragging;
    public final boolean isOpening;
    public final boolean isFinishing;

    RefreshState(boolean dragging, boolean opening, boolean finishing) {
        isDragging = dragging;
        isOpening = opening;
        isFinishing = finishing;
    }
}
