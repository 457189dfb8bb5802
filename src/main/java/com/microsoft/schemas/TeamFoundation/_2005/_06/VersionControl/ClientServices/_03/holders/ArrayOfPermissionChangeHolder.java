/*
 * Lets a call hand a PermissionChange array back through a mutable public field, because Java
 * cannot reassign a caller's variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.PermissionChange;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a PermissionChange array OUT parameter of RepositorySoap; the stub replaces value
 * entirely when the response carries the element, and leaves it untouched otherwise.
 */
public final class ArrayOfPermissionChangeHolder implements Holder {

    /**
     * Shares the reference passed to the constructor without copying it, and is null after the
     * no-argument constructor.
     */
    public PermissionChange[] value;

    public ArrayOfPermissionChangeHolder() {
    }

    public ArrayOfPermissionChangeHolder(final PermissionChange[] value) {
        this.value = value;
    }
}
