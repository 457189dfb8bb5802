package com.elrotix.core.util;

import com.cdesg.util.Check;
import com.cdesg.util.FileHelpers;
import com.cdesg.util.GUIDGen;
import com.elrotix.core.ShutdownManager;
import com.elrotix.core.events.ShutdownEventListener;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Broker that lets multiple consumers reserve temp storage during runtime and have the files removed when the application is
 * shutdown.
 */
public final class TempStorageBroker implements ShutdownEventListener {

	private static final Log log = LogFactory.getLog(TempStorageBroker.class);

	/**
	 * Created lazily and guarded by the synchronized getInstance.
	 */
	private static TempStorageBroker instance;

	/**
	 * The default extension used when one is not specified for a temp file.
	 */
	public static final String DEFAULT_EXTENSION = "tmp";

	/**
	 * Registration order counter; it starts at 0 and is read only through the synchronized
	 * nextSequence.
	 */
	private long counter;
	private String tempDirectoryPath;
	/**
	 * Maps path to TempItem. Keys are lowercased when the file system ignores case, and every
	 * access locks this map. Registering a path again replaces its entry and sequence.
	 */
	private Map registeredItems;

	private TempStorageBroker()
	{
		super();

		this.counter = 0;
		this.registeredItems = new HashMap();

		// let the shutdown manager notify us when it is time to cleanup
		ShutdownManager.getInstance().addShutdownEventListener(this, ShutdownManager.Priority.LATE);
	}

	/**
	 * Returns a singleton instance of this broker.
	 *
	 * @return a singleton instance of this broker
	 */
	public static synchronized TempStorageBroker getInstance()
	{
		if (instance == null) {
			instance = new TempStorageBroker();
		}
		return instance;
	}

	/**
	 * Called when the application is being shutdown. Deletes all registered temp items.
	 */
	public void onShutdown()
	{
		this.cleanUpAllItems();
	}

	/**
	 * Returns an ordered number to mark something in the timeline.
	 *
	 * @return an ordered number to mark something in the timeline.
	 */
	private synchronized long nextSequence()
	{
		// Post-increment, so the first item gets 0. Synchronized so concurrent registrations get
		// distinct numbers.
		return counter++;
	}

	/**
	 * Creates a temporary file in a new temporary directory and returns its path name (along with registering it for cleanup).
	 *
	 * @return the full path of the temporary file created
	 *
	 * @throws IOException
	 */
	public String getTempFile() throws IOException
	{
		return getTempFile(null);
	}

	/**
	 * Get a temporary file with the given extension in a new temporary directory.
	 *
	 * @param extension
	 *            the extension to add to the temporary file name
	 *
	 * @return the temporary file created
	 *
	 * @throws IOException
	 */
	public String getTempFile(String extension) throws IOException
	{
		return getTempFile(null, extension);
	}

	/**
	 * Get a temporary file in the given directory.
	 *
	 * @param tempDirPath
	 *            the directory to create the file in (a new temporary directory if null)
	 * @param extension
	 *            the extension to add to the temporary file name
	 *
	 * @return the temporary file created
	 *
	 * @throws IOException
	 */
	public String getTempFile(String tempDirPath, String extension) throws IOException
	{
		// A null or empty extension becomes "tmp", giving names like "elrotix<random>.tmp".
		if (extension == null || extension.length() == 0) {
			extension = DEFAULT_EXTENSION;
		}

		if (tempDirPath == null) {
			// With no directory given, every call creates and registers a new directory, so both
			// the directory and the file are deleted at cleanup.
			tempDirPath = createTempDirectory();
		}

		// create a temporary file in the given directory
		File f = File.createTempFile("elrotix", "." + extension, new File(tempDirPath));

		// register the item with the broker for deletion during shutdown
		String tempPath = f.getAbsolutePath();
		registerItem(tempPath, true);

		return tempPath;
	}

	/**
	 * Creates a temporary directory within the system's temporary directory.
	 *
	 * @return the full path of the temporary directory created
	 *
	 * @throws IOException
	 */
	public String getTempDirectory() throws IOException
	{
		// The new directory is already registered for deletion at shutdown.
		return createTempDirectory();
	}

	/**
	 * Deregisters a given item from auto-deletion.
	 *
	 * @param path
	 *            the path of the item to deregister
	 */
	public void forgetItem(String path)
	{
		Check.notNull(path, "path");

		// registered paths are lower case on case-insensitive file systems
		if (FileHelpers.doesFileSystemIgnoreCase()) {
			path = path.toLowerCase();
		}

		// remove the item from the registered item map
		synchronized (registeredItems) {
			registeredItems.remove(path);
		}

		log.info("forgot registered path " + path);
	}

	/**
	 * Creates a temporary directory within the system's temporary directory.
	 *
	 * @return the name of the temporary directory created
	 */
	private String createTempDirectory()
	{
		// get the system temporary directory path
		String tempDir = getSystemTempDirectory();
		// Guarantees exactly one separator between the temp root and the new directory name.
		if (!tempDir.endsWith(File.separator)) {
			tempDir += File.separator;
		}

		String tempDirPath = tempDir + GUIDGen.generateGUID();
		File tempDirFile = new File(tempDirPath);
		tempDirFile.mkdirs();

		// add this directory to the registered items map
		registerItem(tempDirPath, false);

		return tempDirPath;
	}

	/**
	 * Returns the system property path of the system temporary directory.
	 *
	 * @return the system property path of the system temporary directory
	 */
	private synchronized String getSystemTempDirectory()
	{
		// if the temp directory path is not initialized
		if (tempDirectoryPath == null) {
			// get the temp directory path from the system property
			tempDirectoryPath = System.getProperty("java.io.tmpdir");
		}
		return tempDirectoryPath;
	}

