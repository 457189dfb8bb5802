package com.elrotix.core.messages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageUtilsTest {

    @Test
    public void messageLookedUpAndFormatted() {
        Messages messages = MessageUtils.getMessages("com.elrotix.core.pguidance.internal.WssProcessGuidance");
        assertEquals("Process Guidance", messages.getString("ProcessGuidanceFolder"));
        assertEquals("The process guidance page Bug.htm was not found in the folder Process Guidance of the project P1.",
            messages.getString("ProcessGuidanceNotFound", new Object[] { "P1", "Process Guidance", "Bug.htm" }));
        assertEquals("Contains", com.elrotix.core.util.Messages.getString("com_elrotix_core_workitem_fields_contain"));
        assertEquals("1234: Title", MessageUtils.getMessages("com.elrotix.core.workitem.WorkItemUtils")
            .getString("RelatedTitlePrefixFormat", new Object[] { Integer.valueOf(1234), "Title" }));
    }

    @Test
    public void missingKeysAndBundlesGiveMarkedKeys() {
        assertEquals("[NO.SUCH.KEY]", MessageUtils.getMessages("com.elrotix.core.pguidance.internal.WssProcessGuidance").getString("no.such.key"));
        assertEquals("[KEY]", MessageUtils.getMessages("com.elrotix.core.messages.NoSuchBundle").getString("key"));
        assertEquals("!nokey!", com.elrotix.core.util.Messages.getString("nokey"));
    }
}
