package opener;

import android.app.Activity;

import appmodules.EnvelopeSource;
import claim.RedEnvelopeClaimItem;
import redenvelope.RedEnvelopeClickHandler;
import redenvelope.RedEnvelopeOpenerBase;

import java.util.ArrayList;

/** Default opener: hands the claim to the click handler while the screen is still alive. */
public class RedEnvelopeOpener extends RedEnvelopeOpenerBase {
    @Override
    public void open(Activity activity, ArrayList<?> items, RedEnvelopeClaimItem claimItem,
                     EnvelopeSource source, RedEnvelopeClickHandler handler) {
        if (activity == null || activity.isFinishing() || handler == null) return;
        handler.onOpen(claimItem, source);
    }
}
