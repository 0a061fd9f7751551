package com.chat.uikit.search;

/** Result of a user search: the user and whether a friend request can be sent. */
public class SearchUserEntity {
    public boolean showApply;
    public Data data;

    /** The found user. */
    public static class Data {
        public String uid;
        public String name;
        public String vercode;
        /** 1 when the user is already a friend. */
        public int follow;
    }
}
