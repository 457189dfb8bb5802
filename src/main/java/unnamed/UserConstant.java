/*
 * Pairs a user's constant id with the display name the constants table gives it; both are fixed
 * when the object is built.
 */
package unnamed;

/**
 * A user as the constants table knows it: its constant id and display name.
 */
public class UserConstant {
    private int id;
    private String displayName;

    public UserConstant(int id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
