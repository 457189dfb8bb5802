/*
 * Lets a call hand a Changeset array back through a public field, because Java cannot reassign a
 * caller's variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Changeset;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a Changeset array OUT parameter of RepositorySoap; the stub replaces value
 * entirely when the response carries the element, and leaves it untouched otherwise.
 */
public final class ArrayOfChangesetHolder implements Holder {

    /**
     * Shares the reference given to the constructor without copying it, and is null after the
     * no-argument constructor.
     */
    public Changeset[] value;

    public ArrayOfChangesetHolder() {
    }

    public ArrayOfChangesetHolder(final Changeset[] value) {
        this.value = value;
    }
}
