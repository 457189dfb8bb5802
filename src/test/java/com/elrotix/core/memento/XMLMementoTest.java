/*
 * Checks that an XMLMemento tree of typed attributes, text and children survives being saved to
 * bytes and parsed back, that absent or mistyped values read as null or empty instead of throwing,
 * that putMemento and copyChild copy structure between documents, and that input which cannot be
 * parsed fails with MementoException.
 */
package com.elrotix.core.memento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class XMLMementoTest {

    @Test
    public void treeWrittenAndReadBack() throws Exception {
        XMLMemento root = XMLMemento.createWriteRoot("workspace");
        root.putString("name", "ws1");
        root.putInteger("version", 3);
        Memento folder = root.createChild("folder");
        folder.putBoolean("cloaked", true);
        // This value is outside the int range, so it shows that putLong and getLong keep a full
        // 64-bit value.
        folder.putLong("size", 5000000000L);
        folder.putDouble("ratio", 0.25);
        // The "&" and "<" must be escaped when written and restored when read, or the saved XML
        // would not parse.
        folder.putTextData("$/project & <src>");
        folder.createChild("file");
        root.createChild("folder").putString("name", "second");

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        root.save(out);
        Memento read = XMLMemento.createReadRoot(new ByteArrayInputStream(out.toByteArray()));

        assertEquals("workspace", read.getName());
        assertEquals("ws1", read.getString("name"));
        // The root never had text set, so its text reads back as null, not as an empty string.
        assertNull(read.getTextData());
        assertEquals(Integer.valueOf(3), read.getInteger("version"));
        // Children with the same name come back in the order they were created.
        Memento[] folders = read.getChildren("folder");
        assertEquals(2, folders.length);
        assertEquals(Boolean.TRUE, folders[0].getBoolean("cloaked"));
        assertEquals(Long.valueOf(5000000000L), folders[0].getLong("size"));
        assertEquals(Double.valueOf(0.25), folders[0].getDouble("ratio"));
        assertEquals("$/project & <src>", folders[0].getTextData());
        assertEquals("second", folders[1].getString("name"));
        assertEquals(0, read.getChildren("none").length);
        assertNull(read.getChild("none"));
        // "name" holds "ws1", which is not a number, so getInteger gives null instead of throwing.
        assertNull(read.getInteger("name"));
    }

    @Test
    public void copiesTakeAttributesAndChildrenFromAnotherDocument() {
        XMLMemento source = XMLMemento.createWriteRoot("source");
        source.putString("a", "1");
        source.putTextData("text");
        source.createChild("child").putString("b", "2");

        XMLMemento target = XMLMemento.createWriteRoot("target");
        // Copies the source's attributes and children but not its text, as the null text below
        // shows.
        target.putMemento(source);
        assertEquals("1", target.getString("a"));
        assertEquals("2", target.getChild("child").getString("b"));
        assertNull(target.getTextData());

        // Appends a copy beside the child that putMemento already brought in, so there are then
        // two "child" elements.
        Memento copy = target.copyChild(source.getChild("child"));
        assertEquals("2", copy.getString("b"));
        assertEquals(2, target.getChildren("child").length);
    }

    @Test
    public void unparsableInputRefused() {
        try {
            // An unclosed element cannot be parsed, and the failure surfaces as MementoException.
            XMLMemento.createReadRoot(new ByteArrayInputStream("<open>".getBytes()));
            fail();
        } catch (MementoException e) {
        }
    }
}
