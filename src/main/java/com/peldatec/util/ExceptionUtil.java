/*
 * Checks, ignoring case, whether the message of a throwable or of any throwable in its cause chain
 * contains the given text.
 */
package com.peldatec.util;

import java.util.Locale;

public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    public static boolean contains(Throwable e, String msg) {
        if (e == null || msg == null) {
            return false;
        }
        // Upper-casing with Locale.US keeps the match independent of the default locale.
        boolean rtn = e.getMessage() != null && e.getMessage().toUpperCase(Locale.US).contains(msg.toUpperCase(Locale.US));
        if (!rtn && e.getCause() != null) {
            rtn = contains(e.getCause(), msg);
        }
        return rtn;
    }

}
