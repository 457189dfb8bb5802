package unnamed;

import com.elrotix.core.workitem.form.WIFormColumn;
import com.elrotix.core.workitem.form.WIFormGroup;
import com.elrotix.core.workitem.form.WIFormPaddingAttribute;

/**
 * Default implementation of <code>WIFormGroup</code>.
 * 
 * 
 */
public class FormGroupImpl extends AbstractFormElement implements WIFormGroup
{

  private String label;

  /**
   * Both padding and margin stay null until set. The getters return them unchanged, so callers may
   * receive null.
   */
  private FormPadding padding;

  private FormPadding margin;

  /**
   * @param l
   *          the label to set
   */
  void setLabel(String l)
  {
    this.label = l;
  }

  /**
   * @see com.elrotix.core.workitem.form.WIFormGroup#getLabel()
   */
  public String getLabel()
  {
    return this.label;
  }

  /**
   * @param p
   *          the padding to set
   */
  void setPadding(FormPadding p)
  {
    this.padding = p;
  }

  /**
   * @see com.elrotix.core.workitem.form.WIFormGroup#getPadding()
   */
  public WIFormPaddingAttribute getPadding()
  {
    return this.padding;
  }

  /**
   * @param m
   *          the margin to set
   */
  void setMargin(FormPadding m)
  {
    this.margin = m;
  }

  /**
   * @see com.elrotix.core.workitem.form.WIFormGroup#getMargin()
   */
  public WIFormPaddingAttribute getMargin()
  {
    return this.margin;
  }

  /**
   * @see com.elrotix.core.workitem.form.WIFormGroup#getColumnChildren()
   */
  public WIFormColumn[] getColumnChildren()
  {
    // Columns come from the element's inherited child handling, typed as WIFormColumn.
    return (WIFormColumn[]) toChildArray(new WIFormColumn[0]);
  }

}
