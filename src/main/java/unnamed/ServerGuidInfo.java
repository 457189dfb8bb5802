/*
 * Holds the GUID string of a team server, which SchemaCache uses to choose the directory of that
 * server's metadata store.
 */
package unnamed;

/**
 * The GUID of a team server, which names its local metadata store.
 */
public class ServerGuidInfo {
    private String guid;

    public ServerGuidInfo(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }
}
