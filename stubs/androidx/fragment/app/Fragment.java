// Stand-in for androidx.fragment (not served here): a piece of UI whose view is created and attached by the fragment manager.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** UI piece hosted by a {@link FragmentActivity}; {@link x0_2} creates its view and drives its lifecycle. */
public class Fragment implements LifecycleOwner {
    private Bundle arguments;
    FragmentActivity host;
    x0_2 manager;
    View view;
    int containerId;
    String tag;
    boolean added;
    private final Lifecycle lifecycle = new Lifecycle();

    public Fragment() {}

    public void setArguments(Bundle args) { arguments = args; }
    public final Bundle getArguments() { return arguments; }
    public final Bundle requireArguments() { if (arguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments."); return arguments; }

    public final FragmentActivity getActivity() { return host; }
    public final f0 getActivity_2() { return host; }
    public final FragmentActivity requireActivity() { if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity."); return host; }
    public Context getContext() { return host; }
    public final Context requireContext() { return requireActivity(); }
    public final android.content.res.Resources getResources() { return requireContext().getResources(); }
    public final View getView() { return view; }
    public final View requireView() { if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()"); return view; }
    public final boolean isAdded() { return host != null && added; }
    public final String getTag() { return tag; }
    public final int getId() { return containerId; }
    public final x0_2 getParentFragmentManager() { return manager; }
    /**
     * This stub hands back the same manager as getParentFragmentManager, unlike AndroidX, where
     * each fragment has its own child manager for nested fragments.
     */
    public final x0_2 getChildFragmentManager() { return manager; }
    public final String getString(int resId) { return requireContext().getString(resId); }
    public final String getString(int resId, Object... args) { return requireContext().getString(resId, args); }
    @Override public Lifecycle getLifecycle() { return lifecycle; }
    /**
     * This stub returns the fragment itself, unlike AndroidX, which returns a separate owner tied
     * to the fragment's view and throws when no view exists.
     */
    public LifecycleOwner getViewLifecycleOwner() { return this; }
    public final LayoutInflater getLayoutInflater() { return LayoutInflater.from(requireContext()); }

    /** Starts an activity from the host activity. */
    public void startActivity(android.content.Intent intent) { requireActivity().startActivity(intent); }

    public void onAttach(Context context) {}
    public void onCreate(Bundle savedInstanceState) {}
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroyView() {}
    public void onDestroy() {}
    public void onDetach() {}

    final void moveTo(int state) { lifecycle.setCurrentState(state >= 3 ? Lifecycle.State.RESUMED : state >= 2 ? Lifecycle.State.STARTED : Lifecycle.State.CREATED); }
}
