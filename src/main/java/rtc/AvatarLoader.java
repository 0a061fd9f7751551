package rtc;

import android.widget.ImageView;

/** Loads a user's avatar into an image view on the call screens. */
public interface AvatarLoader {
    void load(ImageView view, String url, String userId);
}
