package com.velnotra.saltlakecomiccon;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name string, built from the application id, for the C2D_MESSAGE permission.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.CelebrityFanFest.app.permission.C2D_MESSAGE";
  }
}
