/*
 * Declares static native methods backed by the ZMCoreUnZip library, which the static initializer
 * loads once before any of them can run.
 */
package com.calvono.zmcoreunzipwrapper;

import android.content.Context;

public class ZMCoreUnZipZipApi {

    static {
        System.loadLibrary("ZMCoreUnZip");
    }

    public static native String getVersionInfo();

    public static native int  executeConfig(String inputPath, ZMCoreUnZipZipExtractCallback cb,
                                            String strContentId, Context ctx, int dealType);
    public static native String executeGBS(String ctxBT, Context ctx);
}
