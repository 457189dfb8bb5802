/*
 * Wraps a version control Failure that the client reports but does not treat as fatal. The
 * constructor scans the failure's warnings once and stores what it finds in boolean flags. The
 * has… accessors read those flags. getMessage builds its text from them on first use and then
 * caches it. ElrotixCoreException receives the failure's plain message, which getMessage
 * overrides.
 */
package com.elrotix.core;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangeTypeNull;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Failure;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Warning;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WarningType;

public class NonFatalFailureException extends VersionControlException {
    Failure failure;

    /**
     * Null until getMessage builds it; once set, later calls return this same string.
     */
    String message;

    boolean staleVersionWarning;

    boolean resourcePendingChangeWarning;

    boolean namespacePendingChangeWarning;

    boolean untypedWarning;

    /**
     * Set from scanWarnings: true whenever the failure has a non-empty warnings array, even if no
     * specific flag was raised.
     */
    boolean warningDetails;

    public NonFatalFailureException(Failure failure)
    {
        super(failure.getMessage());
        this.failure = failure;
        warningDetails = scanWarnings();
    }

    /**
     * Sets one flag per warning kind it meets. Warning types other than the three checked here set
     * no flag. Duplicates of a kind leave the flag true.
     */
    private boolean scanWarnings()
    {
        boolean found = false;
        Warning[] warnings = failure.getWarnings();
        if (warnings != null && warnings.length > 0)
        {
            found = true;
            for (int i = 0; i < warnings.length; i++)
            {
                WarningType wrn = warnings[i].getWrn();
                if (wrn == null)
                    untypedWarning = true;
                else if (wrn == WarningType.StaleVersionWarning)
                    staleVersionWarning = true;
                else if (wrn == WarningType.ResourcePendingChangeWarning)
                    resourcePendingChangeWarning = true;
                else if (wrn == WarningType.NamespacePendingChangeWarning)
                    namespacePendingChangeWarning = true;
            }
        }
        return found;
    }

    /**
     * With no warnings the failure's own message is returned and nothing is cached. Otherwise a
     * stale-version line comes first, followed by per-warning detail.
     */
    public String getMessage()
    {
        if (message == null)
        {
            if (hasWarningDetails() == false)
                return failure.getMessage();
            StringBuffer buffer = new StringBuffer();
            if (hasStaleVersionWarning())
            {
                buffer.append("Warning: A newer version of "); //$NON-NLS-1$
                buffer.append(failure.getItem() != null ? failure.getItem() : "the file"); //$NON-NLS-1$
                buffer.append(" exists on the server.\n"); //$NON-NLS-1$
            }
            // Per-warning lines appear only if some warning has no type or is a pending-change
            // warning. If every warning has a type that sets none of the flags, the message is empty.
            if (hasUnTypedWarning() || hasResourcePendingChangeWarning() || hasNamespacePendingChangeWarning())
            {
                buffer.append(failure.getMessage());
                if (failure.getItem() != null)
                    buffer.append(new StringBuffer().append(" [").append(failure.getItem()).append("]").toString()); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
                Warning[] warnings = failure.getWarnings();
                // The array is non-null here, because these flags are set only while scanning a
                // non-empty array.
                for (int i = 0; i < warnings.length; i++)
                {
                    // Warnings with a user add a line like "  Edit in ws;user". The change type
                    // names are joined with no separator. A change value of 0 adds no names.
                    if (warnings[i].getUser() != null)
                    {
                        buffer.append("\n  "); //$NON-NLS-1$
                        if (warnings[i].getChg() != 0)
                        {
                            String[] changeTypes = ChangeTypeNull.toStringValues(warnings[i].getChg());
                            for (int j = 0; j < changeTypes.length; j++)
                                buffer.append(changeTypes[j]);
                        }
                        buffer.append(" in "); //$NON-NLS-1$
                        buffer.append(warnings[i].getWs());
                        buffer.append(";"); //$NON-NLS-1$
                        buffer.append(warnings[i].getUser());
                    }
                    if (warnings[i].getWrn() == WarningType.ResourcePendingChangeWarning)
                        buffer.append("\n  Resource Change Pending"); //$NON-NLS-1$
                    if (warnings[i].getWrn() == WarningType.NamespacePendingChangeWarning)
                        buffer.append("\n  Namespace Change Pending"); //$NON-NLS-1$

                }
            }

            message = buffer.toString();
        }
        return message;
    }

    public boolean hasNamespacePendingChangeWarning()
    {
        return namespacePendingChangeWarning;
    }

    public boolean hasResourcePendingChangeWarning()
    {
        return resourcePendingChangeWarning;
    }

    public boolean hasStaleVersionWarning()
    {
        return staleVersionWarning;
    }

    public boolean hasUnTypedWarning()
    {
        return untypedWarning;
    }

    public boolean hasWarningDetails()
    {
        return warningDetails;
    }

    public Failure getFailure()
    {
        return failure;
    }

}
