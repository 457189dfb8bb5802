/*
 * Mutable box for one ProjectProperty, implementing the JAX-RPC Holder interface so a call can
 * read and replace the value.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.holders;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty;

import javax.xml.rpc.holders.Holder;

public final class ProjectPropertyHolder implements Holder
{
    /**
     * Public and unguarded; null until assigned.
     */
    public ProjectProperty value;

    public ProjectPropertyHolder()
    {
    }

    public ProjectPropertyHolder(final ProjectProperty value)
    {
        this.value = value;
    }

}
