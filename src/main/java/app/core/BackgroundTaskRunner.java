package app.core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import app.core.il;

public final class BackgroundTaskRunner implements Runnable {
   // Selects which background queue this runner drains.
   public final int kind;

   public BackgroundTaskRunner(int kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            try {
               while (!Lists.stopped) {
                  QueueItem item;
                  Object lock = TaskQueue.queueLock;
                  synchronized (lock) {
                     item = (QueueItem)TaskQueue.pendingEntries.poll();
                     if (item != null) {
                        TaskQueue.seenKeys.remove(TaskQueue.makeKey(item.date, item.name));
                     }
                  }

                  if (item == null || Lists.stopped) {
                     return;
                  }

                  try {
                     Dispatcher dispatcher = Dispatcher.INSTANCE;
                     Dispatcher.dispatchJob(item.date, item.name);
                  } catch (Throwable e) {
                  }

                  try {
                     Thread.sleep(80L);
                  } catch (InterruptedException e) {
                     Thread.currentThread().interrupt();
                     return;
                  }
               }
               return;
            } finally {
               TaskQueue.drainScheduled.set(false);
               boolean isWorkerEmpty;
               synchronized (TaskQueue.queueLock) {
                  isWorkerEmpty = TaskQueue.pendingEntries.isEmpty();
               }
               if (!isWorkerEmpty && !Lists.stopped) {
                  TaskQueue.scheduleDrain();
               }
            }
         case 1: {
            ExecutorService executor = BackgroundRunner.executor;

            try {
               while (!Lists.stopped) {
                  TaggedItem polled = (TaggedItem)QueueHolder.queue.poll();
                  TaggedItem next;
                  if (polled == null) {
                     next = null;
                  } else {
                     String name = polled.item;
                     String dateKey = polled.owner;
                     String key = QueueHolder.makeKey(dateKey, name);
                     QueueHolder.seenKeys.remove(key);
                     Set tags = (Set)QueueHolder.pendingSets.remove(key);
                     if (tags == null) {
                        tags = polled.tags;
                     }

                     next = new TaggedItem(dateKey, name, tags);
                  }

                  if (next == null || Lists.stopped) {
                     return;
                  }

                  try {
                     String owner = next.owner;
                     String name = next.item;
                     KeyedLocks.withLock(owner, new CodeShifter(owner, name, next, 0));
                  } catch (Throwable e) {
                  }
               }
               return;
            } finally {
               BackgroundRunner.started.set(false);
               if (!Lists.stopped && QueueHolder.hasPending()) {
                  BackgroundRunner.startOnce();
               }
            }
         }
         case 2: {
            Dispatcher dispatcher = Dispatcher.INSTANCE;

            try {
               Dispatcher.flushPending();
            } catch (Throwable e) {
            }

            return;
         }
         case 3: {
            ExecutorService executor = FlushScheduler.executor;

            try {
               while (!Lists.stopped) {
                  ProjectionRepairTask task = (ProjectionRepairTask)UniqueEventLog.pendingQueue.poll();
                  if (task != null) {
                     String key = UniqueEventLog.buildKey(task.recordDate, task.customerName);
                     UniqueEventLog.seenKeys.remove(key);
                  }

                  if (task == null || Lists.stopped) {
                     return;
                  }

                  try {
                     ConcurrentHashMap locks = KeyedLocks.locks;
                     String dateKey = il.QpMw(task.recordDate).toString();
                     if (dateKey.length() == 0) {
                        Dispatcher dispatcher = Dispatcher.INSTANCE;
                        Dispatcher.repairProjection(task.recordDate, task.customerName);
                        continue;
                     }

                     ConcurrentHashMap lockMap = KeyedLocks.locks;
                     Object lock = lockMap.get(dateKey);
                     if (lock == null) {
                        lock = new Object();
                        Object existing = lockMap.putIfAbsent(dateKey, lock);
                        if (existing != null) {
                           lock = existing;
                        }
                     }

                     synchronized (lock) {
                        Dispatcher dispatcher = Dispatcher.INSTANCE;
                        Dispatcher.repairProjection(task.recordDate, task.customerName);
                     }
                  } catch (Throwable e) {
                  }
               }
               return;
            } finally {
               FlushScheduler.scheduled.set(false);
               if (!Lists.stopped) {
                  ConcurrentHashMap.KeySetView seenKeys = UniqueEventLog.seenKeys;
                  if (!seenKeys.isEmpty() || !UniqueEventLog.pendingQueue.isEmpty()) {
                     FlushScheduler.scheduleFlush();
                  }
               }
            }
         }
         default: {
            ExecutorService executor = ReportScheduler.executor;

            try {
               while (!Lists.stopped) {
                  ProjectionSettlementTask task = (ProjectionSettlementTask)Reporter.queue.poll();
                  if (task != null) {
                     String key = Reporter.makeKey(task.recordDate, task.regionCode);
                     Reporter.seenKeys.remove(key, task);
                  }

                  if (task == null || Lists.stopped) {
                     return;
                  }

                  try {
                     Dispatcher.INSTANCE.settleProjection(task.recordDate, task.regionCode, task.affectedRegionCodes);
                  } catch (Throwable e) {
                  }
               }
               return;
            } finally {
               ReportScheduler.scheduled.set(false);
               if (!Lists.stopped && (!Reporter.seenKeys.isEmpty() || !Reporter.queue.isEmpty())) {
                  ReportScheduler.scheduleReport();
               }
            }
         }
      }
   }
}
