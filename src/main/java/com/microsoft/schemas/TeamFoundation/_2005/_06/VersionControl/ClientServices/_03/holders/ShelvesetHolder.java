/*
 * Carries one Shelveset out of a call in a public field, because Java cannot reassign a caller's
 * variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Shelveset;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a Shelveset OUT parameter of RepositorySoap; the stub sets value when the
 * response carries the element, and leaves it untouched otherwise.
 */
public final class ShelvesetHolder implements Holder {

    /**
     * Holds the constructor's object by reference, and is null after the no-argument constructor.
     */
    public Shelveset value;

    public ShelvesetHolder() {
    }

    public ShelvesetHolder(final Shelveset value) {
        this.value = value;
    }
}
