/* Stand-in for the Facebook SDK's logging behaviors. */
package com.facebook;

/** Logging behaviors the app enables. */
public enum LoggingBehavior {
    /**
     * Only one of Facebook's behaviors exists here.
     */
    APP_EVENTS
}
