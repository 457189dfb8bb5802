/*
 * Carries one CheckinResult out of a call in a public field, because Java cannot reassign a
 * caller's variable.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinResult;

import javax.xml.rpc.holders.Holder;

/**
 * JAX-RPC holder for a CheckinResult OUT parameter of RepositorySoap; the stub sets value when the
 * response carries the element, and leaves it untouched otherwise.
 */
public final class CheckinResultHolder implements Holder {

    /**
     * Holds the object given to the constructor by reference, and is null after the no-argument
     * constructor.
     */
    public CheckinResult value;

    public CheckinResultHolder() {
    }

    public CheckinResultHolder(final CheckinResult value) {
        this.value = value;
    }
}
