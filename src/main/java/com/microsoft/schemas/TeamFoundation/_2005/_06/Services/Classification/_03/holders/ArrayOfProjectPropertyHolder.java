/*
 * Mutable box for a ProjectProperty array, implementing the JAX-RPC Holder interface so a call can
 * take the array in and replace it out.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty;

import javax.xml.rpc.holders.Holder;

public final class ArrayOfProjectPropertyHolder implements Holder
{
    /**
     * Public and unguarded; may be null.
     */
    public ProjectProperty[] value;

    public ArrayOfProjectPropertyHolder()
    {
    }

    public ArrayOfProjectPropertyHolder(final ProjectProperty[] value)
    {
        this.value = value;
    }

}
