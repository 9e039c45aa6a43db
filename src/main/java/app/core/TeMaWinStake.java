/*
 * Holds a ball number and a yuan total as a value object, with equality and hashing on both ints.
 */
package app.core;

public final class TeMaWinStake {
   public final int ballNumber;
   public final int totalYuan;

   public TeMaWinStake(int ballNumber, int totalYuan) {
      this.ballNumber = ballNumber;
      this.totalYuan = totalYuan;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TeMaWinStake)) {
         return false;
      }
      TeMaWinStake stake = (TeMaWinStake)other;
      if (this.ballNumber != stake.ballNumber) {
         return false;
      }
      return this.totalYuan == stake.totalYuan;
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the value itself, so ball 7 and total 100 hash to 7 * 31 + 100 =
      // 317.
      int hash = Integer.hashCode(this.ballNumber) * 31;
      return Integer.hashCode(this.totalYuan) + hash;
   }

   @Override
   public final String toString() {
      return "TeMaWinStake(ballNumber=" + this.ballNumber + ", totalYuan=" + this.totalYuan + ")";
   }
}
