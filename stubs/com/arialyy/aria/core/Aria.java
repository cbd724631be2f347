// Stand-in for Aria's com.arialyy.aria.core.Aria (com.arialyy.aria:core 3.8, not served here): the entry point.
package com.arialyy.aria.core;

import android.content.Context;
import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {
  /** Aria's initialisation; the stand-in keeps no state that needs the context. */
  public static AriaManager init(Context context) {
    return AriaManager.getInstance();
  }

  public static AriaManager get(Context context) {
    return AriaManager.getInstance();
  }

  public static DownloadReceiver download(Object obj) {
    return new DownloadReceiver(obj);
  }
}
