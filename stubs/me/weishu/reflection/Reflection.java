/*
 * Stand-in for me.weishu FreeReflection (me.weishu reflection is not served by any registry the build uses).
 * It keeps only the members the app calls.
 */
package me.weishu.reflection;

import android.content.Context;

/** Lifts hidden-API limits on a device; there is nothing to lift on this host. */
public final class Reflection {

    private Reflection() {
    }

    /** Returns 0 (success) and does nothing. */
    public static int unseal(Context context) {
        return 0;
    }
}
