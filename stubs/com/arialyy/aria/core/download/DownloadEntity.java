// Stand-in for Aria's com.arialyy.aria.core.download.DownloadEntity (com.arialyy.aria:core 3.8, not served here).
package com.arialyy.aria.core.download;

public class DownloadEntity {
  private final long id;
  private final String url;
  private final String filePath;
  private volatile long fileSize;
  private volatile long currentProgress;

  public DownloadEntity(long id, String url, String filePath) {
    this.id = id;
    this.url = url;
    this.filePath = filePath;
  }

  public long getId() {
    return id;
  }

  public String getUrl() {
    return url;
  }

  public String getFilePath() {
    return filePath;
  }

  /** Total size in bytes (0 while unknown). */
  public long getFileSize() {
    return fileSize;
  }

  /** Bytes written to the file so far. */
  public long getCurrentProgress() {
    return currentProgress;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public void setCurrentProgress(long currentProgress) {
    this.currentProgress = currentProgress;
  }
}
