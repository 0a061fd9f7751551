package com.chat.base.net.ud;

/** Where one download stands. */
public enum DownloadStatus {
    START, DOWNLOADING, DONE, FAILED
}
