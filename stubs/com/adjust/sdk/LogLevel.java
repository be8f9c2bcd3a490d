/* Stand-in for the Adjust SDK's log levels. */
package com.adjust.sdk;

/** Log levels an {@link AdjustConfig} can take. */
public enum LogLevel {
    /**
     * Only two of Adjust's levels exist here.
     */
    VERBOSE, INFO
}
