// Stand-in for Bugsnag (not served here): outcome of a payload delivery.
package com.bugsnag.android;

/** Delivered, to be retried later, or rejected for good. */
public enum DeliveryStatus {
    DELIVERED, UNDELIVERED, FAILURE
}
