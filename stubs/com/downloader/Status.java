// Stand-in for PRDownloader (not served here): download state.
package com.downloader;

/** Download state. */
public enum Status { QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN }
