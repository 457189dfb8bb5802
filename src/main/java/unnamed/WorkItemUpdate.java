package unnamed;

import com.cdesg.util.xml.DOMCreateUtils;
import com.cdesg.util.xml.DOMSerializeUtils;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.UpdatePackage;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.UpdateResponseResult;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.UpdateResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.UpdateResponseResultHolder;
import com.elrotix.core.exceptions.mappers.WorkItemExceptionMapper;
import com.elrotix.soap.exceptions.SOAPFault;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.xml.rpc.holders.StringHolder;

import org.w3c.dom.Element;

/**
 * Base class for server side work item changes.
 */
public abstract class WorkItemUpdate {

    private TfsClientContext context;
    private Element packageElement;

    /**
     * Constructor.
     *
     * @param context the context
     */
    public WorkItemUpdate(TfsClientContext context) {
        this.context = context;
        // Every update starts with a root "Package" element tagged with the server URL. Subclasses
        // append their commands to it.
        this.packageElement = DOMCreateUtils.newDocument("Package").getDocumentElement();
        this.packageElement.setAttribute("Product", context.getServerUrl());
    }

    /**
     * Returns the context.
     *
     * @return the context
     */
    protected TfsClientContext getContext() {
        return this.context;
    }

    /**
     * Returns the package element.
     *
     * @return the package element
     */
    protected Element getPackageElement() {
        return this.packageElement;
    }

    /**
     * Sends the update to the server.
     */
    public void sendUpdate() {
        UpdateResponseResultHolder resultHolder = new UpdateResponseResultHolder();
        StringHolder dbStampHolder = new StringHolder();
        UpdateResponseMetadataHolder metadataHolder = new UpdateResponseMetadataHolder();
        try {
            // The current metadata key goes with the update, so the server can return metadata
            // changes in the same call.
            this.context.getSoapClient().update(buildUpdatePackage(),
                                                this.context.getMetadataSource().getMetadataTable(),
                                                resultHolder,
                                                dbStampHolder,
                                                metadataHolder);
        } catch (SOAPFault e) {
            // SOAP faults are rethrown as the mapped work item exception. Nothing after the call
            // runs then.
            throw WorkItemExceptionMapper.map(e);
        }

        // Metadata is applied before handleResult, so subclasses see the refreshed metadata and
        // database stamp.
        this.context.getMetadataSource().applyMetadata(metadataHolder.value, dbStampHolder.value);
        handleResult(resultHolder.value);
    }

    /**
     * Handles the return value from the update call.
     *
     * @param result the return value
     */
    protected abstract void handleResult(UpdateResponseResult result);

    /**
     * Builds the update package.
     *
     * @return the update package
     */
    protected UpdatePackage buildUpdatePackage() {
        // The whole update is this single package element. Subclasses may override to send more.
        return new UpdatePackage(new Element[] { this.packageElement });
    }

    /**
     * Returns the xml produced for this.
     *
     * @return the xml
     */
    public String toXmlString() {
        // Pretty-printed with an indent of 2.
        return DOMSerializeUtils.toString(this.packageElement, 2);
    }

    /**
     * Parses the date string.
     *
     * @param value the string
     * @return the value as a date
     */
    protected Date parseDate(String value) {
        DateFormat df = DateFormats.getDateFormat();
        try {
            return df.parse(value);
        } catch (ParseException e) {
            // A date the server returns in another format becomes an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
