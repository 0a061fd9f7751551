package app.callback;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import app.result.ResultListener;
import java.util.ArrayList;
import java.util.List;
import model.MenuItem2;
import result.MenuResultCallback;

/** Requests a list of runtime permissions (or the overlay permission) and reports the outcome. */
public class ActionMenu {
    public final Context context;
    public final ArrayList<MenuItem2> items = new ArrayList<>();
    /** Output processor attached to this request holder, when used as a processing node. */
    public Object processor;

    /** Asked before the request is made (it may show an explanation first); null requests at once. */
    public permission.RedEnvelopeOpenerBase listener;

    /** Requests the permissions in items, through listener when one is set; callback hears the outcome. */
    public void setCallback(permission.RedEnvelopeClickHandler callback) {
        Activity activity = findActivity(context);
        if (listener != null) listener.open(activity, items, null, null, callback);
        else request(activity, items, callback);
    }

    /**
     * Requests the permissions in list from activity (the overlay permission through its settings
     * page): callback.onResult(true) when given, onDenied when refused.
     */
    public static void request(Activity activity, ArrayList<MenuItem2> list, permission.RedEnvelopeClickHandler callback) {
        ActionMenu menu = new ActionMenu(activity);
        menu.items.addAll(list);
        if (menu.items.contains(factory.MenuItemFactory.getInstance())) {
            menu.setResultCallback(new MenuResultCallback(0, callback, false) {
                @Override
                public void onResult(boolean granted) {
                    if (granted) callback.onResult(true); else callback.onDenied();
                }
            });
        } else {
            menu.request(new ResultListener() {
                @Override
                public void onGranted(boolean granted) { callback.onResult(true); }

                @Override
                public void onDenied() { callback.onDenied(); }
            });
        }
    }

    public ActionMenu(Context context) {
        this.context = context;
    }

    /** Requests the runtime permissions in items; granted only when all of them are. */
    public void request(ResultListener listener) {
        List<String> missing = new ArrayList<>();
        for (MenuItem2 item : items) {
            if (!item.isGrantedPermission(context)) missing.add(item.getPermissionName());
        }
        Activity activity = findActivity(context);
        if (missing.isEmpty() || activity == null) {
            if (missing.isEmpty()) listener.onGranted(true); else listener.onDenied();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, "action_menu_permissions").commitAllowingStateLoss();
    }

    /** Asks for the overlay permission through system settings and reports whether it was given. */
    public void setResultCallback(MenuResultCallback callback) {
        if (Settings.canDrawOverlays(context)) {
            callback.onResult(true);
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            callback.onResult(false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.overlayCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "action_menu_overlay").commitAllowingStateLoss();
    }

    static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that receives the permission / settings result. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        ResultListener listener;
        MenuResultCallback overlayCallback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (overlayCallback != null) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())), 7001);
            } else if (permissions != null) {
                requestPermissions(permissions, 7000);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
            boolean all = results.length > 0;
            for (int r : results) all &= r == 0;
            if (listener != null) {
                if (all) listener.onGranted(true); else listener.onDenied();
            }
            remove();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (overlayCallback != null) overlayCallback.onResult(Settings.canDrawOverlays(getActivity()));
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
