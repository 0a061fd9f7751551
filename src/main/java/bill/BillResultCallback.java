package bill;

/** Receives a bill page result: status code and the page (null on failure). */
public interface BillResultCallback {
    void onBillResult(int code, Object item);
}
