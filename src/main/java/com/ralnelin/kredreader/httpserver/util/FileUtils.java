/*
 * Reports whether external storage is mounted with a writable root, and turns byte counts into
 * short text with 1024-based units.
 */
package com.ralnelin.kredreader.httpserver.util;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    public static boolean storageAvailable() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            if (dir.canWrite()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public static String formatFileSize(long fileSize) {
        if (fileSize <= 0) {
            return "0";
        }
        String[] units = new String[]{"b", "kb", "M", "G", "T"};
        // The unit comes from the base-1024 logarithm: 1536 bytes gives log10(1536)/log10(1024) ≈
        // 1.06, truncated to 1, so the output is "1.5 kb".
        int digitGroups = (int) (Math.log10(fileSize) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(fileSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

}
