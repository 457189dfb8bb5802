/*
 * Wraps a SOAP Failure and turns it into text for the user. getFormattedMessage returns the server
 * message unchanged when the failure carries no warnings. Otherwise it builds a heading from the
 * failing item, followed by one indented line per warning. Each line is worded by warning type,
 * and workspace names come from describeWorkspace.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Failure;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Warning;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WarningType;
import com.elrotix.core.util.UserNameUtil;
import com.elrotix.core.vc.specs.AWorkspaceSpec;

/**
 * A VC SOAP Value Object class wrapping a failure
 * originating from a VC Server request
 */
public class AFailure {

	private final Failure failure;
	/**
	 * Read once per class from the platform, so multi-line messages use the host's line ending.
	 */
	private static final String lineSeparator = System.getProperty("line.separator");


	public AFailure(Failure failure) {
		this.failure = failure;
	}

	public Failure getFailure() {
		return this.failure;
	}
	
	public String getFormattedMessage() {
		
		StringBuffer buffer;
		Warning[] warnings;
		// The separator goes before every warning line except the first, so two warnings give
		// heading, first line, separator, second line, with no trailing separator.
		boolean showingFirstLine = true;
		// A null warning array and an empty one are handled alike and give the plain server
		// message.
		if (failure.getWarnings() == null || failure.getWarnings().length == 0) {
			return failure.getMessage();
		}
		else{
			buffer = new StringBuffer(failure.getItem() + ":" + lineSeparator);
			warnings = failure.getWarnings();
				for (int i = 0; i < warnings.length; i++) {
					if (showingFirstLine) {
						showingFirstLine = false;
					}else{
						buffer.append(lineSeparator);
						}
					// equals is called on the constant, so a warning whose type is null matches
					// neither test and falls through to the last branch.
					if (WarningType.NamespacePendingChangeWarning.equals(warnings[i].getWrn())) {
						buffer.append("   ");
						// Only pending-change warnings name the conflicting item (getCpp) before
						// the change type and workspace; the last branch gives just the change
						// type and workspace.
						buffer.append(warnings[i].getCpp() + " opened for " + AChangeType.fromExternalValue(warnings[i].getChg()).toUIString() + " in " + describeWorkspace(warnings[i]));
					}
					else if (WarningType.StaleVersionWarning.equals(warnings[i].getWrn())) {
						buffer.append("   ");
						buffer.append("newer version exists in source control");
					}else{
						buffer.append("   ");
						buffer.append("opened for " + AChangeType.fromExternalValue(warnings[i].getChg()).toUIString() + " in " + describeWorkspace(warnings[i]));
					}
				}
			return buffer.toString();
		}
	}

	private String describeWorkspace(Warning warning) {
		// The user name is passed through UserNameUtil.makeRelative with a null second argument,
		// then parsed with the workspace name into an AWorkspaceSpec, whose toString is the text
		// shown.
		String ownerDisplayName = UserNameUtil.makeRelative(warning.getUser(), null);
		AWorkspaceSpec workspaceSpec = AWorkspaceSpec.parse(warning.getWs(), ownerDisplayName);
		return workspaceSpec.toString();
	}
}
