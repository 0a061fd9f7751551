// Stand-in for Bugsnag (not served here): result of delivering a payload.
package com.bugsnag.android;

/** Delivered, not delivered yet (retry later), or failed for good. */
public enum DeliveryStatus { DELIVERED, UNDELIVERED, FAILURE }
