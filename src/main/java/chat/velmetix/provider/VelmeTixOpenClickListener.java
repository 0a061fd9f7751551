/*
 * Turns an AppConfigCallback choice into a call to app.callback.ActionMenu.request. The
 * constructor stores seven values typed as plain Object, so nothing about them is checked when it
 * is built; onClick reads only activity, items and clickHandler, casting them at call time.
 */
package chat.velmetix.provider;

import android.app.Activity;

import app.menu.AppConfigCallback;

import appmodules.EnvelopeSource;

import claim.RedEnvelopeClaimItem;

import opener.RedEnvelopeOpener;

import redenvelope.RedEnvelopeClickHandler;
import redenvelope.RedEnvelopeOpenerBase;

import java.util.ArrayList;

public final class VelmeTixOpenClickListener implements AppConfigCallback {
    public final int action;
    public final Object opener;
    public final Object activity;
    public final Object items;
    public final Object claimItem;
    public final Object source;
    public final Object clickHandler;

    public VelmeTixOpenClickListener(Object opener, Object activity, Object items, Object claimItem, Object source, Object clickHandler, int action) {
        this.action = action;
        this.opener = opener;
        this.activity = activity;
        this.items = items;
        this.claimItem = claimItem;
        this.source = source;
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(int i) {
        // Only choice 1 (the confirm of FileChooserCallback's permission explanation) makes the
        // request; any other value does nothing. The stored action code is not read in this method.
        if (i == 1) {
            // The casts need activity to be an Activity, items an ArrayList and clickHandler a
            // permission.RedEnvelopeClickHandler; any other stored type throws ClassCastException
            // here rather than at construction.
            app.callback.ActionMenu.request((Activity) this.activity, (ArrayList) this.items, (permission.RedEnvelopeClickHandler) this.clickHandler);
        }
    }
}
