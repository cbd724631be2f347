// Stand-in for Aria's com.arialyy.aria.core.AriaManager (com.arialyy.aria:core 3.8, not served here).
// Holds the download configuration, the registered listener proxies and the running tasks; task events are
// delivered on the main thread to every registered proxy (as Aria does; the listeners filter by task).
package com.arialyy.aria.core;

import android.os.Handler;
import android.os.Looper;
import com.arialyy.aria.core.config.DownloadConfig;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class AriaManager {
  private static final AriaManager INSTANCE = new AriaManager();
  private static final ThreadPoolExecutor EXECUTOR =
      new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
  private static final Map<Object, AptNormalTaskListener<DownloadTask>> LISTENERS = new IdentityHashMap<>();
  private static final Map<Long, DownloadTask> TASKS = new ConcurrentHashMap<>();
  private final DownloadConfig downloadConfig = new DownloadConfig();

  static AriaManager getInstance() {
    return INSTANCE;
  }

  public DownloadConfig getDownloadConfig() {
    return downloadConfig;
  }

  public static void setMaxTaskNum(int num) {
    if (num > EXECUTOR.getMaximumPoolSize()) {
      EXECUTOR.setMaximumPoolSize(num);
      EXECUTOR.setCorePoolSize(num);
    } else {
      EXECUTOR.setCorePoolSize(num);
      EXECUTOR.setMaximumPoolSize(num);
    }
  }

  /** Finds and registers <class of obj>$$DownloadListenerProxy; objects without one get no events. */
  @SuppressWarnings("unchecked")
  public static void register(Object obj) {
    try {
      AptNormalTaskListener<DownloadTask> proxy = (AptNormalTaskListener<DownloadTask>)
          Class.forName(obj.getClass().getName() + "$$DownloadListenerProxy").getDeclaredConstructor().newInstance();
      proxy.setListener(obj);
      synchronized (LISTENERS) {
        LISTENERS.put(obj, proxy);
      }
    } catch (ReflectiveOperationException e) {
      // no annotated download methods in this class
    }
  }

  public static void unRegister(Object obj) {
    synchronized (LISTENERS) {
      LISTENERS.remove(obj);
    }
  }

  public static void start(DownloadTask task) {
    TASKS.put(task.getDownloadEntity().getId(), task);
    post(l -> l.onWait(task));
    EXECUTOR.execute(task);
  }

  public static DownloadTask getTask(long id) {
    return TASKS.get(id);
  }

  public static void removeTask(long id) {
    TASKS.remove(id);
  }

  public static long updateInterval() {
    return INSTANCE.downloadConfig.getUpdateInterval();
  }

  /** Delivers one event to every registered listener on the main thread. */
  public static void post(Consumer<AptNormalTaskListener<DownloadTask>> event) {
    new Handler(Looper.getMainLooper()).post(() -> {
      ArrayList<AptNormalTaskListener<DownloadTask>> all;
      synchronized (LISTENERS) {
        all = new ArrayList<>(LISTENERS.values());
      }
      for (AptNormalTaskListener<DownloadTask> l : all) {
        event.accept(l);
      }
    });
  }
}
