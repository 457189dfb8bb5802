/*
 * Maps each BuildStatus to its IRetentionPolicy, wrapping HashMap with typed accessors that cast
 * results.
 */
package com.elrotix.core.build.collections;

import com.elrotix.core.build.IRetentionPolicy;
import com.elrotix.core.build.enums.BuildStatus;

import java.util.HashMap;

public class RetentionPolicyMap extends HashMap {
  public RetentionPolicyMap() {
    // Capacity 6 and load factor 1.0 match the six BuildStatus constants.
    super(6, ((float) 1.0));
  }

  public boolean containsStatus(final BuildStatus status) {
    return super.containsKey(status);
  }

  public IRetentionPolicy get(final BuildStatus status) {
    return (IRetentionPolicy) super.get(status);
  }

  public IRetentionPolicy put(final BuildStatus status, final IRetentionPolicy value) {
    return (IRetentionPolicy) super.put(status, value);
  }

  /**
   * Keyed by the policy's own status, so a later policy with the same status replaces and returns
   * the earlier one.
   */
  public IRetentionPolicy put(final IRetentionPolicy value) {
    return this.put(value.getBuildStatus(), value);
  }

  public IRetentionPolicy remove(final BuildStatus key) {
    return (IRetentionPolicy) super.remove(key);
  }

  public IRetentionPolicy[] toArray() {
    return (IRetentionPolicy[]) super.values().toArray(new IRetentionPolicy[super.values().size()]);
  }
}
