package chat.message.item;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chat.base.entity.BottomSheetItem;
import com.lorvevan.wukongim.msgmodel.WKTextContent;
import com.chat.uikit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import app.work.TaggedHolder;
import m5.ChatMessageItem;

/**
 * Links in a text message: an email address opens a sheet with "send email", a phone number one
 * with "search user", and a message that is a web address opens it in the in-app browser. The sheet lists its BottomSheetItems at the bottom of the screen.
 */
public final class LinkSheet {
    private LinkSheet() {}

    /** Makes the emails and phone numbers in the row's text clickable. */
    public static void bind(Activity activity, ChatMessageItem item, TextView text) {
        CharSequence shown = text.getText();
        SpannableString spans = new SpannableString(shown);
        boolean any = false;
        Matcher email = Patterns.EMAIL_ADDRESS.matcher(shown);
        while (email.find()) {
            String address = email.group();
            any |= link(spans, email.start(), email.end(), () -> show(activity, list(new BottomSheetItem(activity.getString(R.string.send_email), 0,
                    new SheetEmailClick(address, new ChatPresenter(activity))))));
        }
        Matcher phone = Patterns.PHONE.matcher(shown);
        while (phone.find()) {
            String number = phone.group().replaceAll("[^0-9+]", "");
            if (number.length() < 6 || spans.getSpans(phone.start(), phone.end(), ClickableSpan.class).length > 0) continue;
            any |= link(spans, phone.start(), phone.end(), () -> {
                if (item.taggedHolder == null) item.taggedHolder = new TaggedHolder(0, activity, null);
                show(activity, list(new BottomSheetItem(activity.getString(R.string.search_user), 0, new SheetActionClick(item, number))));
            });
        }
        // A message that is a web address opens it on a click (ContentClickListener → ChatPresenter).
        if (Patterns.WEB_URL.matcher(shown.toString().trim()).matches() && item.message.baseContentMsgModel instanceof WKTextContent) {
            text.setOnClickListener(new ContentClickListener(new ChatPresenter(activity), (WKTextContent) item.message.baseContentMsgModel, 0));
            any = true;
        } else {
            text.setOnClickListener(null);
            text.setClickable(false);
        }
        if (!any) return;
        if (spans.getSpans(0, spans.length(), ClickableSpan.class).length > 0) {
            text.setText(spans);
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A long press on the text still opens the bubble's menu.
        text.setOnLongClickListener(v -> ((View) v.getParent()).performLongClick());
    }

    private static boolean link(SpannableString spans, int start, int end, Runnable open) {
        spans.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                open.run();
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    private static List<BottomSheetItem> list(BottomSheetItem... items) {
        List<BottomSheetItem> list = new ArrayList<>();
        for (BottomSheetItem i : items) list.add(i);
        return list;
    }

    /** The sheet: one row an item; a tap runs the item's click. */
    public static AlertDialog show(Activity activity, List<BottomSheetItem> items) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = items.get(i).text;
        AlertDialog sheet = new AlertDialog.Builder(activity)
                .setItems(labels, (d, which) -> items.get(which).iBottomSheetClick.onClick())
                .create();
        sheet.getWindow().setGravity(Gravity.BOTTOM);
        sheet.show();
        return sheet;
    }
}
