/*
 * Wraps a RunInformation array in a public mutable field so a JAX-RPC style out or in-out
 * parameter can carry the array back to the caller.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.RunInformation;

import javax.xml.rpc.holders.Holder;

public final class ArrayOfRunInformationHolder implements Holder {
    public RunInformation[] value;

    public ArrayOfRunInformationHolder() {
    }

    public ArrayOfRunInformationHolder(RunInformation[] value) {
        this.value = value;
    }
}
