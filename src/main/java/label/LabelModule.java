/*
 * Registers the "save_label" action. The action collects the channel IDs of the chosen channels
 * and opens the label screen with them as the "uids" extra.
 */
package label;

import android.content.Intent;

import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;

import registry.ActionRegistry;

/** The labels module: "save_label" names the chosen contacts as a label (SaveLabelActivity). */
public final class LabelModule {
    private LabelModule() {
    }

    public static void init() {
        // Drops any earlier handler under this name before registering the new one.
        ActionRegistry.instance.unregister("save_label");
        ActionRegistry.instance.register("save_label", param -> {
            SaveLabelParams params = (SaveLabelParams) param;
            ArrayList<String> uids = new ArrayList<>();
            if (params.channels != null) {
                // Each chosen entry is cast to WKChannel; a null list yields an empty uid list.
                for (Object channel : params.channels) uids.add(((WKChannel) channel).channelID);
            }
            params.activity.startActivity(new Intent(params.activity, SaveLabelActivity.class).putStringArrayListExtra("uids", uids));
            return null;
        });
    }
}
