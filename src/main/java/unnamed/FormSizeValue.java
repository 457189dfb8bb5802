/*
 * Immutable size attribute that holds its raw string value.
 */
package unnamed;

import com.elrotix.core.workitem.form.WIFormSizeAttribute;

public class FormSizeValue implements WIFormSizeAttribute{
  private String value;

  public FormSizeValue ( String newValue ) {
    value = newValue;
  }

  public String getValue() { return value; }

}
