/*
 * Returns a LabelResult array from a call through a public field, because Java cannot rebind a
 * caller's variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelResult;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a LabelResult array OUT parameter of RepositorySoap; the stub replaces value
 * entirely when the response carries the element, and leaves it untouched otherwise.
 */
public final class ArrayOfLabelResultHolder implements Holder {

    /**
     * Shares the array reference given to the constructor without copying it, and is null after
     * the no-argument constructor.
     */
    public LabelResult[] value;

    public ArrayOfLabelResultHolder() {
    }

    public ArrayOfLabelResultHolder(final LabelResult[] value) {
        this.value = value;
    }
}
