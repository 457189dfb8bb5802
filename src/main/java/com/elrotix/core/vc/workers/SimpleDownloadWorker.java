/*
 * Downloads one version-control item to a local path, or creates a local folder when the item is a
 * folder, and reports the outcome as a status object instead of throwing. The constructor stores
 * the paths and item type. call() first checks the user cancellation monitor. It then either
 * creates the folder tree, or creates the file's parent directories and hands the transfer to the
 * inherited download method. Any Throwable maps to ERROR, a CancelException from the download maps
 * to CANCELED, and otherwise the result is NORMAL.
 */
package com.elrotix.core.vc.workers;

import com.cdesg.util.Check;
import com.cdesg.util.tasks.TaskMonitor;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;
import com.elrotix.core.CancelException;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.vc.events.EventSource;
import com.elrotix.core.vc.specs.ADownloadSpec;

import java.io.File;

public class SimpleDownloadWorker extends AbstractDownloadWorker {
	
	/**
	 * Read only for non-folder items, which is why only localPath and itemType are checked for
	 * null.
	 */
	private final String serverPath;
	private final String localPath;
	private final ItemType itemType;

	public SimpleDownloadWorker(EventSource source, TaskMonitor userCancellationMonitor, VersionControlClient client, String serverPath, String localPath, ItemType itemType) {
		super(source, userCancellationMonitor, client);
		Check.notNull(localPath, "localPath");
		Check.notNull(itemType, "itemType");
		this.serverPath = serverPath;
		this.localPath = localPath;
		this.itemType = itemType;
	}

	public Object call() throws Exception {

		try {
			if (getUserCancellationMonitor().isCanceled()) {
				return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.CANCELED);
			}

			if (itemType == ItemType.Folder) {
				// mkdirs also creates missing ancestors. Its false result for an already existing
				// folder is ignored, so that case still ends NORMAL.
				new File(localPath).mkdirs();
			}

			else {
				// prepare (create) parent path, but not the file path itself
				File localFile = new File(localPath);

				File parent = localFile.getParentFile();
				if (!parent.exists()) {
					parent.mkdirs();
				}

				// download the item to the local path
				try {
					download(new ADownloadSpec(serverPath), localPath, true);
				} catch (CancelException e) {
					return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.CANCELED);
				}
			}

		} catch (Throwable e) {
			return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.ERROR);
		}

		return new EngineWorkerStatus(this, EngineWorkerStatus.FinalState.NORMAL);
	}

}
