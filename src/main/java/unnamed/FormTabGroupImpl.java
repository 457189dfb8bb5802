/*
 * Tab group element with padding and margin settings, exposing its children as tabs.
 */
package unnamed;

import com.elrotix.core.workitem.form.WIFormPaddingAttribute;
import com.elrotix.core.workitem.form.WIFormTab;
import com.elrotix.core.workitem.form.WIFormTabGroup;

public class FormTabGroupImpl extends AbstractFormElement implements WIFormTabGroup{

  private FormPadding padding;
  private FormPadding margin; 
  
  void setPadding ( FormPadding newPadding ) {
    padding = newPadding;
  }
  
  public WIFormPaddingAttribute getPadding() { return padding; }

  void setMargin ( FormPadding newMargin ) {
    margin = newMargin;
  }
  
  public WIFormPaddingAttribute getMargin() { return margin; }
  
  /**
   * Passes an empty WIFormTab array to toChildArray and casts the result, so callers get a typed
   * array of this group's child tabs.
   */
  public WIFormTab[] getTabChildren() { 
    return (WIFormTab[]) toChildArray(new WIFormTab[0]);
  }

}
