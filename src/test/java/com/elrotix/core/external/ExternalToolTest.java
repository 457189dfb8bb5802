/*
 * Checks how merge and compare tools expand a %n argument template into an argument array, which
 * templates are refused, the default arguments used when no template is given, and the key that
 * getFileKey derives from a path to pick a tool.
 */
package com.elrotix.core.external;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;

public class ExternalToolTest {

    @Test
    public void mergeCommandLineHasTheFileNamesPutIn() throws Exception {
        // The executable path contains a space but stays one element; quoted parts of the template
        // become single arguments.
        MergeTool tool = new MergeTool("/opt/merge tool/bin/merge", "-o \"%4\" %1 %2 %3 \"-L%6\"");
        String[] line = tool.getArguments("mine.txt", "their file.txt", "base.txt", "out %2.txt");
        // %6 expands to a fixed label, and the "%2" inside the substituted output name is not
        // expanded again.
        assertArrayEquals(new String[] { "/opt/merge tool/bin/merge", "-o", "out %2.txt", "mine.txt", "their file.txt",
            "base.txt", "-LServer File" }, line);
    }

    @Test
    public void missingRequiredOrPresentInvalidParameterRefused() {
        try {
            // Merge requires %4, the output file, so a template without it is refused.
            new MergeTool("merge", "%1 %2 %3").getArguments("m", "t", "b", "o");
            fail("%4 is required");
        } catch (ExternalToolException e) {
        }
        try {
            // Compare takes fewer parameters than merge, so %8 is not valid for it.
            new CompareTool("diff", "%1 %2 %8").getArguments("a", "b");
            fail("%8 is invalid for compare");
        } catch (ExternalToolException e) {
        }
    }

    @Test
    public void withoutArgumentsTheRequiredParametersArePassed() throws Exception {
        // With no template the default merge arguments are mine, theirs and output; the base file
        // "b" is left out.
        assertArrayEquals(new String[] { "merge", "m", "t", "o" }, new MergeTool("merge").getArguments("m", "t", "b", "o"));
    }

    @Test
    public void fileKeys() {
        // Only the text after the last dot is used, and its case is kept; a name with no extension
        // or with a trailing dot gives "*", and a trailing separator or an existing directory
        // gives "/".
        assertEquals("TXT", ExternalTool.getFileKey("dir" + File.separator + "a.b.TXT"));
        assertEquals("*", ExternalTool.getFileKey("Makefile"));
        assertEquals("*", ExternalTool.getFileKey("name."));
        assertEquals("/", ExternalTool.getFileKey("src/"));
        assertEquals("/", ExternalTool.getFileKey(System.getProperty("java.io.tmpdir")));
    }
}
