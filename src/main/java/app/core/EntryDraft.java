/*
 * Holds one record entry as an immutable value, with texts, cash totals, optional peeled and
 * difference amounts, and three lists of per-entry detail. copyWith derives a new draft from an
 * old one by replacing the creation time, order label and source, with the status kept or cleared
 * by a flag. equals compares all nineteen fields and hashCode folds the same nineteen fields, so
 * equal drafts always hash equally. toString prints every field as name=value in declaration
 * order.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are public and final, but the three lists are kept by reference, so the draft only
 * stays unchanged if no caller mutates those lists afterwards.
 */
public final class EntryDraft {
   public final String recordDate;
   public final String customerName;
   public final String rawInputText;
   public final String processedText;
   public final String displayText;
   public final String lotteryMode;
   public final boolean manuallyConfirmed;
   public final int totalCash;
   /**
    * Boxed and nullable, unlike totalCash; a null here equals only another null in equals and adds
    * 0 in hashCode.
    */
   public final Integer manualTotalPeeled;
   public final Integer amountDiff;
   public final String createdAt;
   /**
    * Raw lists with no declared element type; equality and hashing rely on the elements' own
    * equals and hashCode.
    */
   public final List regionStats;
   public final List betLines;
   public final List segments;
   public final String orderLabel;
   public final String entrySource;
   public final String entryStatus;
   public final String errorOriginalText;
   public final String errorReasonText;

   /**
    * Stores every argument as given, with no null checks and no copying of the lists.
    */
   public EntryDraft(String recordDate, String customerName, String rawInputText, String processedText, String displayText, String lotteryMode, boolean manuallyConfirmed, int totalCash, Integer manualTotalPeeled, Integer amountDiff, String createdAt, List regionStats, List betLines, List segments, String orderLabel, String entrySource, String entryStatus, String errorOriginalText, String errorReasonText) {
      this.recordDate = recordDate;
      this.customerName = customerName;
      this.rawInputText = rawInputText;
      this.processedText = processedText;
      this.displayText = displayText;
      this.lotteryMode = lotteryMode;
      this.manuallyConfirmed = manuallyConfirmed;
      this.totalCash = totalCash;
      this.manualTotalPeeled = manualTotalPeeled;
      this.amountDiff = amountDiff;
      this.createdAt = createdAt;
      this.regionStats = regionStats;
      this.betLines = betLines;
      this.segments = segments;
      this.orderLabel = orderLabel;
      this.entrySource = entrySource;
      this.entryStatus = entryStatus;
      this.errorOriginalText = errorOriginalText;
      this.errorReasonText = errorReasonText;
   }

   // copies the draft with new createdAt, orderLabel and entrySource; entryStatus is kept only when bit 0x10000 is set, else it becomes empty
   public static EntryDraft copyWith(EntryDraft draft, String createdAt, String orderLabel, String entrySource, int mask) {
      String recordDate = draft.recordDate;
      String customerName = draft.customerName;
      String rawInputText = draft.rawInputText;
      String processedText = draft.processedText;
      String displayText = draft.displayText;
      String lotteryMode = draft.lotteryMode;
      boolean manuallyConfirmed = draft.manuallyConfirmed;
      int totalCash = draft.totalCash;
      Integer manualTotalPeeled = draft.manualTotalPeeled;
      Integer amountDiff = draft.amountDiff;
      List regionStats = draft.regionStats;
      List betLines = draft.betLines;
      List segments = draft.segments;
      // Only that one bit is tested, so a mask such as 0x10001 also keeps the status, while 0 or
      // 0x0FFFF clears it to "".
      String entryStatus = (mask & 0x10000) != 0 ? draft.entryStatus : "";
      String errorOriginalText = draft.errorOriginalText;
      String errorReasonText = draft.errorReasonText;
      // The lists are passed on by reference, so the copy and the source share the same list
      // objects.
      return new EntryDraft(recordDate, customerName, rawInputText, processedText, displayText, lotteryMode, manuallyConfirmed, totalCash, manualTotalPeeled, amountDiff, createdAt, regionStats, betLines,
            segments, orderLabel, entrySource, entryStatus, errorOriginalText, errorReasonText);
   }

