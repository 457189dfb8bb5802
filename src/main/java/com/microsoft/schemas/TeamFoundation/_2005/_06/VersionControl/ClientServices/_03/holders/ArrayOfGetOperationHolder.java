/*
 * Carries a GetOperation array out of a call in a public field, because Java cannot reassign a
 * caller's variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.GetOperation;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a GetOperation array OUT parameter of RepositorySoap; the stub replaces value
 * entirely when the response carries the element, and leaves it untouched otherwise.
 */
public final class ArrayOfGetOperationHolder implements Holder {

    /**
     * Keeps the array reference handed to the constructor without copying it, and is null after
     * the no-argument constructor.
     */
    public GetOperation[] value;

    public ArrayOfGetOperationHolder() {
    }

    public ArrayOfGetOperationHolder(final GetOperation[] value) {
        this.value = value;
    }
}
