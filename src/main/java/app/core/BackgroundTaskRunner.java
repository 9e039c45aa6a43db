/*
 * Runs one of several background drain loops, chosen by the kind value given at construction.
 * Kinds 0, 1, 3 and the default kind each poll their own shared queue until it is empty or
 * WorkState.paused is set. They clear each polled item's dedup key so the same key can be queued
 * again, then hand the item to Dispatcher or a settlement task and swallow any failure so one bad
 * item does not stop the loop. Kind 2 makes a single Dispatcher.flushPending call. Each looping
 * kind's finally block clears that queue's scheduled flag and schedules a new run when work
 * remains and the pause flag is off.
 */
package app.core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;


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
               // The pause flag is checked before every poll and again after it, so setting it
               // stops the loop within one item.
               while (!WorkState.paused) {
                  PendingPairEntry item;
                  Object lock = TaskQueue.queueLock;
                  // Polling and removing the seen key happen in one block synchronized on
                  // queueLock, so the queue and the seen-id set change together.
                  synchronized (lock) {
                     item = (PendingPairEntry)TaskQueue.pendingEntries.poll();
                     if (item != null) {
                        TaskQueue.seenIds.remove(TaskQueue.makeKey(item.date, item.name));
                     }
                  }

                  // An empty queue ends the loop normally; the finally block below then decides
                  // whether another drain is needed.
                  if (item == null || WorkState.paused) {
                     return;
                  }

                  try {
                     Dispatcher dispatcher = Dispatcher.INSTANCE;
                     Dispatcher.dispatchJob(item.date, item.name);
                  } catch (Throwable e) {
                  }

                  // An 80 ms sleep spaces out consecutive dispatches; on interrupt the flag is
                  // restored and the loop ends so the thread can stop.
                  try {
                     Thread.sleep(80L);
                  } catch (InterruptedException e) {
                     Thread.currentThread().interrupt();
                     return;
                  }
               }
               return;
            } finally {
               // The flag is cleared before the emptiness check so that the scheduleDrain call
               // below can start a fresh run for items still queued.
               TaskQueue.drainScheduled.set(false);
               boolean isWorkerEmpty;
               synchronized (TaskQueue.queueLock) {
                  isWorkerEmpty = TaskQueue.pendingEntries.isEmpty();
               }
               if (!isWorkerEmpty && !WorkState.paused) {
                  TaskQueue.scheduleDrain();
               }
            }
         // Kind 1 rebuilds each item with the tag set stored in pendingSets under the same date
         // and name key, then runs a SettlementTask through KeyedLocks.with using recordDate as
         // the key.
         case 1: {
            ExecutorService executor = BackgroundRunner.executor;

            try {
               while (!WorkState.paused) {
                  QueueItem polled = (QueueItem)QueueHolder.queue.poll();
                  QueueItem next;
                  if (polled == null) {
                     next = null;
                  } else {
                     String name = polled.customerName;
                     String dateKey = polled.recordDate;
                     String key = QueueHolder.makeKey(dateKey, name);
                     QueueHolder.seenKeys.remove(key);
                     Set tags = (Set)QueueHolder.pendingSets.remove(key);
                     // When no set is stored under the key, the item's own regionCodes are used
                     // unchanged.
                     if (tags == null) {
                        tags = polled.regionCodes;
                     }

                     next = new QueueItem(dateKey, name, tags);
                  }

                  if (next == null || WorkState.paused) {
                     return;
                  }

                  try {
                     String owner = next.recordDate;
                     String name = next.customerName;
                     KeyedLocks.with(owner, new SettlementTask(owner, name, next, 0));
                  } catch (Throwable e) {
                  }
               }
               return;
            } finally {
               // Clearing started before the hasPending check lets startOnce begin a new run
               // instead of seeing one still marked active.
               BackgroundRunner.started.set(false);
               if (!WorkState.paused && QueueHolder.hasPending()) {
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
         // Kind 3 repairs projections, holding a per-date lock taken from KeyedLocks.locks while
         // each repair runs.
         case 3: {
            ExecutorService executor = FlushScheduler.executor;

            try {
               while (!WorkState.paused) {
                  ProjectionRepairTask task = (ProjectionRepairTask)UniqueEventLog.pendingQueue.poll();
                  if (task != null) {
                     String key = UniqueEventLog.buildKey(task.recordDate, task.customerName);
                     UniqueEventLog.seenKeys.remove(key);
                  }

                  if (task == null || WorkState.paused) {
                     return;
                  }

                  try {
                     ConcurrentHashMap locks = KeyedLocks.locks;
                     String dateKey = TextUtils2.trim(task.recordDate).toString();
                     // A date that is blank after trimming gets no lock: the repair runs directly
                     // and the loop moves to the next task.
                     if (dateKey.length() == 0) {
                        Dispatcher dispatcher = Dispatcher.INSTANCE;
                        Dispatcher.repairProjection(task.recordDate, task.customerName);
                        continue;
                     }

                     ConcurrentHashMap lockMap = KeyedLocks.locks;
                     Object lock = lockMap.get(dateKey);
                     // The lock object is created lazily; if another thread stores one first,
                     // putIfAbsent returns it and both threads share that object.
                     if (lock == null) {
                        lock = new Object();
                        Object existing = lockMap.putIfAbsent(dateKey, lock);
                        if (existing != null) {
                           lock = existing;
                        }
                     }

                     // Repairs for the same trimmed date run one at a time against any other code
                     // that synchronizes on the same map entry.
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
               if (!WorkState.paused) {
                  ConcurrentHashMap.KeySetView seenKeys = UniqueEventLog.seenKeys;
                  // A new flush is scheduled when either seen keys or queued tasks remain, even if
                  // the queue itself is empty.
                  if (!seenKeys.isEmpty() || !UniqueEventLog.pendingQueue.isEmpty()) {
                     FlushScheduler.scheduleFlush();
                  }
               }
            }
         }
         // Any other kind settles projections by record date and region code.
         default: {
            ExecutorService executor = ReportScheduler.executor;

            try {
               while (!WorkState.paused) {
                  ProjectionSettlementTask task = (ProjectionSettlementTask)Reporter.queue.poll();
                  if (task != null) {
                     String key = Reporter.makeKey(task.recordDate, task.regionCode);
                     // The two-argument remove clears the entry only if it still maps to this
                     // task, so a newer task stored under the same key keeps its entry.
                     Reporter.seenKeys.remove(key, task);
                  }

                  if (task == null || WorkState.paused) {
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
               if (!WorkState.paused && (!Reporter.seenKeys.isEmpty() || !Reporter.queue.isEmpty())) {
                  ReportScheduler.scheduleReport();
               }
            }
         }
      }
   }
}
