package com.elrotix.core.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The vstfs:///Tool/Type/Id form: both ways, and what it refuses. */
public class ArtifactIdTest {

    @Test
    public void encodesAndDecodesTheToolSpecificId() {
        // The "$", "/" and space in the last part are percent-encoded, so slashes inside the id do
        // not split the URI into more segments.
        String uri = new ArtifactId("VersionControl", "VersionedItem", "$/Alpha/a b.txt").encodeUri();
        assertEquals("vstfs:///VersionControl/VersionedItem/%24%2FAlpha%2Fa%20b.txt", uri);

        ArtifactId decoded = new ArtifactId(uri);
        assertEquals("VersionControl", decoded.getTool());
        assertEquals("VersionedItem", decoded.getArtifactType());
        assertEquals("$/Alpha/a b.txt", decoded.getToolSpecificId());
        assertEquals("vstfs:///VersionControl/Changeset/42", ArtifactIdFactory.newChangesetArtifactId(42).encodeUri());
    }

    @Test
    public void refusesMalformedUris() {
        // In order: a missing id segment, a host after the scheme, an empty type, the wrong
        // scheme, and an invalid percent escape.
        String[] bad = { "vstfs:///WorkItemTracking/WorkItem", "vstfs://host/WorkItemTracking/WorkItem/1",
            "vstfs:///WorkItemTracking//1", "http:///WorkItemTracking/WorkItem/1", "vstfs:///Tool/Type/%zz" };
        for (int i = 0; i < bad.length; i++) {
            try {
                new ArtifactId(bad[i]);
                fail("accepted " + bad[i]);
            } catch (MalformedURIException e) {
                assertEquals("Malformed artifact URI: " + bad[i], e.getMessage());
            }
        }
    }

    @Test
    public void refusesToEncodeEmptyOrPaddedParts() {
        try {
            // A whitespace-only id is accepted by the constructor and refused only when it is
            // encoded.
            new ArtifactId("Classification", "Node", " ").encodeUri();
            fail("expected MalformedArtifactIdException");
        } catch (MalformedArtifactIdException e) {
            assertEquals("Malformed artifact id: tool=[Classification] artifactType=[Node] toolSpecificId=[ ]", e.getMessage());
        }
    }
}
