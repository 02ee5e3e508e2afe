/*
 * Buckets a raise count: under 3 is FEW, so 2 is FEW and 3 is MANY.
 */
package com.quanetor.danhbai.poker;

public enum ContextRaises {

  FEW, MANY;

  public static ContextRaises valueFor(long numberOfRaises) {
    return numberOfRaises < 3 ? FEW : MANY;
  }

}
