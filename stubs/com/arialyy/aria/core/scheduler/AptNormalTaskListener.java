// Stand-in for Aria's com.arialyy.aria.core.scheduler.AptNormalTaskListener (com.arialyy.aria:core 3.8, not
// served here): the base class of the generated/hand-written <listener class>$$DownloadListenerProxy.
package com.arialyy.aria.core.scheduler;

public abstract class AptNormalTaskListener<TASK> {
  public void onWait(TASK task) {}

  public void onPre(TASK task) {}

  public void onTaskStart(TASK task) {}

  public void onTaskRunning(TASK task) {}

  public void onTaskResume(TASK task) {}

  public void onTaskStop(TASK task) {}

  public void onTaskCancel(TASK task) {}

  public void onTaskFail(TASK task, Exception e) {}

  public void onTaskComplete(TASK task) {}

  /** Hands the registered object (the one whose class names the proxy) to the proxy. */
  public abstract void setListener(Object obj);
}
