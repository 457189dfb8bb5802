/*
 * Lets a call hand a ChangesetMerge array back through a public field, because Java cannot
 * reassign a caller's variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangesetMerge;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a ChangesetMerge array OUT parameter of RepositorySoap; the stub replaces value
 * entirely when the response carries the element, and leaves it untouched otherwise.
 */
public final class ArrayOfChangesetMergeHolder implements Holder {

    /**
     * Holds the reference passed to the constructor without copying it, and starts null when the
     * no-argument constructor is used.
     */
    public ChangesetMerge[] value;

    public ArrayOfChangesetMergeHolder() {
    }

    public ArrayOfChangesetMergeHolder(final ChangesetMerge[] value) {
        this.value = value;
    }
}
