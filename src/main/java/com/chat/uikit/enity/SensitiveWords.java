package com.chat.uikit.enity;

import java.util.List;

/** Sensitive words with the warning shown when a message contains one. */
public class SensitiveWords {
    public long version;
    public String tips;
    public List<String> list;
}
