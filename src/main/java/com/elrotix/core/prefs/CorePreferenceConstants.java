/*
 * Preference key names for the compare, merge and viewer tools; ExternalToolPreferences joins a
 * command or arguments key to an extension with KEY_SEPARATOR, e.g. "mergeCommand,txt".
 */
package com.elrotix.core.prefs;

public class CorePreferenceConstants
{
	public static final String KEY_SEPARATOR = ",";

	// compare
	public static final String COMPARE_EXTERNAL = "compareExternal";
	public static final String COMPARE_COMMAND = "compareCommand";
	public static final String COMPARE_ARGUMENTS = "compareArguments";

	// merge
	public static final String MERGE_EXTERNAL = "mergeExternal";
	public static final String MERGE_COMMAND = "mergeCommand";
	public static final String MERGE_ARGUMENTS = "mergeArguments";

	// viewer
	public static final String VIEW_EXTERNAL = "viewerExternal";
	public static final String VIEW_COMMAND = "viewerCommand";
	public static final String VIEW_ARGUMENTS = "viewerArguments";
}
