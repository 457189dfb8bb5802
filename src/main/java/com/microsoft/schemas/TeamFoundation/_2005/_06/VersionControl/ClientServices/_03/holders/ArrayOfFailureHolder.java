/*
 * Carries a Failure array out of a call in a public field, because Java cannot reassign a caller's
 * variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Failure;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a Failure array OUT parameter of RepositorySoap; the stub replaces value
 * entirely when the response carries the element, and leaves it untouched otherwise.
 */
public final class ArrayOfFailureHolder implements Holder {

    /**
     * Keeps the constructor's array reference without copying it, and is null after the
     * no-argument constructor.
     */
    public Failure[] value;

    public ArrayOfFailureHolder() {
    }

    public ArrayOfFailureHolder(final Failure[] value) {
        this.value = value;
    }
}
