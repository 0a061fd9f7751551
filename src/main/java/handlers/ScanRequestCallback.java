/*
 * Handles the server's answer to a scanned code on the scan screen. A result whose forward is "h5"
 * and whose data holds a url opens the web view and closes the scanner. Otherwise a map of type
 * and data goes to each "wk_scan" handler from the event bus, in turn, until one returns true. Any
 * other outcome shows a toast and resumes scanning.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.chat.base.act.WKWebViewActivity;
import com.chat.scan.R;
import com.chat.scan.WKScanActivity;
import com.chat.scan.entity.ScanResult;

import java.util.ArrayList;
import java.util.HashMap;

import app.net.json.ResponseListener;
import app.scanner.ScanModel;
import qrcode.ScanHandlerEntry;

/**
 * Answer of a scanned app code: "h5" opens data.url in the web view; "native" goes to the
 * "wk_scan" handlers with its type and data until one takes it. Failures are shown to the user,
 * and the scanner reads again.
 */
public final class ScanRequestCallback implements ResponseListener {
    public final int kind;
    public final ScanModel model;
    public final Object activity;

    public ScanRequestCallback(int kind, ScanModel model, Object activity) {
        this.kind = kind;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // Without a ScanResult, or without an Activity to act on, the code is treated as invalid.
        if (!(result instanceof ScanResult) || !(activity instanceof Activity)) {
            toast(null);
            return;
        }
        ScanResult scan = (ScanResult) result;
        Activity screen = (Activity) activity;
        if ("h5".equals(scan.forward) && scan.data != null && scan.data.get("url") != null) {
            screen.startActivity(new Intent(screen, WKWebViewActivity.class).putExtra("url", String.valueOf(scan.data.get("url"))));
            screen.finish();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", scan.type == null ? "" : scan.type);
        // The data is wrapped as an org.json object; a missing map becomes an empty object and a
        // missing type an empty string.
        map.put("data", new org.json.JSONObject(scan.data == null ? new HashMap<>() : scan.data));
        ArrayList handlers = events.EventBus.instance.collect(null, "wk_scan");
        for (Object entry : handlers == null ? new ArrayList<>() : handlers) {
            // Entries that are not ScanHandlerEntry are skipped; the first handler that returns
            // true closes the scan screen.
            if (entry instanceof ScanHandlerEntry && ((ScanHandlerEntry) entry).handler.handle(map)) {
                screen.finish();
                return;
            }
        }
        toast(null);
    }

    @Override
    public void onError2(int code, String msg) {
        toast(msg);
    }

    private void toast(String msg) {
        // Does nothing without a Context; a null message falls back to the invalid-code string.
        if (!(activity instanceof android.content.Context)) return;
        android.content.Context context = (android.content.Context) activity;
        Toast.makeText(context, msg == null ? context.getString(R.string.invalide_qr) : msg, Toast.LENGTH_SHORT).show();
        // Only the scan activity restarts its reading after the toast.
        if (activity instanceof WKScanActivity) ((WKScanActivity) activity).resumeScan();
    }
}
