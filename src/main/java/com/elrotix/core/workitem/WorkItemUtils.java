/*
 * Work item helpers. One builds a new item from an existing one's fields, created through the same
 * client and linked back to it. The others turn field values into strings, where whole-number
 * doubles drop their decimal part.
 */
package com.elrotix.core.workitem;

import com.elrotix.core.messages.MessageUtils;
import com.elrotix.core.messages.Messages;
import com.elrotix.core.workitem.link.LinkFactory;
import com.elrotix.core.workitem.link.RelatedLink;
import com.elrotix.core.workitem.wittype.WorkItemType;

public class WorkItemUtils {
    private static final Messages messages = MessageUtils.getMessages(WorkItemUtils.class);

    public static WorkItem createRelatedWorkItem(WorkItem childWI, WorkItemType childType) {
        WorkItem parentWI = childWI.getClient().newWorkItem(childType);
        // Fills the localized RelatedTitlePrefixFormat message with the source item's id, boxed as
        // an Integer, and its current title as the two arguments.
        String prefixedTitle = messages.getString("RelatedTitlePrefixFormat", new Object[]{new Integer(childWI.getFields().getId()), childWI.getFields().getField("System.Title").getValue()});
        parentWI.getFields().getField("System.Title").setValue(prefixedTitle);
        parentWI.getFields().getField("System.AreaId").setValue(childWI.getFields().getField("System.AreaId").getValue());
        parentWI.getFields().getField("System.AssignedTo").setValue(childWI.getFields().getField("System.AssignedTo").getValue());
        parentWI.getFields().getField("System.Description").setValue(childWI.getFields().getField("System.Description").getValue());
        parentWI.getFields().getField("System.IterationId").setValue(childWI.getFields().getField("System.IterationId").getValue());
        // The link targets the source item and is added to the new item's links before the new
        // item is returned.
        RelatedLink rLink = LinkFactory.newRelatedLink(childWI, null);
        parentWI.getLinks().addLink(rLink);
        return parentWI;
    }

    public static String doubleToString(Double doubleValue) {
        if (doubleValue == null) {
            return null;
        }
        // Compares the int truncation with the value: 3.0 gives "3" and 2.5 stays "2.5". 3.0E10
        // saturates intValue to Integer.MAX_VALUE, fails the comparison and prints "3.0E10".
        if ((double) doubleValue.intValue() == doubleValue.doubleValue()) {
            return Integer.toString(doubleValue.intValue());
        }
        return doubleValue.toString();
    }

    public static String objectToString(Object value) {
        if (value instanceof Double) {
            return WorkItemUtils.doubleToString((Double) value);
        }
        return value.toString();
    }
}
