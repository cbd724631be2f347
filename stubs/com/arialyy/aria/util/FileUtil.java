// Stand-in for Aria's com.arialyy.aria.util.FileUtil (com.arialyy.aria:core 3.8, not served here).
package com.arialyy.aria.util;

import java.io.File;

public class FileUtil {
  /** Deletes a file; true when it is gone afterwards. */
  public static boolean deleteFile(File file) {
    return file == null || !file.exists() || file.delete();
  }
}
