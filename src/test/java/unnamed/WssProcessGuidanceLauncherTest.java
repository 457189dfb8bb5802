package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrotix.core.StandinFixture;
import com.elrotix.core.pguidance.ProcessGuidanceReference;

import org.junit.Test;

/** Process guidance pages of the seed's Alpha site, found with plain GETs. */
public class WssProcessGuidanceLauncherTest extends StandinFixture {

    @Test
    public void findsThePageOfAnArtifact() {
        ProcessGuidanceReference reference = new WssProcessGuidanceLauncher(connection).launch("Alpha", "Supporting Files/Bug.htm");

        assertTrue(reference.isValid());
        assertEquals(server.getURI() + "sites/Alpha/Process%20Guidance/Supporting%20Files/Bug.htm", reference.getUrl());
        assertNull(reference.getInvalidMessage());
    }

    @Test
    public void artifactWithoutAPageIsNotValid() {
        ProcessGuidanceReference reference = new WssProcessGuidanceLauncher(connection).launch("Alpha", "Supporting Files/Task.htm");

        assertFalse(reference.isValid());
        assertNull(reference.getUrl());
        // The message names the page asked for, the folder and the project.
        String message = reference.getInvalidMessage();
        assertTrue(message, message.contains("Supporting Files/Task.htm") && message.contains("Process Guidance")
            && message.contains("Alpha"));
    }

    @Test
    public void fallsBackToTheFirstAlternateThatExists() {
        ProcessGuidanceReference reference = new WssProcessGuidanceLauncher(connection).launch("Alpha", "Supporting Files/Task.htm",
            new String[] { "Supporting Files/Missing.htm", "Supporting Files/AboutWorkItems.htm", "Supporting Files/Bug.htm" });

        assertTrue(reference.isValid());
        assertEquals(server.getURI() + "sites/Alpha/Process%20Guidance/Supporting%20Files/AboutWorkItems.htm", reference.getUrl());
    }
}
