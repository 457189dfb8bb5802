/*
 * Base for WIQL expressions made of an ordered list of child expressions. It renders them joined
 * by ", " and takes its type and constancy from inherited helpers over those children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemList extends WiqlExpression {

  /**
   * Children are kept in insertion order; index-based get, set and remove all address this list.
   */
  private List children = new ArrayList();

  protected ItemList(NodeKind scope) {
    super(scope);
  }

  public void addChild(WiqlExpression item) {
    children.add(item);
  }

  /**
   * Removing shifts every later child down one index, so callers looping by index must adjust.
   */
  public void removeChild(int index) {
    children.remove(index);
  }

  public String toString() {
    return joinChildren(", ");
  }

  public int getChildCount() {
    return children.size();
  }

  public DataType getType() {
    return getCommonType();
  }

  public boolean isConstant() {
    return childrenAreConstant();
  }

  public boolean isToken() {
    return false;
  }

  public WiqlExpression getChild(int i) {
    return (WiqlExpression) children.get(i);
  }

  /**
   * Replaces in place; the index must already exist or the list throws IndexOutOfBoundsException.
   */
  public void setChild(int i, WiqlExpression child) {
    children.set(i, child);
  }
}
