/*
 * Base for one external tool setting bound to a file extension: a command and an argument
 * template, stored in CorePreferences under <commandKey>,<extension> and
 * <argumentKey>,<extension>. Subclasses supply the key prefixes and an argument check. Static
 * helpers create subclass instances through reflection on the no-argument constructor, either to
 * read one extension's setting or to scan all keys for every configured extension. save and remove
 * write each change through to the backing store.
 */
package com.elrotix.core.prefs;

import com.elrotix.core.external.ExternalToolException;

import java.util.ArrayList;
import java.util.List;

public abstract class ExternalToolPreferences {

	public ExternalToolPreferences(String extension, String command, String arguments, CorePreferences preferences) throws ExternalToolException {
		this.extension = extension;
		this.command = command;
		this.arguments = arguments;
		this.preferences = preferences;
		// Runs last, after the fields are set, because subclass checks read getArguments(); a bad
		// template aborts construction with ExternalToolException.
		testArguments();
	}

	protected ExternalToolPreferences() {
	}

	protected abstract String getCommandKey();
	protected abstract String getArgumentKey();
	public	   abstract boolean testArguments() throws ExternalToolException;

	public String getExtension() {
		return extension;
	}

	public String getCommand() {
		return command;
	}

	public String getArguments() {
		return arguments;
	}

	protected static ExternalToolPreferences getConfiguration(CorePreferences prefs, String extension, boolean fallToDefault, Class toolClass) {
		ExternalToolPreferences result = loadConfiguration(prefs, extension, toolClass);
		// When the exact extension has no setting and fallToDefault is set, the "*" entry is
		// tried, except for extension "/", which never falls back.
		if (result == null && !extension.equals(("/")) && fallToDefault) {
			result = loadConfiguration(prefs, "*", toolClass);
		}
		return result;
	}

	private static ExternalToolPreferences loadConfiguration(CorePreferences prefs, String extension, Class toolClass) {
		String commandKey;
		String argumentKey;
		try {
			// A throwaway instance is needed only to read the key prefixes, since those getters
			// are instance methods; any reflection failure yields null.
			ExternalToolPreferences tool = (ExternalToolPreferences) toolClass.newInstance();
			commandKey = tool.getCommandKey();
			argumentKey = tool.getArgumentKey();
		} catch (Exception ex) {
			return null;
		}
		String command = prefs.getString(commandKey+ CorePreferenceConstants.KEY_SEPARATOR +extension);
		String arguments= prefs.getString(argumentKey+ CorePreferenceConstants.KEY_SEPARATOR +extension);

		// getString returns an empty string for absent keys, so both values must be stored and
		// non-empty; e.g. compareCommand,txt without compareArguments,txt gives null.
		if (command != null && command.length() != 0 && arguments != null && arguments.length() != 0) {
			ExternalToolPreferences tool;
			try {
				tool = (ExternalToolPreferences)toolClass.newInstance();
			} catch (Exception ex) {
				return null;
			}
			// Built through the no-argument constructor, so testArguments is not run on loaded
			// settings.
			tool.extension = extension;
			tool.command= command;
			tool.arguments= arguments;
			tool.preferences = prefs;
			return tool;
		}

		return null;
	}

	protected static List listConfiguration(CorePreferences prefs, Class toolClass) {
		List list = new ArrayList();
		ExternalToolPreferences toolI;
		String	  commandKey;
		String	  argumentKey;
		try {
			toolI= (ExternalToolPreferences) toolClass.newInstance();

			commandKey  = toolI.getCommandKey();
			argumentKey = toolI.getArgumentKey();
		} catch (Exception ex) {
			return list;
		}

		// Length of the prefix plus the separator, e.g. 15 for "compareCommand,", so substring(15)
		// of "compareCommand,txt" is "txt".
		int	 cmdLen= new String(commandKey+ CorePreferenceConstants.KEY_SEPARATOR).length();
		String[] keys= prefs.keys();
		int	 i;

		for (i=0;i < keys.length;i++) {
			if (keys[i].startsWith(commandKey+ CorePreferenceConstants.KEY_SEPARATOR)) {
				String command= prefs.getString(keys[i]);
				String ext	  = keys[i].substring(cmdLen);
				String argv	  = prefs.getString(argumentKey+ CorePreferenceConstants.KEY_SEPARATOR +ext);

				// An entry is kept only when both the extension and its argument template are
				// non-empty; the command value is not checked here.
				if (ext != null && ext.length() != 0 && argv != null && argv.length() != 0) {
					try {
						toolI = (ExternalToolPreferences)toolClass.newInstance();
					} catch (Exception ex) {
						continue;
					}
					toolI.extension= ext;
					toolI.command= command;
					toolI.arguments= argv;
					toolI.preferences = prefs;
					list.add(toolI);
				}
			}
		}

		return list;
	}

	public boolean save() {
		String commandKey = getCommandKey()+ CorePreferenceConstants.KEY_SEPARATOR +getExtension();
		String argumentKey= getArgumentKey()+ CorePreferenceConstants.KEY_SEPARATOR +getExtension();
		preferences.setString(commandKey,	command);
		preferences.setString(argumentKey,	arguments);
		// Returns false if writing the store throws, but the in-memory values have already been
		// updated.
		try {
			preferences.save();
		} catch (Exception ex) {
			return false;
		}
		return true;
	}

	public boolean remove() {
		String commandKey = getCommandKey()+ CorePreferenceConstants.KEY_SEPARATOR +getExtension();
		String argumentKey= getArgumentKey()+ CorePreferenceConstants.KEY_SEPARATOR +getExtension();
		preferences.remove(commandKey);
		preferences.remove(argumentKey);
		try {
			preferences.save();
		} catch (Exception ex) {
			return false;
		}
		return true;
	}

	private String extension;
	private String command;
	private String arguments;
	private CorePreferences preferences;

}
