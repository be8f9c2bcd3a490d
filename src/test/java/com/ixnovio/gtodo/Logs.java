/*
 * Joins all log messages for one tag into a single string, one per line, so tests can assert with
 * contains().
 */
package com.ixnovio.gtodo;

import org.robolectric.shadows.ShadowLog;

/**
 * Reads what the stand-in SDKs logged: what the app would have sent.
 */
public final class Logs {
    private Logs() {
    }

    /** Every message logged under the tag in this test, one a line. */
    public static String of(String tag) {
        StringBuilder messages = new StringBuilder();
        // Entries come in the order they were logged. A tag with no entries gives an empty string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // The trailing newline lets a caller pin a message's end, as in
            // contains("name=plain\n"), so "plain" does not also match "plainer".
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }
}
