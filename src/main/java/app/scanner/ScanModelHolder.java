package app.scanner;

/**
 * ScanModelHolder — 持有共享的 ScanModel 实例
 */
public abstract class ScanModelHolder {
    /**
     * Built with the no-arg constructor, so target stays null until the first handleScanResult
     * call.
     */
    public static final ScanModel model = new ScanModel();
}
