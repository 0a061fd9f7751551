package appmodules;

/** Screen hosting a bubble popup that is told request results. */
public interface BubblePopupHost {
    void onResult(int code, String msg);
}
