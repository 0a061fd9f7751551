package redenvelope;

import android.app.Activity;

import appmodules.EnvelopeSource;
import claim.RedEnvelopeClaimItem;

import java.util.ArrayList;

/** Opens a red envelope from a chat item: given the screen, the list items and the claim. */
public abstract class RedEnvelopeOpenerBase {
    public abstract void open(Activity activity, ArrayList<?> items, RedEnvelopeClaimItem claimItem,
                              EnvelopeSource source, RedEnvelopeClickHandler handler);
}
