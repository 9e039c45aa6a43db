/*
 * Immutable result of a text-processing pipeline. It holds mode and ambiguity strings, processed
 * text, region blocks, score fragments and their scores, and a minimum score. It also holds
 * integrity errors, stage lines, a parity report and manual totals. The full constructor stores
 * each argument as given. The short one fills the region and score fields with empty lists, zero
 * and null. equals, hashCode and toString cover all thirteen fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class PipelineResult {
    public final String lotteryMode;
    public final String ambiguousReason;
    public final List regionBlocks;
    public final String processedText;
    public final List scoreFragments;
    public final List fragmentScores;
    public final int minScore;
    public final List integrityErrors;
    /**
     * Declared as ArrayList, unlike the other list fields, and hashed by a direct call, so it must
     * be non-null.
     */
    public final ArrayList stageLines;
    public final SegmentationScoreReport parityReport;
    /**
     * May be null; hashCode counts null as 0.
     */
    public final Integer entryPeeledManualTotal;
    public final List entryFragmentManualTotals;
    public final List entryFragmentManualTotalBodies;

    public PipelineResult(String lotteryMode, String ambiguousReason, List regionBlocks, String processedText, List scoreFragments, List fragmentScores, int minScore, List integrityErrors, ArrayList stageLines, SegmentationScoreReport parityReport, Integer entryPeeledManualTotal, List entryFragmentManualTotals, List entryFragmentManualTotalBodies) {
        StringFogDecoder.decode(new byte[0], new byte[0]);
        StringFogDecoder.decode(new byte[0], new byte[0]);
        StringFogDecoder.decode(new byte[0], new byte[0]);
        StringFogDecoder.decode(new byte[0], new byte[0]);
        StringFogDecoder.decode(new byte[0], new byte[0]);
        StringFogDecoder.decode(new byte[0], new byte[0]);
        StringFogDecoder.decode(new byte[0], new byte[0]);
        StringFogDecoder.decode(new byte[0], new byte[0]);
        StringFogDecoder.decode(new byte[0], new byte[0]);
        StringFogDecoder.decode(new byte[0], new byte[0]);
        this.lotteryMode = lotteryMode;
        this.ambiguousReason = ambiguousReason;
        this.regionBlocks = regionBlocks;
        this.processedText = processedText;
        this.scoreFragments = scoreFragments;
        this.fragmentScores = fragmentScores;
        this.minScore = minScore;
        this.integrityErrors = integrityErrors;
        this.stageLines = stageLines;
        this.parityReport = parityReport;
        this.entryPeeledManualTotal = entryPeeledManualTotal;
        this.entryFragmentManualTotals = entryFragmentManualTotals;
        this.entryFragmentManualTotalBodies = entryFragmentManualTotalBodies;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List getScoreFragments() {
        return this.scoreFragments;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PipelineResult)) {
            return false;
        }
        PipelineResult pipelineResult = (PipelineResult) other;
        // All thirteen fields take part: minScore is compared by value and the rest through
        // ObjectUtils.equal.
        if (!ObjectUtils.equal(this.lotteryMode, pipelineResult.lotteryMode) || !ObjectUtils.equal(this.ambiguousReason, pipelineResult.ambiguousReason) || !ObjectUtils.equal(this.regionBlocks, pipelineResult.regionBlocks) || !ObjectUtils.equal(this.processedText, pipelineResult.processedText) || !ObjectUtils.equal(this.scoreFragments, pipelineResult.scoreFragments) || !ObjectUtils.equal(this.fragmentScores, pipelineResult.fragmentScores) || this.minScore != pipelineResult.minScore || !ObjectUtils.equal(this.integrityErrors, pipelineResult.integrityErrors) || !ObjectUtils.equal(this.stageLines, pipelineResult.stageLines) || !ObjectUtils.equal(this.parityReport, pipelineResult.parityReport) || !ObjectUtils.equal(this.entryPeeledManualTotal, pipelineResult.entryPeeledManualTotal) || !ObjectUtils.equal(this.entryFragmentManualTotals, pipelineResult.entryFragmentManualTotals) || !ObjectUtils.equal(this.entryFragmentManualTotalBodies, pipelineResult.entryFragmentManualTotalBodies)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and the last one is added
        // without a final multiply. lotteryMode, stageLines, parityReport and
        // entryFragmentManualTotalBodies are hashed by direct calls, so a null in any of them
        // throws NullPointerException. ambiguousReason and entryPeeledManualTotal count as 0 when
        // null.
        int headHash = ((this.lotteryMode.hashCode() * 31) + (this.ambiguousReason == null ? 0 : this.ambiguousReason.hashCode())) * 31;
        int textHash = CommonUtils.hashCombineString(CommonUtils.hashCombineList(this.regionBlocks, headHash, 31), 31, this.processedText);
        int fragmentsHash = CommonUtils.hashCombineList(this.fragmentScores, CommonUtils.hashCombineList(this.scoreFragments, textHash, 31), 31);
        int minScoreHash = CommonUtils.hashCombine(this.minScore, fragmentsHash, 31);
        int errorsHash = CommonUtils.hashCombineList(this.integrityErrors, minScoreHash, 31);
        int stageHash = (this.stageLines.hashCode() + errorsHash) * 31;
        int parityHash = (this.parityReport.hashCode() + stageHash) * 31;
        Integer num = this.entryPeeledManualTotal;
        return this.entryFragmentManualTotalBodies.hashCode() + CommonUtils.hashCombineList(this.entryFragmentManualTotals, (parityHash + (num == null ? 0 : num.hashCode())) * 31, 31);
    }

    public final String toString() {
        // The first five pieces go through buildFive, and the remaining fields are appended in
        // declaration order.
        StringBuilder sb = CommonUtils.buildFive("PipelineResult(lotteryMode=", this.lotteryMode, ", ambiguousReason=", this.ambiguousReason, ", regionBlocks=");
        sb.append(this.regionBlocks);
        sb.append(", processedText=");
        sb.append(this.processedText);
        sb.append(", scoreFragments=");
        sb.append(this.scoreFragments);
        sb.append(", fragmentScores=");
        sb.append(this.fragmentScores);
        sb.append(", minScore=");
        sb.append(this.minScore);
        sb.append(", integrityErrors=");
        sb.append(this.integrityErrors);
        sb.append(", stageLines=");
        sb.append(this.stageLines);
        sb.append(", parityReport=");
        sb.append(this.parityReport);
        sb.append(", entryPeeledManualTotal=");
        sb.append(this.entryPeeledManualTotal);
        sb.append(", entryFragmentManualTotals=");
        sb.append(this.entryFragmentManualTotals);
        sb.append(", entryFragmentManualTotalBodies=");
        sb.append(this.entryFragmentManualTotalBodies);
        sb.append(")");
        return sb.toString();
    }

    /**
     * For a result without region or score data. The five list fields get Kotlin's EmptyList,
     * minScore gets 0 and entryPeeledManualTotal gets null.
     */
    public PipelineResult(String lotteryMode, String ambiguousReason, String processedText, List integrityErrors, ArrayList stageLines, SegmentationScoreReport parityReport) {
        this(lotteryMode, ambiguousReason, EmptyList.INSTANCE, processedText, EmptyList.INSTANCE, EmptyList.INSTANCE, 0, integrityErrors, stageLines, parityReport, null, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }
}
