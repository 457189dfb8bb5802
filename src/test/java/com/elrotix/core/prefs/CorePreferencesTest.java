/*
 * Checks that CorePreferences values and tool settings written by one instance are read by a
 * freshly loaded one, how a tool is chosen by file key with "*" as the fallback for files, and
 * that a template that is invalid for the tool kind is refused as soon as the preferences object
 * is built.
 */
package com.elrotix.core.prefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.elrotix.core.external.CompareTool;
import com.elrotix.core.external.ExternalToolException;
import com.elrotix.core.external.MergeTool;
import com.elrotix.core.external.ViewTool;
import com.elrotix.core.util.settings.SettingsDirs;

import org.junit.BeforeClass;
import org.junit.Test;

public class CorePreferencesTest {

    @BeforeClass
    public static void settingsInTempDir() throws Exception {
        // Runs once before any test, so every load and save below finds its settings directories
        // set up.
        SettingsDirs.init();
    }

    @Test
    public void preferenceSavedAndReadBack() throws Exception {
        CorePreferences prefs = new CorePreferences();
        prefs.load();
        prefs.setString("editor", "vi");
        prefs.setInt("width", 80);
        prefs.setBoolean("wrap", true);
        prefs.save();

        // A second instance loads from storage, which proves the values were saved and not just
        // held in memory.
        CorePreferences again = new CorePreferences();
        again.load();
        assertEquals("vi", again.getString("editor"));
        assertEquals(80, again.getInt("width"));
        assertEquals(true, again.getBoolean("wrap"));
        // A key that was never set reads as an empty string, not as null.
        assertEquals("", again.getString("missing"));
    }

    @Test
    public void toolsAreFoundByFileKeyWithTheDefaultAsFallback() throws Exception {
        CorePreferences prefs = new CorePreferences();
        prefs.load();
        // "*" is the merge default for any file; compare is set only for "txt" and view only for
        // "/", the directory key.
        new MergeToolPreferences("*", "merge", "%1 %2 %3 -o %4", prefs).save();
        new CompareToolPreferences("txt", "diff", "-u %1 %2", prefs).save();
        new ViewToolPreferences("/", "browse", "%1", prefs).save();

        CorePreferences again = new CorePreferences();
        again.load();
        // No merge tool is set for "java", so lookup falls back to the "*" entry.
        MergeTool merge = MergeTool.getMergeTool("src/a.java", again);
        assertArrayEquals(new String[] { "merge", "m", "t", "b", "-o", "out" }, merge.getArguments("m", "t", "b", "out"));
        CompareTool compare = CompareTool.getCompareTool("notes.txt", again);
        assertArrayEquals(new String[] { "diff", "-u", "x", "y" }, compare.getArguments("x", "y"));
        // Neither "doc" nor "*" has a compare tool set, so there is no fallback and the result is
        // null.
        assertNull(CompareTool.getCompareTool("notes.doc", again));
        // "/" (directories) has no fallback to "*", and files do not use the "/" tool.
        assertNull(MergeTool.getMergeTool("src/", again));
        // The "/" view tool is listed only when the flag is true, and without the flag nothing is
        // listed.
        assertEquals(1, ViewToolPreferences.listConfigurations(again, true).length);
        assertEquals(0, ViewToolPreferences.listConfigurations(again).length);
        assertNull(ViewTool.getViewTool("a.txt", again));
    }

    @Test
    public void badArgumentTemplateRefused() throws Exception {
        CorePreferences prefs = new CorePreferences();
        try {
            // %3 is a merge parameter, not a compare one, so the constructor refuses the template
            // before anything is saved.
            new CompareToolPreferences("txt", "diff", "%1 %3", prefs);
            fail();
        } catch (ExternalToolException e) {
        }
        try {
            // An opening quote with no closing quote makes the template invalid.
            new ViewToolPreferences("txt", "less", "\"%1", prefs);
            fail();
        } catch (ExternalToolException e) {
        }
    }
}
