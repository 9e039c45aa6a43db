/*
 * Runs one of two queued jobs chosen by kind, with payload and extra cast to the types that job
 * expects. Kind 0 registers an owner and its region codes in PairKeyRegistry and signals the
 * start. It then submits a PairSettlement for each non-blank owner and region pair that is not
 * mid-settlement, and on a failed submission it queues a follow-up record and marks the pair
 * pending again. Every other kind hands a list and a dispatcher to CoreUtils.runWithJson with a
 * freshly provided JSON object. Both branches return QueryEngine.TAG_SIX.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import o.QueryEngine;

public final class SettlementTask implements Task {
   public final int kind;
   public final String ownerId;
   public final Serializable payload;
   public final Object extra;

   public SettlementTask(String ownerId, Serializable payload, Object extra, int kind) {
      this.kind = kind;
      this.ownerId = ownerId;
      this.payload = payload;
      this.extra = extra;
   }

   @Override
   public final Object execute() {
      switch(this.kind) {
      case 0: {
         String owner = this.ownerId;
         // For kind 0, payload must be a String and extra a QueueItem, otherwise the casts throw
         // ClassCastException.
         String typedName = (String)this.payload;
         QueueItem queueItem = (QueueItem)this.extra;
         QueryEngine done = QueryEngine.TAG_SIX;
         PairKeyRegistry.activeKeys.add(PairKeyRegistry.buildKey(owner, typedName));
         Iterable items = queueItem.regionCodes;
         // All region codes are marked pending before notifyStart runs, so the keys exist by the
         // time the start is signalled.
         for (String item : (Iterable<String>) items) {
            PairKeyRegistry.pendingKeys.add(PairKeyRegistry.buildPairKey(owner, item));
         }

         Dispatcher.notifyStart(owner, typedName);
         for (String item : (Iterable<String>) items) {
            // A blank owner or region code skips the pair entirely, so nothing is submitted for
            // it.
            if (!TextUtils2.isBlank(owner) && !TextUtils2.isBlank(item)) {
               ProjectionRecord record = RegexMatcher.loadRegionSummary(owner, item);
               String state = null;
               // a pair that is still being settled is left alone
               if (Intrinsics.areEqual(record != null ? record.state : null, "SETTLING")) {
                  continue;
               }

               // settled stays true when the record's settled flag is set or its state is
               // "SETTLED". Example: a null record leaves state null and gives false, while a
               // record with settled false and state "SETTLED" gives true.
               boolean settled = true;
               if (record == null || !record.settled) {
                  if (record != null) {
                     state = record.state;
                  }

                  if (!Intrinsics.areEqual(state, "SETTLED")) {
                     settled = false;
                  }
               }

               // result holds done on success or a Failure wrapping the thrown error, so one
               // failing pair does not stop the loop.
               Object result;
               try {
                  EntryDao.enqueue(new PairSettlement(owner, item, settled));
                  result = done;
               } catch (Throwable e) {
                  result = new Failure(e);
               }

               // when submitting failed, record the pair and mark it for a reset
               if (Results.exceptionOrNull(result) != null) {
                  // 2 is the operation code passed to RecordSqlOperation for this follow-up.
                  EntryDao.enqueue(new RecordSqlOperation(2, owner, item));
                  PairKeyRegistry.pendingKeys.add(PairKeyRegistry.buildPairKey(owner, item));
               }
            }
         }

         return done;
      }
      default: {
         String owner = this.ownerId;
         // For any other kind, payload must be an ArrayList and extra a Dispatcher.
         ArrayList list = (ArrayList)this.payload;
         Dispatcher dispatcher = (Dispatcher)this.extra;
         CoreUtils.runWithJson(owner, (JsonObject)Dispatcher.jsonProvider.execute(), new TaskRunner(list, dispatcher, owner));
         return QueryEngine.TAG_SIX;
      }
      }
   }
}
