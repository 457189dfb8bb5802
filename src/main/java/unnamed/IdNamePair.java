package unnamed;

/**
 * A simple Id-Name pair.
 */
public class IdNamePair 
{
    /**
     * Both fields are set only by the constructor and stored as given, including a null name.
     */
    private int id;
    private String name;

    /**
     * The only constructor for an IdNamePair.
     * @param id An id corresponding to the name.
     * @param name The name of an object.
     */
    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * @return The int id of the IdNamePair.
     */
    public int getId() {
        return id;
    }

    /**
     * @return Name of the IdNamePair.
     */
    public String getName() {
        return name;
    }
}
