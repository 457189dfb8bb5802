/*
 * Declares a single method that returns an array of FormElement children.
 */
package unnamed;

public interface ChildrenProvider {
  
  public FormElement[] getChildren();

}
