// Stand-in for androidx.fragment (not served here): FragmentManager: adds, replaces and removes fragments, creating and attaching their views.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/** Fragment manager of one activity: runs transactions and forwards lifecycle states. */
public class x0_2 {
    final FragmentActivity host;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    /** 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed. */
    int state = 1;

    public x0_2(FragmentActivity host) { this.host = host; }

    /** findFragmentById: the newest added fragment in that container (or with that id). */
    public Fragment B(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) if (fragments.get(i).containerId == id) return fragments.get(i);
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) if (tag != null && tag.equals(fragments.get(i).tag)) return fragments.get(i);
        return null;
    }

    public java.util.List<Fragment> getFragments() { return new ArrayList<>(fragments); }

    /** Adds a fragment whose view goes into the given container (used by pager adapters). */
    public void addToContainer(ViewGroup container, Fragment f) { addIn(container, container.getId(), f, null); }

    void add(int containerId, Fragment f, String tag) {
        addIn(containerId != 0 ? (ViewGroup) host.findViewById(containerId) : null, containerId, f, tag);
    }

    void addIn(ViewGroup container, int containerId, Fragment f, String tag) {
        f.host = host; f.manager = this; f.containerId = containerId; f.tag = tag; f.added = true;
        fragments.add(f);
        f.onAttach(host);
        f.onCreate(null);
        View v = f.onCreateView(LayoutInflater.from(host), container, null);
        f.view = v;
        if (v != null) {
            if (container != null && v.getParent() == null) container.addView(v);
            f.onViewCreated(v, null);
        }
        f.moveTo(1);
        if (state >= 2 && state <= 4) { f.onStart(); f.moveTo(2); }
        if (state == 3) { f.onResume(); f.moveTo(3); }
    }

    public void removeFragment(Fragment f) { remove(f); }

    void remove(Fragment f) {
        if (!fragments.remove(f)) return;
        if (state == 3) f.onPause();
        if (state >= 2 && state <= 4) f.onStop();
        if (f.view != null) {
            f.onDestroyView();
            if (f.view.getParent() instanceof ViewGroup) ((ViewGroup) f.view.getParent()).removeView(f.view);
            f.view = null;
        }
        f.onDestroy();
        f.onDetach();
        f.added = false; f.host = null;
    }

    void replace(int containerId, Fragment f, String tag) {
        for (Fragment old : new ArrayList<>(fragments)) if (old.containerId == containerId) remove(old);
        add(containerId, f, tag);
    }

    /** Moves every fragment to the activity's new state. */
    public void dispatch(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(fragments)) {
            switch (newState) {
                case 2: f.onStart(); f.moveTo(2); break;
                case 3: f.onResume(); f.moveTo(3); break;
                case 4: f.onPause(); f.moveTo(2); break;
                case 5: f.onStop(); f.moveTo(1); break;
                case 6: remove(f); break;
                default: break;
            }
        }
    }
}
