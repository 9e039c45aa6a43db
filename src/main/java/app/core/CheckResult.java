/*
 * Three-valued check outcome: success, failure or precheck.
 */
package app.core;

public enum CheckResult {
   SUCCESS,
   FAILURE,
   PRECHECK;

   CheckResult() {
   }
}
