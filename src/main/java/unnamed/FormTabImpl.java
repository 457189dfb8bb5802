/*
 * Single tab element with a label, padding and margin, all set only from within this package.
 */
package unnamed;

import com.elrotix.core.workitem.form.WIFormPaddingAttribute;
import com.elrotix.core.workitem.form.WIFormTab;

public class FormTabImpl extends AbstractFormElement implements WIFormTab{

  /**
   * The label is null until setLabel is called.
   */
  private String label;
  private FormPadding padding;
  private FormPadding margin; 
  
  void setLabel ( String newLabel ) {
    label = newLabel;
  }
  
  public String getLabel() { return label; }

  void setPadding ( FormPadding newPadding ) {
    padding = newPadding;
  }
  
  public WIFormPaddingAttribute getPadding() { return padding; }

  void setMargin ( FormPadding newMargin ) {
    margin = newMargin;
  }
  
  public WIFormPaddingAttribute getMargin() { return margin; }


}
