// Stand-in for PRDownloader (not served here): download priority.
package com.downloader;

/** Download priority. */
public enum Priority { LOW, MEDIUM, HIGH, IMMEDIATE }
