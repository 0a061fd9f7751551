package source;

/** Type of data a media load fetched (1 media, 2 media init, 4 manifest, ...). */
public class LoadDataInfo {
    public final int dataType;

    public LoadDataInfo(int dataType) {
        this.dataType = dataType;
    }
}
