/*
 * View-tool form of ExternalToolPreferences, keyed by viewerCommand and viewerArguments. It checks
 * templates against a ViewTool given one sample file name and returns typed lookups and lists.
 * Lists hide the entry for extension "/" unless show_all is true.
 */
package com.elrotix.core.prefs;

import com.elrotix.core.external.ExternalToolException;
import com.elrotix.core.external.ViewTool;

import java.util.Iterator;
import java.util.List;

public class ViewToolPreferences extends ExternalToolPreferences {

	public ViewToolPreferences(String extension, String command, String arguments, CorePreferences preferences) throws ExternalToolException {
		super(extension, command, arguments, preferences);
	}

	protected ViewToolPreferences() {
	}

	protected String getCommandKey() {
		return CorePreferenceConstants.VIEW_COMMAND;
	}

	protected String getArgumentKey() {
		return CorePreferenceConstants.VIEW_ARGUMENTS;
	}

	/**
	 * Expands the template with a single sample file name; an ExternalToolException thrown while
	 * building or expanding reaches the caller, otherwise the result is true.
	 */
	public boolean testArguments() throws ExternalToolException {
		ViewTool tool = new ViewTool("/bin/false", getArguments());
		tool.getArguments("filename");
		return true;
	}

	public static ViewToolPreferences getConfiguration(CorePreferences prefs, String extension) {
		return getConfiguration(prefs, extension, false);
	}

	public static ViewToolPreferences getConfiguration(CorePreferences prefs, String extension, boolean fall_to_default) {
		ViewToolPreferences tool;
		tool = (ViewToolPreferences) getConfiguration(prefs, extension, fall_to_default, ViewToolPreferences.class);
		return tool;
	}

	public static ViewToolPreferences[] listConfigurations(CorePreferences prefs) {
		return listConfigurations(prefs, false);
	}

	public static ViewToolPreferences[] listConfigurations(CorePreferences prefs, boolean show_all) {
		ViewToolPreferences tool;
		List list= listConfiguration(prefs, ViewToolPreferences.class);
		if (!show_all) {
			for (Iterator i= list.iterator(); i.hasNext(); ) {
				tool = (ViewToolPreferences) i.next();
				// At most one "/" entry is removed, because the loop breaks after the first match.
				if (tool.getExtension().equals("/")) {
					i.remove();
					break;
				}
			}
		}
		// Sized from the filtered list, so toArray fills this array in place.
		ViewToolPreferences[] result= new ViewToolPreferences[list.size()];
		return (ViewToolPreferences[])list.toArray(result);
	}

}
