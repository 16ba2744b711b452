/*
 * Stand-in for Tencent MMKV (MMKV's native library does not load on the JVM).
 * It keeps only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/** Key-value storage; the stand-in only prepares the storage folder. */
public class MMKV {

    /** Creates the folder files/mmkv and returns its path. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
