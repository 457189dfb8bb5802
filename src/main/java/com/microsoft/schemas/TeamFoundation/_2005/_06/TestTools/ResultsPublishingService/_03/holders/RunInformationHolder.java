/*
 * Holds one RunInformation in a public mutable field, letting a JAX-RPC style out or in-out
 * parameter return that object through the argument.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.RunInformation;

import javax.xml.rpc.holders.Holder;

public final class RunInformationHolder implements Holder {
    public RunInformation value;

    public RunInformationHolder() {
    }

    public RunInformationHolder(RunInformation value) {
        this.value = value;
    }
}
