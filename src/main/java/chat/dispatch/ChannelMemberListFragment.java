/*
 * Holds a channel's members in memory behind a NoEventRecycleView that is its whole view.
 * replaceMembers empties the list before refilling it, appendMembers adds to the end, and
 * getItemCount reports the held size; nothing in this class reads mode, so callers choose which
 * method fits.
 */
package chat.dispatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.chat.base.views.NoEventRecycleView;
import java.util.ArrayList;
import java.util.List;

/** Lists the members of a channel (mode 1: whole list replaced, otherwise pages appended). */
public class ChannelMemberListFragment extends Fragment {
    public int mode = 1;
    public String selfUid;
    public String channelId;
    public byte channelType;
    public final List<Object> members = new ArrayList<>();
    private NoEventRecycleView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list exists only after onCreateView, so recyclerView() returns null before then.
        list = new NoEventRecycleView(inflater.getContext());
        return list;
    }

    public void replaceMembers(List<?> items) {
        // Clearing first keeps rows from an earlier load out of the new list.
        members.clear();
        members.addAll(items);
    }

    public void appendMembers(List<?> items) {
        members.addAll(items);
    }

    public View recyclerView() {
        return list;
    }

    public int getItemCount() {
        return members.size();
    }
}