	/**
	 * Registers a temp item for deletion.
	 *
	 * @param path
	 *            the path of the item to register
	 * @param isFile
	 *            if the item is a file (false implies its a directory)
	 */
	private void registerItem(String path, boolean isFile)
	{
		Check.notNull(path, "path");

		synchronized (registeredItems) {
			// use lower case paths on case-insensitive file systems
			if (FileHelpers.doesFileSystemIgnoreCase()) {
				// The stored TempItem also gets the lowercased path, so deletion uses it; on a
				// case-insensitive file system it still names the same item.
				path = path.toLowerCase();
			}

			registeredItems.put(path, new TempItem(path, isFile, nextSequence()));
		}

		log.info("registered " + (isFile ? "file" : "directory") + " " + path + " for deletion");
	}

	/**
	 * Cleans up all the temporary items found in the registered items map.
	 */
	public void cleanUpAllItems()
	{
		synchronized (registeredItems) {
			// get a collection of all items to clean up
			TempItem[] itemArray = (TempItem[]) registeredItems.values().toArray(new TempItem[0]);

			// sort the tem items by sequence
			Arrays.sort(itemArray);

			// With nothing registered, return without clearing.
			if (itemArray == null || itemArray.length == 0) {
				return;
			}

			// loop through all items in registration order
			for (int i = 0; i < itemArray.length; i++) {
				deleteItem(itemArray[i]);
			}

			// now wipe out all the items
			registeredItems.clear();
		}
	}

	/**
	 * Cleans up only the temporary item found in the registered items map.
	 * 
	 * @param path
	 *            the path of the temp item to delete
	 */
	public void cleanUpItem(String path)
	{
		Check.notNull(path, "path");

		// registered paths are lower case on case-insensitive file systems
		if (FileHelpers.doesFileSystemIgnoreCase()) {
			path = path.toLowerCase();
		}

		synchronized (registeredItems) {
			// check to see if there is an item to delete
			TempItem itemToDelete = (TempItem) registeredItems.get(path);
			// An unknown or already cleaned path is a no-op.
			if (itemToDelete == null) {
				// nothing to delete
				return;
			}

			// delete the given item
			deleteItem(itemToDelete);

			// remove item from registered items
			registeredItems.remove(path);
		}
	}

	/**
	 * Deletes the given temp item. If item is a directory, delete all of its contents recursively.
	 *
	 * @param item
	 *            the temp item to delete
	 */
	private void deleteItem(TempItem item)
	{
		Check.notNull(item, "item");

		File tempItem = new File(item.getPath());

		// Both branches delete the same way; isFile only changes the log message.
		if (item.isFile()) {
			log.info("deleting file " + tempItem.getAbsolutePath());
			this.deleteRecursively(tempItem);

		} else {
			log.info("deleting directory " + tempItem.getAbsolutePath() + " recursively");
			this.deleteRecursively(tempItem);
		}
	}

	/**
	 * Deletes a file, or a directory and its contents recursively.
	 *
	 * @param file
	 *            the file or directory to delete
	 */
	private void deleteRecursively(File file)
	{
		if (file == null) {
			return;
		}

		File[] tempItemChildren = file.listFiles();
		// listFiles gives null for a plain file, a missing path or an unreadable directory; all of
		// these get a single delete attempt.
		if (tempItemChildren == null) {
			// just delete the file
			if (!file.delete()) {
				log.warn("could not delete file " + file.getAbsolutePath());
			}
		} else {
			// iterate through all the children and delete them first
			for (int i = 0; i < tempItemChildren.length; i++) {
				// delete all the children in the temp item
				deleteRecursively(tempItemChildren[i]);
			}

			// delete the empty temp item
			if (!file.delete()) {
				log.warn("could not delete directory " + file.getAbsolutePath());
			}
		}
	}

	/**
	 * A data object that keeps track of when a temporary item was registered with the broker.
	 */
	private static class TempItem implements Comparable {

		private final String path;
		private final boolean isFile;
		private final long sequence;

		/**
		 * Creates a new instance for the given temp file item.
		 *
		 * @param path
		 *            the path of the temporary file
		 * @param isFile
		 *            if the temporary item is a file (false implies it's a directory)
		 * @param sequence
		 *            an increasing sequence number indicating when the item was registered
		 */
		public TempItem(String path, boolean isFile, long sequence)
		{
			Check.notNull(path, "path");

			this.path = path;
			this.isFile = isFile;
			this.sequence = sequence;
		}

		/**
		 * Returns the path of the temporary item.
		 * 
		 * @return the path of the temporary item
		 */
		public String getPath()
		{
			return path;
		}

		/**
		 * Gets whether the item is a file (as opposed to a directory).
		 *
		 * @return true if the item is a file
		 */
		public boolean isFile()
		{
			return isFile;
		}

		/**
		 * Compares the sequence values of two temp items. See java.lang.Comparable.compareTo() for details.
		 *
		 * @param object
		 *            the object to compare this instance with
		 *
		 * @return a negative integer if this instance is less than the given object; 0 if this instance is equal to the given object; or
		 *         a positive integer if this instance is greater than the given object.
		 */
		public int compareTo(Object object)
		{
			// A non-TempItem argument throws ClassCastException.
			TempItem other = (TempItem) object;
			// Compares explicitly instead of subtracting, because casting the long difference to
			// int could overflow and flip the sign.
			return sequence < other.sequence ? -1 : (sequence > other.sequence ? 1 : 0);
		}
	}
}
