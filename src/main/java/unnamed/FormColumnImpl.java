/*
 * Form column element carrying an optional percent width and an optional fixed width.
 */
package unnamed;

import com.elrotix.core.workitem.form.WIFormColumn;

public class FormColumnImpl extends AbstractFormElement implements WIFormColumn{

  /**
   * Both widths stay null until set by code in this package, since the setters are
   * package-private.
   */
  private Integer percentWidth;
  private Integer fixedWidth;
  
  void setPercentWidth( Integer newPercentWidth ) {
    percentWidth = newPercentWidth;
  }
  
  public Integer getPercentWidth() { return percentWidth; }

  void setFixedWidth( Integer newWidth ) {
    fixedWidth = newWidth;
  }
  
  public Integer getFixedWidth() { return fixedWidth; }

}
