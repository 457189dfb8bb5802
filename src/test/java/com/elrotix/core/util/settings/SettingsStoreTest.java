/*
 * Round-trips settings through a SettingsStore located in the shared temp settings folder. One
 * test writes and reads with the default serializer. The other uses a raw String serializer and a
 * merge handler whose needsMerge always answers yes, so a locked second write is combined with
 * what the first write left on disk.
 */
package com.elrotix.core.util.settings;

import static org.junit.Assert.assertEquals;

import com.elrotix.core.util.serialization.RawDataSerializer;
import com.elrotix.settings.SettingsLocation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

public class SettingsStoreTest {

    private static SettingsStore store;

    @BeforeClass
    public static void settingsInTempDir() throws Exception {
        // Must run before the SettingsLocation is built, so that the location resolves under the
        // temp folder rather than the home directory.
        SettingsDirs.init();
        store = new SettingsStore(new SettingsLocation("Elrotix", "store-test"));
    }

    @Test
    public void objectSerializedAndReadBack() throws Exception {
        HashMap map = new HashMap();
        map.put("a", "1");
        map.put("b", "2");
        // With no merge handler, the write simply stores the map; true reports that the write
        // succeeded.
        assertEquals(true, store.serializeObject("map.xml", map, SettingsStore.LockMode.WAIT_FOREVER, null));
        assertEquals(map, store.deserializeObject("map.xml", SettingsStore.LockMode.WAIT_FOREVER, null));
    }

    /**
     * The merge handler gets the stored component read with the serializer that was passed in.
     */
    @Test
    public void mergeHandlerMergesWithTheStoredComponent() throws Exception {
        // Each component is one writeUTF string, so only String components fit; anything else
        // fails the cast.
        RawDataSerializer serializer = new RawDataSerializer() {
            protected void serialize(Object component, DataOutputStream dos) throws IOException {
                dos.writeUTF((String) component);
            }

            protected Object deserialize(DataInputStream dis) throws IOException {
                return dis.readUTF();
            }
        };
        SettingsMergeHandler merger = new SettingsMergeHandler() {
            public void setComponentModificationTimeAfterWrite(String componentName, long lastModElapsedMS) {
            }

            public void setComponentModificationTimeAfterRead(String componentName, long lastModElapsedMS) {
            }

            // Always true, so merge is called on every write that passes this handler.
            public boolean needsMerge(String componentName, long lastModElapsedMS) {
                return true;
            }

            // The existing component comes first, so "old" and then "new" yield "old+new".
            public Object merge(Object existingComponent, Object updatedComponent) {
                return existingComponent + "+" + updatedComponent;
            }
        };

        // A plain unlocked write of "old", without merging, sets up the stored component.
        store.serializeObject("raw.dat", "old", SettingsStore.LockMode.NONE, null, serializer);
        // Under the lock, the stored "old" is read back with the same serializer, merged with
        // "new", and "old+new" is written.
        store.serializeObject("raw.dat", "new", SettingsStore.LockMode.WAIT_FOREVER, merger, serializer);
        assertEquals("old+new", store.deserializeObject("raw.dat", SettingsStore.LockMode.NO_WAIT, null, serializer));
    }
}