   @Override
   public final String toString() {
      // The helper arguments alternate between a field value and the label for the next field, so
      // the labels and values stay in declaration order.
      StringBuilder builder = CommonUtils.buildFive("EntryDraft(recordDate=", this.recordDate, ", customerName=", this.customerName,
            ", rawInputText=");
      CommonUtils.appendFour(builder, this.rawInputText, ", processedText=", this.processedText, ", displayText=");
      CommonUtils.appendFour(builder, this.displayText, ", lotteryMode=", this.lotteryMode, ", manuallyConfirmed=");
      // Primitive and boxed fields are appended directly; a null Integer prints as "null".
      builder.append(this.manuallyConfirmed);
      builder.append(", totalCash=");
      builder.append(this.totalCash);
      builder.append(", manualTotalPeeled=");
      builder.append(this.manualTotalPeeled);
      builder.append(", amountDiff=");
      builder.append(this.amountDiff);
      builder.append(", createdAt=");
      builder.append(this.createdAt);
      builder.append(", regionStats=");
      builder.append(this.regionStats);
      builder.append(", betLines=");
      builder.append(this.betLines);
      builder.append(", segments=");
      builder.append(this.segments);
      builder.append(", orderLabel=");
      CommonUtils.appendFour(builder, this.orderLabel, ", entrySource=", this.entrySource, ", entryStatus=");
      CommonUtils.appendFour(builder, this.entryStatus, ", errorOriginalText=", this.errorOriginalText, ", errorReasonText=");
      // The closing parenthesis is appended together with the last field value.
      return CommonUtils.appendTwo(builder, this.errorReasonText, ")");
   }

   @Override
   public final int hashCode() {
      // recordDate is dereferenced directly, so hashCode throws NullPointerException if recordDate
      // is null; the remaining fields are folded in with multiplier 31 in the same order that
      // equals checks them.
      int hash = CommonUtils.hashCombineBoolean(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(this.recordDate.hashCode() * 31, 31,
            this.customerName), 31, this.rawInputText), 31, this.processedText), 31, this.displayText), 31, this.lotteryMode), 31, this.manuallyConfirmed);
      int withCash = CommonUtils.hashCombine(this.totalCash, hash, 31);
      Integer peeled = this.manualTotalPeeled;
      // A null manualTotalPeeled contributes 0 before the running value is multiplied by 31;
      // amountDiff is handled the same way on the next step.
      int withPeeled = (withCash + (peeled == null ? 0 : peeled.hashCode())) * 31;
      Integer diff = this.amountDiff;
      int withCreatedAt = CommonUtils.hashCombineString((withPeeled + (diff != null ? diff.hashCode() : 0)) * 31, 31, this.createdAt);
      int withRegionStats = CommonUtils.hashCombineList(this.regionStats, withCreatedAt, 31);
      int withBetLines = CommonUtils.hashCombineList(this.betLines, withRegionStats, 31);
      int withTexts = CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineList(this.segments, withBetLines, 31), 31, this.orderLabel),
            31, this.entrySource), 31, this.entryStatus), 31, this.errorOriginalText);
      // The last field is added without a further multiply by 31, and errorReasonText must be
      // non-null here.
      return this.errorReasonText.hashCode() + withTexts;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits the nineteen field comparisons.
      if (this == other) {
         return true;
      } else if (!(other instanceof EntryDraft)) {
         return false;
      } else {
         EntryDraft draft = (EntryDraft)other;
         // Intrinsics.areEqual is null-safe, so two nulls compare equal; checking stops at the
         // first mismatching field.
         if (!Intrinsics.areEqual(this.recordDate, draft.recordDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.customerName, draft.customerName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rawInputText, draft.rawInputText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.processedText, draft.processedText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.displayText, draft.displayText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lotteryMode, draft.lotteryMode)) {
            return false;
         } else if (this.manuallyConfirmed != draft.manuallyConfirmed) {
            return false;
         } else if (this.totalCash != draft.totalCash) {
            return false;
         } else if (!Intrinsics.areEqual(this.manualTotalPeeled, draft.manualTotalPeeled)) {
            return false;
         } else if (!Intrinsics.areEqual(this.amountDiff, draft.amountDiff)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, draft.createdAt)) {
            // List equality compares the lists element by element, so two separate lists with
            // equal contents match.
            return false;
         } else if (!Intrinsics.areEqual(this.regionStats, draft.regionStats)) {
            return false;
         } else if (!Intrinsics.areEqual(this.betLines, draft.betLines)) {
            return false;
         } else if (!Intrinsics.areEqual(this.segments, draft.segments)) {
            return false;
         } else if (!Intrinsics.areEqual(this.orderLabel, draft.orderLabel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.entrySource, draft.entrySource)) {
            return false;
         } else if (!Intrinsics.areEqual(this.entryStatus, draft.entryStatus)) {
            return false;
         } else if (!Intrinsics.areEqual(this.errorOriginalText, draft.errorOriginalText)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.errorReasonText, draft.errorReasonText);
         }
      }
   }
}
