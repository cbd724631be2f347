/*
 * Drives Aria downloads. The constructor registers this object so Aria delivers task events to its
 * annotated methods, and five of those pass the task to an OnProClickListener. start, stop, cancel
 * and resume control tasks by id, and unRegister undoes the constructor's registration.
 */
package com.ralnelin.kredreader.util;

import android.content.Context;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;

public class AnyRunnModule {
    private OnProClickListener listener;
    private Context mContext;

    public AnyRunnModule(Context context) {
        mContext = context;
        // Registration happens at construction, so events can arrive before setOnProClickListener
        // is called, and the forwarding methods call the listener without a null check.
        Aria.download(this).register();
    }

    public void setOnProClickListener(OnProClickListener listener) {
        this.listener = listener;
    }

    //更新进度条
    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        listener.onProClick(task);
    }

    //任务恢复
    @Download.onTaskResume
    void taskResume(DownloadTask task) {
        listener.onResumeClick(task);
    }

    //任务停止
    @Download.onTaskStop
    void taskStop(DownloadTask task) {
        listener.onStopClick(task);
    }

    //任务失败
    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        listener.onErrorClick(task);
    }

    //任务完成
    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        listener.onOverClick(task);
    }

    //任务开始
    @Download.onTaskStart
    void taskStart(DownloadTask task) {
    }

    //等待
    @Download.onWait
    void onWait(DownloadTask task) {
    }

    //任务取消
    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
    }

    //任务进入下载前的准备
    @Download.onPre
    protected void onPre(DownloadTask task) {

    }

    /**
     * 下载方法
     *
     * @return 下载id==task id
     */
    public long start(String url, String path) {
        // The id returned here is the one stop, cancel and resume take to find the same task.
        return Aria.download(mContext)
                .load(url)     //读取下载地址
                .setFilePath(path) //设置文件保存的完整路径
                .ignoreCheckPermissions() //忽略权限检查
                .create();   //创建并启动下载
    }

    /**
     * 停止下载方法
     */
    public void stop(long id) {
        Aria.download(this).load(id).stop();
    }

    /**
     * 取消下载方法
     */
    public void cancel(long id) {
        Aria.download(this).load(id).cancel(false);
    }

    /**
     * 反注册
     */
    public void unRegister() {
        Aria.download(this).unRegister();
    }

    /**
     * 再次开始下载
     */
    public void resume(long id) {
        Aria.download(this).load(id).resume();
    }


    /**
     * Receives only the running, resume, stop, failure and completion events; the start, wait,
     * cancel and pre-start handlers forward nothing.
     */
    public interface OnProClickListener {
        void onProClick(DownloadTask data);

        void onResumeClick(DownloadTask data);

        void onStopClick(DownloadTask data);

        void onErrorClick(DownloadTask data);

        void onOverClick(DownloadTask data);
    }
}
