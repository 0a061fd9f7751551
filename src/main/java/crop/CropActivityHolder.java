package crop;

/** Holds the crop screen that started an image pick. */
public class CropActivityHolder {
    public Object activity;

    public CropActivityHolder(Object activity) {
        this.activity = activity;
    }
}
