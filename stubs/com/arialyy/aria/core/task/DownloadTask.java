// Stand-in for Aria's com.arialyy.aria.core.task.DownloadTask (com.arialyy.aria:core 3.8, not served here):
// one HTTP download to a file on a worker thread, continued with a Range request after a stop.
package com.arialyy.aria.core.task;

import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.download.DownloadEntity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {
  private final DownloadEntity entity;
  private volatile boolean stopped;
  private volatile boolean cancelled;
  private volatile boolean running;
  private volatile HttpURLConnection connection;

  public DownloadTask(DownloadEntity entity) {
    this.entity = entity;
  }

  public DownloadEntity getDownloadEntity() {
    return entity;
  }

  public String getFilePath() {
    return entity.getFilePath();
  }

  /** Queues the task; a stopped task continues from the bytes already in its file. */
  public void start() {
    if (!running) {
      running = true;
      stopped = false;
      AriaManager.start(this);
    }
  }

  public boolean isRunning() {
    return running;
  }

  public void stop() {
    stopped = true;
    disconnect();
  }

  public void cancel() {
    cancelled = true;
    disconnect();
  }

  // closed from another thread: HttpURLConnection.disconnect() may wait for a read in progress
  private void disconnect() {
    HttpURLConnection c = connection;
    if (c != null) {
      new Thread(c::disconnect).start();
    }
  }

  @Override
  public void run() {
    File file = new File(entity.getFilePath());
    long offset = file.isFile() ? file.length() : 0;
    try {
      if (stopped || cancelled) {
        return; // stopped or cancelled while waiting
      }
      AriaManager.post(l -> l.onPre(this));
      HttpURLConnection c = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
      connection = c;
      if (offset > 0) {
        c.setRequestProperty("Range", "bytes=" + offset + "-");
      }
      int code = c.getResponseCode();
      if (code >= 400) {
        throw new IOException("HTTP " + code + " " + entity.getUrl());
      }
      if (code != HttpURLConnection.HTTP_PARTIAL) {
        offset = 0; // the server sends the whole file again
      }
      long length = c.getContentLengthLong();
      entity.setFileSize(length < 0 ? 0 : offset + length);
      entity.setCurrentProgress(offset);
      final boolean resumed = offset > 0;
      AriaManager.post(l -> {
        if (resumed) l.onTaskResume(this); else l.onTaskStart(this);
      });
      File parent = file.getParentFile();
      if (parent != null) {
        parent.mkdirs();
      }
      try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file, resumed)) {
        byte[] buffer = new byte[8192];
        long last = System.currentTimeMillis();
        for (int n; !stopped && !cancelled && (n = in.read(buffer)) != -1; ) {
          out.write(buffer, 0, n);
          entity.setCurrentProgress(entity.getCurrentProgress() + n);
          if (System.currentTimeMillis() - last >= AriaManager.updateInterval()) {
            last = System.currentTimeMillis();
            AriaManager.post(l -> l.onTaskRunning(this));
          }
        }
      }
      if (!stopped && !cancelled) {
        if (entity.getFileSize() == 0) {
          entity.setFileSize(entity.getCurrentProgress());
        }
        AriaManager.post(l -> l.onTaskComplete(this));
      }
    } catch (IOException e) {
      if (!stopped && !cancelled) {
        AriaManager.post(l -> l.onTaskFail(this, e));
      }
    } finally {
      connection = null;
      running = false;
      if (stopped && !cancelled) {
        AriaManager.post(l -> l.onTaskStop(this));
      }
    }
  }
}
