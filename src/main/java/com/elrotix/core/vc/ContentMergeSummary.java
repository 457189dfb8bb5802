/*
 * Holds the number of conflicting lines a content merge found; MergeEngine stores 0 for a clean
 * merge and the counted lines for a conflicted one.
 */
package com.elrotix.core.vc;

/**
 * What a three-way merge of a file's contents found: the lines that changed on both sides in
 * different ways and could not be merged.
 */
public final class ContentMergeSummary {

    private final int totalConflictingLines;

    public ContentMergeSummary(int totalConflictingLines) {
        this.totalConflictingLines = totalConflictingLines;
    }

    public int getTotalConflictingLines() {
        return totalConflictingLines;
    }
}
