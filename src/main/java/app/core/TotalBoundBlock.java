/*
 * Pairs a BoundBlock with an optional manual total and its body text, and gives them value-based
 * equality, hashing and printing.
 */
package app.core;

public final class TotalBoundBlock {
   public final BoundBlock block;
   public final Integer manualTotal;
   /**
    * manualTotal and manualTotalBody may be null, and equals and hashCode accept that. block is
    * dereferenced by hashCode, so it must be set.
    */
   public final String manualTotalBody;

   public TotalBoundBlock(BoundBlock block, Integer manualTotal, String manualTotalBody) {
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      this.block = block;
      this.manualTotal = manualTotal;
      this.manualTotalBody = manualTotalBody;
   }

   public final Integer getManualTotal() {
      return this.manualTotal;
   }

   public final BoundBlock getBlock() {
      return this.block;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof TotalBoundBlock)) return false;
      final TotalBoundBlock totalBoundBlock = (TotalBoundBlock) other;
      if (!ObjectUtils.equal(this.block, totalBoundBlock.block)) return false;
      if (!ObjectUtils.equal(this.manualTotal, totalBoundBlock.manualTotal)) return false;
      if (!ObjectUtils.equal(this.manualTotalBody, totalBoundBlock.manualTotalBody)) return false;
      return true;
   }

   @Override
   public final int hashCode() {
      // Example: block hash 2, total 5 and a null body give (2*31 + 5) * 31 + 0 = 2077.
      int result = this.block.hashCode() * 31;
      Integer total = this.manualTotal;
      result = (result + (total == null ? 0 : total.hashCode())) * 31;
      String body = this.manualTotalBody;
      return result + (body != null ? body.hashCode() : 0);
   }

   public final String getManualTotalBody() {
      return this.manualTotalBody;
   }

   @Override
   public final String toString() {
      // The prefix is built up to "manualTotalBody=", and CommonUtils.appendTwo receives the body
      // and the closing parenthesis.
      return CommonUtils.appendTwo(new StringBuilder("TotalBoundBlock(block=").append(block).append(", manualTotal=")
              .append(manualTotal).append(", manualTotalBody="), manualTotalBody, ")");
   }
}
