/*
 * Work item exception for a rule state that has no handling; the message quotes the state and the
 * rule's version.
 */
package unnamed;

import com.elrotix.core.WorkItemException;

public class UnhandledRuleStateException extends WorkItemException {
	private FieldRecord rule;

	public UnhandledRuleStateException (
			FieldRecord rule, String unknownState ) {
		super( "unhandled rule state \"" + unknownState + "\" " +
				"(rule " + rule.getVersion() + ")" );
		
		this.rule = rule;
	}
}
