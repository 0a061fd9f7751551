package permission;

import android.app.Activity;

import java.util.ArrayList;

import appmodules.EnvelopeSource;
import claim.RedEnvelopeClaimItem;

/**
 * Called before a permission request is made (ActionMenu.setCallback): it may explain the request
 * first; the request itself is ActionMenu.request(activity, list, listener).
 */
public interface RedEnvelopeOpenerBase {
    void open(Activity activity, ArrayList list, RedEnvelopeClaimItem claimItem, EnvelopeSource source, RedEnvelopeClickHandler listener);
}
