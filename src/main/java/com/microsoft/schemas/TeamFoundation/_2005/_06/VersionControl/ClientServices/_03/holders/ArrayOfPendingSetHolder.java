/*
 * Returns a PendingSet array from a call through a public field, because Java cannot rebind a
 * caller's variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.PendingSet;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a PendingSet array OUT parameter of RepositorySoap; the stub replaces value
 * entirely when the response carries the element, and leaves it untouched otherwise.
 */
public final class ArrayOfPendingSetHolder implements Holder {

    /**
     * Keeps the constructor's array reference without copying it, and stays null when the
     * no-argument constructor is used.
     */
    public PendingSet[] value;

    public ArrayOfPendingSetHolder() {
    }

    public ArrayOfPendingSetHolder(final PendingSet[] value) {
        this.value = value;
    }
}
