/*
 * Message content for a small game, either rock-paper-scissors or a dice roll, kept as a nested
 * GameContent with a game type and a numeric result. setGameType picks a random result for the
 * chosen game. encodeMsg and decodeMsg move the pair to and from a "content" JSON object. Both
 * classes write themselves to a Parcel in a fixed field order that their Parcel constructors read
 * back. The no-argument constructor sets the message type number to 18, and the parcel carries it
 * along.
 */
package com.chat.base.msg.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.chat.base.R;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppInfoHolder;

public class WKGameContent extends WKMessageContent implements Parcelable {
    public WKGameContent() {
        type = 18;
        content = new GameContent();
    }

    /**
     * Reads fields in the order writeToParcel wrote them: type first, then the nested content.
     */
    public WKGameContent(Parcel in) {
        type = in.readInt();
        content = in.readParcelable(GameContent.class.getClassLoader());
    }

    public GameContent content;
    public static final String LOCAL_EXTRA_KEY = "hasAnimated";
    /**
     * Hand results run from 1 to 3 as rock, scissors, paper, which is the range getStone produces.
     */
    public static final int RESULT_HAND_ROCK = 1;
    public static final int RESULT_HAND_PAPER = 3;
    public static final int RESULT_HAND_SCISSORS = 2;

    public static final int RESULT_DICE_1 = 1;
    public static final int RESULT_DICE_2 = 2;
    public static final int RESULT_DICE_3 = 3;
    public static final int RESULT_DICE_4 = 4;
    public static final int RESULT_DICE_5 = 5;
    public static final int RESULT_DICE_6 = 6;
    /**
     * Any game type other than TYPE_DICE is treated as the hand game by setGameType and
     * getDisplayContent.
     */
    public static final int TYPE_HAND = 1;
    public static final int TYPE_DICE = 2;

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        // Without a "content" key the current content is kept. With one, content is replaced by a
        // fresh GameContent, so a non-object value leaves type and result at 0, and a missing
        // inner field stays 0.
        if (jsonObject.has("content")) {
            JSONObject contentObj = jsonObject.optJSONObject("content");
            content = new GameContent();
            if (contentObj == null)
                return this;
            if (contentObj.has("type")) {
                content.type = contentObj.optInt("type");
            }
            if (contentObj.has("result")) {
                content.result = contentObj.optInt("result");
            }
        }
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null content yields an empty JSON object, which decodeMsg reads back without
            // touching content.
            if (content != null) {
                JSONObject contentObj = new JSONObject();
                contentObj.put("type", content.type);
                contentObj.put("result", content.result);
                jsonObject.put("content", contentObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getDisplayContent() {
        if (content != null) {
            Context context = AppInfoHolder.instance.getContext();
            if (content.type == TYPE_DICE) {
                // A fixed label is used when no Context is available.
                return context != null ? context.getString(R.string.game_content_dice_display) : "[骰子]";
            } else {
                return context != null ? context.getString(R.string.game_content_hand_mora) : "[猜拳]";
            }
        }
        return super.getDisplayContent();
    }

    @Override
    public String getSearchableWord() {
        return super.getSearchableWord();
    }

    /**
     * Requires content to be non-null, which the no-argument constructor guarantees.
     */
    public void setGameType(int gameType) {
        content.type = gameType;
        if (gameType == TYPE_DICE) {
            content.result = getDice();
        } else {
            content.result = getStone();
        }
    }

    private int getStone() {
        // nextInt(3) gives 0 to 2, so the result is 1 to 3, one of the RESULT_HAND values.
        return new Random().nextInt(3) + 1;
    }

    private int getDice() {
        // nextInt(6) gives 0 to 5, shifted to the die faces 1 to 6.
        return new Random().nextInt(6) + 1;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order must match the Parcel constructor: type, then content.
        dest.writeInt(type);
        dest.writeParcelable(content, flags);
    }

    public static final Creator<WKGameContent> CREATOR = new Creator<WKGameContent>() {
        @Override
        public WKGameContent createFromParcel(Parcel in) {
            return new WKGameContent(in);
        }

        @Override
        public WKGameContent[] newArray(int size) {
            return new WKGameContent[size];
        }
    };

    public static class GameContent implements Parcelable {
        public GameContent() {
        }

        public GameContent(Parcel in) {
            // Reads type then result, the order that writeToParcel uses.
            type = in.readInt();
            result = in.readInt();
        }

        public int type, result;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeInt(result);
        }

        public static final Creator<GameContent> CREATOR = new Creator<GameContent>() {
            @Override
            public GameContent createFromParcel(Parcel in) {
                return new GameContent(in);
            }

            @Override
            public GameContent[] newArray(int size) {
                return new GameContent[size];
            }
        };
    }
}
