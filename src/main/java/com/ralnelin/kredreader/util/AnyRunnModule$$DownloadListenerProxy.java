/*
 * Relays each Aria download task event to the matching method on the AnyRunnModule passed to
 * setListener. The running event goes to running and the failure event to taskFail.
 */
package com.ralnelin.kredreader.util;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 将 Aria 的下载事件转发给 AnyRunnModule
 */
public final class AnyRunnModule$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private AnyRunnModule obj;

  @Override
  public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    // The exception goes no further, because taskFail takes only the task.
    obj.taskFail(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void setListener(Object o) {
    // setListener must run before any event arrives, since every relay dereferences obj, and the
    // cast fails for any other listener type.
    obj = (AnyRunnModule) o;
  }
}
