/*
 * Passes an ItemSecurity array back to the caller in a public field, because Java cannot reassign
 * a caller's variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemSecurity;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a ItemSecurity array OUT parameter of RepositorySoap; the stub replaces value
 * entirely when the response carries the element, and leaves it untouched otherwise.
 */
public final class ArrayOfItemSecurityHolder implements Holder {

    /**
     * Holds the array reference given to the constructor without copying it, and is null after the
     * no-argument constructor.
     */
    public ItemSecurity[] value;

    public ArrayOfItemSecurityHolder() {
    }

    public ArrayOfItemSecurityHolder(final ItemSecurity[] value) {
        this.value = value;
    }
}
