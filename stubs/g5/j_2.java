// Stand-in for a media picker library (not served here): result callback of the picker.
package g5;

import com.chat.base.glide.ChooseResult;

import java.util.ArrayList;

/** Receives the media the user chose. */
public interface j_2 {
    void b(ArrayList<ChooseResult> list);
}
