// Stand-in for Aria's com.arialyy.aria.core.config.DownloadConfig (com.arialyy.aria:core 3.8, not served here).
package com.arialyy.aria.core.config;

import com.arialyy.aria.core.AriaManager;

public class DownloadConfig {
  private long updateInterval = 1000;

  /** Milliseconds between two onTaskRunning callbacks of a task. */
  public DownloadConfig setUpdateInterval(long interval) {
    updateInterval = interval;
    return this;
  }

  public long getUpdateInterval() {
    return updateInterval;
  }

  /** Number of downloads that run at the same time; the others wait. */
  public DownloadConfig setMaxTaskNum(int num) {
    AriaManager.setMaxTaskNum(num);
    return this;
  }
}
