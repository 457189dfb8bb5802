/*
 * Builds version-control artifact ids whose tool-specific part is the decimal text of an integer,
 * so changeset 42 becomes "42".
 */
package com.elrotix.core.artifact;

public class ArtifactIdFactory {

    public static ArtifactId newChangesetArtifactId(int changesetId) {
        return new ArtifactId("VersionControl", "Changeset", String.valueOf(changesetId));
    }

    public static ArtifactId newLatestItemVersionArtifactId(int itemId) {
        return new ArtifactId("VersionControl", "LatestItemVersion", String.valueOf(itemId));
    }

}
