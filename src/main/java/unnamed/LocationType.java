/*
 * Holds two named location constants, SERVER and LOCAL, which compare by reference because equals
 * is not overridden.
 */
package unnamed;

public class LocationType
{
  public static LocationType SERVER = new LocationType("SERVER");
  public static LocationType LOCAL = new LocationType("LOCAL");

  private String label;

  private LocationType(String label)
  {
    this.label = label;
  }

  public String toString()
  {
    return label;
  }
}
