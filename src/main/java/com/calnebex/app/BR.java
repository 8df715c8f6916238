/*
 * Holds one public static final int constant, _all, whose value is zero.
 */
package com.calnebex.app;

public class BR {
  public static final int _all = 0;
}
