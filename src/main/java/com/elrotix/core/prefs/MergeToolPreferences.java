/*
 * Merge-tool form of ExternalToolPreferences that uses the mergeCommand and mergeArguments key
 * prefixes. It wraps the base lookup and listing helpers so they return typed results, and it
 * lists every configured extension without filtering.
 */
package com.elrotix.core.prefs;

import com.elrotix.core.external.ExternalToolException;
import com.elrotix.core.external.MergeTool;

import java.util.List;

public class MergeToolPreferences extends ExternalToolPreferences {

	public MergeToolPreferences(String extension, String command, String arguments, CorePreferences preferences) throws ExternalToolException { 
		super(extension, command, arguments, preferences); 
	}

	protected MergeToolPreferences() {
	}

	protected String getCommandKey() {
		return CorePreferenceConstants.MERGE_COMMAND;
	}
	protected String getArgumentKey() {
		return CorePreferenceConstants.MERGE_ARGUMENTS;
	}
	/**
	 * Expands the template against a MergeTool with four sample names (original, modified, base,
	 * merged); any ExternalToolException propagates, otherwise the result is true.
	 */
	public boolean testArguments() throws ExternalToolException {
		MergeTool tool = new MergeTool("/bin/false", getArguments());
		tool.getArguments("original", "modified", "base", "merged");
		return true;
	}

	public static MergeToolPreferences getConfiguration(CorePreferences prefs, String extension) {
		return getConfiguration(prefs, extension, false);
	}

	public static MergeToolPreferences getConfiguration(CorePreferences prefs, String extension, boolean fallToDefault) {
		MergeToolPreferences tool;
		tool = (MergeToolPreferences) getConfiguration(prefs, extension, fallToDefault, MergeToolPreferences.class);
		return tool;
	}

	public static MergeToolPreferences[] listConfigurations(CorePreferences prefs) {
		// Unlike the compare and view lists, this list keeps the "/" entry.
		List	 listI= listConfiguration(prefs, MergeToolPreferences.class);
		MergeToolPreferences[] result= new MergeToolPreferences[listI.size()];
		return (MergeToolPreferences[])listI.toArray(result);
	}

}
