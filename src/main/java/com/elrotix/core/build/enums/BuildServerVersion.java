/*
 * A closed set of two build server versions, V1 and V2, each holding its int; callers compare them
 * with equals or test with isV1.
 */
package com.elrotix.core.build.enums;

/**
 * The version of the build server: V1 keeps builds in the build store and build types in version
 * control, V2 has the build service. The constructor is private, so V1 and V2 are the only
 * instances.
 */
public class BuildServerVersion {

  public static final BuildServerVersion V1 = new BuildServerVersion(1);
  public static final BuildServerVersion V2 = new BuildServerVersion(2);

  /**
   * The constructor always overwrites the -1, so a live instance holds 1 or 2.
   */
  private int value = -1;

  private BuildServerVersion(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public boolean isV1() {
    return this.equals(V1);
  }

  /**
   * Equality compares only the int value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof BuildServerVersion)) {
      return false;
    }
    return this.value == ((BuildServerVersion) o).getValue();
  }

  @Override
  public int hashCode() {
    // Returns the int itself, so V1 hashes to 1 and equal versions hash alike.
    return value;
  }

  @Override
  public String toString() {
    return "V" + value;
  }
}
