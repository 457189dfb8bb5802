package com.elrotix.core.vc;

import com.cdesg.util.Check;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.VersionControlException;
import com.elrotix.core.vc.events.EventSource;
import com.elrotix.core.vc.soapextensions.AWorkspace;

import java.io.File;
import java.util.ArrayList;

/**
 * Helper class to expand file paths.
 *
 */
public final class FilePathExpander {

    /**
     * Expands a set of paths into a list of canonical local paths.
     *
     * @param paths the paths to expand
     * @param recurse whether or not to expand directories recursively
     * @param includeDirectories whether or not to include directories in the result list
     */
    public static String[] expandPaths
            (VersionControlClient client, AWorkspace workspace,
             String[] paths, boolean recurse,
             boolean includeDirectories) {
        // Unmapped or missing paths are reported as non-fatal error events and skipped; nothing is
        // thrown for them.
        Check.notNull(client, "client");
        Check.notNull(workspace, "workspace");
        Check.notNull(paths, "paths");

        ArrayList<String> outputList = new ArrayList<String>();
        // Output follows input order, depth-first within directories. Duplicates are kept, so an
        // overlapping path given twice appears twice.
        for (int c = 0; c < paths.length; c++) {
            expandInto(client, workspace, paths[c], includeDirectories, recurse, outputList);
        }
        return outputList.toArray(new String[0]);
    }

    /*
     * Given a path, puts it onto the target list.  If the path is a directory,
     * then the contents of the directory are added too (if requested).
     */
    private static void expandInto(VersionControlClient client, AWorkspace workspace,
                                   String path,
                                   boolean includeDirectories, boolean recurse,
                                   ArrayList targetList) {
        Check.notNull(client, "client");
        // An empty path fails here, before any event is fired.
        Check.notNullOrEmpty(path, "path");

        // 1. Canonicalize the path.
        String canonPath = LocalPath.canonicalize(path);

        // 2. Make sure that we are inside a mapped folder
        try {
            // A path under a cloaked folder counts as unmapped and is reported the same way.
            if (!workspace.isLocalPathMapped(canonPath)) {
                client.getEventEngine().fireNonFatalError(
                        EventSource.newFromHere(), workspace,
                        new Exception("Path " + canonPath
                                + " is not inside any non-cloaked working folder."));
                return;
            }
        } catch (VersionControlException e) {
            // A failure of the mapping check is also turned into a non-fatal event, and that path
            // is skipped.
            client.getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), workspace,
                    new Exception("An error occured accessing " + canonPath + ": "
                                                  + e.getMessage()));
            return;
        }

        // 3. Make sure file exists
        File file = new File(canonPath);
        if (!file.exists()) {
            client.getEventEngine().fireNonFatalError(
                    EventSource.newFromHere(), workspace,
                    new Exception("Path " + canonPath + " does not exist."));
            return;
        }

        // Example: with recurse and includeDirectories both false, a directory contributes
        // nothing.
        if (file.isDirectory()) {
            if (includeDirectories) {
                // Directories are added by absolute path, while files are added by their canonical
                // path.
                targetList.add(file.getAbsolutePath());
            }
            if (recurse) {
                String[] subFiles = file.list();
                if (subFiles == null) {
                    client.getEventEngine().fireNonFatalError(
                            EventSource.newFromHere(), workspace,
                            new Exception("Path " + canonPath + " could not be read."));
                    return;
                }
                for (int c = 0; c < subFiles.length; c++) {
                    // Each child goes through the same canonicalize, mapping and existence checks,
                    // so a cloaked subfolder is reported and skipped.
                    expandInto(client, workspace, canonPath + File.separator
                            + subFiles[c],
                            includeDirectories, recurse, targetList);
                }
            }
        } else {
            targetList.add(canonPath);
        }
    }
}
