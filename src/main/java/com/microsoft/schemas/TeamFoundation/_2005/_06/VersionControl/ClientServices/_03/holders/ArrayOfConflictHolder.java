/*
 * Returns a Conflict array from a call through a mutable public field, because Java cannot rebind
 * a caller's variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Conflict;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a Conflict array OUT parameter of RepositorySoap; the stub replaces value
 * entirely when the response carries the element, and leaves it untouched otherwise.
 */
public final class ArrayOfConflictHolder implements Holder {

    /**
     * Shares the reference given to the constructor without copying it, and is null after the
     * no-argument constructor.
     */
    public Conflict[] value;

    public ArrayOfConflictHolder() {
    }

    public ArrayOfConflictHolder(final Conflict[] value) {
        this.value = value;
    }
}
