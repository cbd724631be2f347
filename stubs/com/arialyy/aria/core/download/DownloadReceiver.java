// Stand-in for Aria's com.arialyy.aria.core.download.DownloadReceiver and its HTTP targets
// (com.arialyy.aria:core 3.8, not served here).
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.task.DownloadTask;
import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadReceiver {
  private static final AtomicLong IDS = new AtomicLong();
  private final Object obj;

  public DownloadReceiver(Object obj) {
    this.obj = obj;
  }

  public void register() {
    AriaManager.register(obj);
  }

  public void unRegister() {
    AriaManager.unRegister(obj);
  }

  /** A new download of url. */
  public HttpBuilderTarget load(String url) {
    return new HttpBuilderTarget(url);
  }

  /** The download with this task id. */
  public HttpNormalTarget load(long taskId) {
    return new HttpNormalTarget(taskId);
  }

  /** The entity of the download with this task id, or null when there is no such download. */
  public DownloadEntity getDownloadEntity(long taskId) {
    DownloadTask task = AriaManager.getTask(taskId);
    return task == null ? null : task.getDownloadEntity();
  }

  public static class HttpBuilderTarget {
    private final String url;
    private String filePath;

    HttpBuilderTarget(String url) {
      this.url = url;
    }

    public HttpBuilderTarget setFilePath(String filePath) {
      this.filePath = filePath;
      return this;
    }

    public HttpBuilderTarget ignoreCheckPermissions() {
      return this;
    }

    /** Creates and starts the task; returns its id (-1 without a file path). */
    public long create() {
      if (filePath == null) {
        return -1;
      }
      DownloadTask task = new DownloadTask(new DownloadEntity(IDS.incrementAndGet(), url, filePath));
      task.start();
      return task.getDownloadEntity().getId();
    }
  }

  public static class HttpNormalTarget {
    private final long taskId;

    HttpNormalTarget(long taskId) {
      this.taskId = taskId;
    }

    /** True while the task is queued or downloading. */
    public boolean isRunning() {
      DownloadTask task = AriaManager.getTask(taskId);
      return task != null && task.isRunning();
    }

    public void stop() {
      DownloadTask task = AriaManager.getTask(taskId);
      if (task != null) {
        task.stop();
      }
    }

    /** Continues a stopped task from the bytes already in its file. */
    public void resume() {
      DownloadTask task = AriaManager.getTask(taskId);
      if (task != null) {
        task.start();
      }
    }

    public void cancel() {
      cancel(false);
    }

    /** Stops the task and forgets it; removeFile also deletes what was downloaded. */
    public void cancel(boolean removeFile) {
      DownloadTask task = AriaManager.getTask(taskId);
      if (task == null) {
        return;
      }
      AriaManager.removeTask(taskId);
      task.cancel();
      if (removeFile) {
        new File(task.getFilePath()).delete();
      }
      AriaManager.post(l -> l.onTaskCancel(task));
    }
  }
}
