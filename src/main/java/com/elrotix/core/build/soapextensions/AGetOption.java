/*
 * Wraps the generated GetOption in three shared constants for which sources a queued build gets,
 * with equality by text. fromGetOption maps a value read from the service back to its constant, so
 * known values can be compared with == and all values with equals.
 */
package com.elrotix.core.build.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.GetOption;

/**
 * Wraps the generated GetOption: which sources a queued build gets.
 */
public class AGetOption {

    public static final AGetOption LATEST_ON_QUEUE = new AGetOption(GetOption.LatestOnQueue);
    public static final AGetOption LATEST_ON_BUILD = new AGetOption(GetOption.LatestOnBuild);
    public static final AGetOption CUSTOM = new AGetOption(GetOption.Custom);

    /**
     * Never null: the constants wrap fixed values, and fromGetOption returns before wrapping null.
     */
    private GetOption getOption;

    private AGetOption(GetOption getOption) {
        this.getOption = getOption;
    }

    /**
     * Known options map to the shared constants; null (no option set) gives null.
     */
    public static AGetOption fromGetOption(GetOption option) {
        if (option == null) {
            return null;
        } else if (LATEST_ON_QUEUE.getGetOption().equals(option)) {
            return LATEST_ON_QUEUE;
        } else if (LATEST_ON_BUILD.getGetOption().equals(option)) {
            return LATEST_ON_BUILD;
        } else if (CUSTOM.getGetOption().equals(option)) {
            return CUSTOM;
        } else {
            // Any other value gets a fresh wrapper, which still equals another wrapper of the same
            // value.
            return new AGetOption(option);
        }
    }

    public GetOption getGetOption() {
        return getOption;
    }

    public String toString() {
        return getOption.toString();
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AGetOption)) {
            return false;
        } else {
            // Compares the wrapped options' text, and hashCode hashes the same text, so the two
            // stay consistent.
            return this.toString().equals(other.toString());
        }
    }
}
