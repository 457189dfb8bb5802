/*
 * Adapts the web service RetentionPolicy to IRetentionPolicy and reads and writes status and
 * keep-count on it directly. One constructor builds a new policy from a status and a count and
 * records the parent definition. The other wraps an existing policy and leaves the definition
 * null.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.RetentionPolicy;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IRetentionPolicy;
import com.elrotix.core.build.enums.BuildStatus;

public class RetentionPolicyImpl implements IRetentionPolicy {
  /**
   * Parent build definition.
   */
  private IBuildDefinition buildDefinition;

  private final RetentionPolicy policy;

  public RetentionPolicyImpl(final IBuildDefinition buildDefinition,
		  final BuildStatus buildStatus, final int numberToKeep) {
    this.buildDefinition = buildDefinition;

    this.policy = new RetentionPolicy();
    // Stored as int flags; getBuildStatus rebuilds a new BuildStatus from them on each call.
    this.policy.setBuildStatus(buildStatus.toIntFlags());
    this.policy.setNumberToKeep(numberToKeep);
  }

  /**
   * Wraps an existing retention policy.
   *
   * @param policy
   */
  public RetentionPolicyImpl(final RetentionPolicy policy){
	  this.policy = policy;
  }
  /**
   * Null for an object built through the wrapping constructor.
   */
  public IBuildDefinition getBuildDefinition() {
    return this.buildDefinition;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.elrotix.core.build.IRetentionPolicy#getBuildStatus()
   */
  public BuildStatus getBuildStatus() {
    return new BuildStatus(this.policy.getBuildStatus());
  }

  /*
   * (non-Javadoc)
   *
   * @see com.elrotix.core.build.IRetentionPolicy#getNumberToKeep()
   */
  public int getNumberToKeep() {
    return this.policy.getNumberToKeep();
  }

  /*
   * (non-Javadoc)
   *
   * @see com.elrotix.core.build.IRetentionPolicy#setNumberToKeep(int)
   */
  public void setNumberToKeep(final int value) {
    this.policy.setNumberToKeep(value);
  }

}
