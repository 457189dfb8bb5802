/*
 * Passes an Item array back to the caller in a public field, because Java cannot reassign a
 * caller's variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a Item array OUT parameter of RepositorySoap; the stub replaces value
 * entirely when the response carries the element, and leaves it untouched otherwise.
 */
public final class ArrayOfItemHolder implements Holder {

    /**
     * Shares the constructor's array reference without copying it, and starts null otherwise.
     */
    public Item[] value;

    public ArrayOfItemHolder() {
    }

    public ArrayOfItemHolder(final Item[] value) {
        this.value = value;
    }
}
