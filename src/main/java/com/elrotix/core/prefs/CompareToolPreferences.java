/*
 * Compare-tool form of the per-extension external tool settings. It gives ExternalToolPreferences
 * the compareCommand and compareArguments key prefixes and checks argument templates against a
 * CompareTool with two sample names. It also wraps the base lookup and listing helpers so they
 * return typed results. Lists leave out the entry whose extension is "/" unless show_all is set.
 */
package com.elrotix.core.prefs;

import com.elrotix.core.external.CompareTool;
import com.elrotix.core.external.ExternalToolException;

import java.util.Iterator;
import java.util.List;

public class CompareToolPreferences extends ExternalToolPreferences {
	public CompareToolPreferences(String extension, String command, String arguments, CorePreferences preferences) throws ExternalToolException {
		super(extension, command, arguments, preferences); 
	}

	protected CompareToolPreferences() {
	}
    
	protected String getCommandKey() {
		return CorePreferenceConstants.COMPARE_COMMAND;
	}

	protected String getArgumentKey() {
		return CorePreferenceConstants.COMPARE_ARGUMENTS;
	}

	/**
	 * Builds a CompareTool with a fixed command and expands the arguments with two sample names;
	 * an ExternalToolException from either call reaches the caller, otherwise the result is true.
	 */
	public boolean testArguments() throws ExternalToolException {
		CompareTool tool = new CompareTool("/bin/false", getArguments());
		tool.getArguments("original", "modified");
		return true;
	}

	public static CompareToolPreferences getConfiguration(CorePreferences prefs, String extension) {
		return getConfiguration(prefs, extension, false);
	}

	public static CompareToolPreferences getConfiguration(CorePreferences prefs, String extension, boolean fall_to_default) {
		CompareToolPreferences tool;
		tool = (CompareToolPreferences) getConfiguration(prefs, extension, fall_to_default, CompareToolPreferences.class);
		return tool;
	}

	public static CompareToolPreferences[] listConfigurations(CorePreferences prefs) {
		return listConfigurations(prefs, false);
	}

	public static CompareToolPreferences[] listConfigurations(CorePreferences prefs, boolean show_all) {
		CompareToolPreferences tool;
		List tools = listConfiguration(prefs, CompareToolPreferences.class);
		if (!show_all) {
			for (Iterator i = tools.iterator(); i.hasNext(); ) {
				tool = (CompareToolPreferences) i.next();
				// Only the first entry with extension "/" is dropped, because the loop stops after
				// removing it.
				if (tool.getExtension().equals("/")) { 
					i.remove();
					break; 
				}
			}
		}
		CompareToolPreferences[] result = new CompareToolPreferences[tools.size()];
		result = (CompareToolPreferences[]) tools.toArray(result);
		return result;
	}

}
