/*
 * Checks that a missing key or a missing bundle never throws: MessageUtils returns the key in
 * upper case inside brackets, and util Messages returns it between exclamation marks.
 */
package com.elrotix.core.messages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageUtilsTest {

    @Test
    public void missingKeysAndBundlesGiveMarkedKeys() {
        assertEquals("[NO.SUCH.KEY]", MessageUtils.getMessages("com.elrotix.core.pguidance.internal.WssProcessGuidance").getString("no.such.key"));
        assertEquals("[KEY]", MessageUtils.getMessages("com.elrotix.core.messages.NoSuchBundle").getString("key"));
        assertEquals("!nokey!", com.elrotix.core.util.Messages.getString("nokey"));
    }
}
