/*
 * Lets a call hand a SecurityChange array back through a mutable public field, because Java cannot
 * reassign a caller's variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.SecurityChange;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a SecurityChange array OUT parameter of RepositorySoap; the stub replaces value
 * entirely when the response carries the element, and leaves it untouched otherwise.
 */
public final class ArrayOfSecurityChangeHolder implements Holder {

    /**
     * Shares the reference passed to the constructor without copying it, and is null after the
     * no-argument constructor.
     */
    public SecurityChange[] value;

    public ArrayOfSecurityChangeHolder() {
    }

    public ArrayOfSecurityChangeHolder(final SecurityChange[] value) {
        this.value = value;
    }
}
