/*
 * Holds one row of a query editor (logical operator, field name, comparison operator and value) as
 * plain strings. It notifies registered PropertyChangeListeners whenever a setter runs. Each
 * setter stores the new value before firing, so a listener that reads the getters sees the updated
 * row.
 */
package unnamed;

import com.elrotix.core.workitem.query.qe.QEQueryRow;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Default <code>QEQueryRow</code> implementation.
 * 
 * 
 */
public class QueryClause implements QEQueryRow
{

  private String logicalOperator;

  private String fieldName;

  private String operator;

  private String value;

  /**
   * Passing this makes every event report the clause as its source; the listeners are held here,
   * not in the clause.
   */
  private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

  /**
   * @see com.elrotix.core.workitem.query.qe.QEQueryRow#getLogicalOperator()
   */
  public String getLogicalOperator()
  {
    return logicalOperator;
  }

  /**
   * @see com.elrotix.core.workitem.query.qe.QEQueryRow#getFieldName()
   */
  public String getFieldName()
  {
    return fieldName;
  }

  /**
   * @see com.elrotix.core.workitem.query.qe.QEQueryRow#getOperator()
   */
  public String getOperator()
  {
    return operator;
  }

  /**
   * @see com.elrotix.core.workitem.query.qe.QEQueryRow#getValue()
   */
  public String getValue()
  {
    return value;
  }

  /**
   * @see com.elrotix.core.workitem.query.qe.QEQueryRow#setLogicalOperator(java.lang.String)
   */
  public void setLogicalOperator(String logicalOperator)
  {
    String oldValue = this.logicalOperator;
    this.logicalOperator = logicalOperator;
    // PropertyChangeSupport skips the event when the old and new values are equal and both
    // non-null, so setting "and" over "and" is silent, but setting null over null still fires.
    propertyChangeSupport.firePropertyChange("logicalOperator", oldValue, logicalOperator);
  }

  /**
   * @see com.elrotix.core.workitem.query.qe.QEQueryRow#setFieldName(java.lang.String)
   */
  public void setFieldName(String fieldName)
  {
    String oldValue = this.fieldName;
    this.fieldName = fieldName;
    propertyChangeSupport.firePropertyChange("fieldName", oldValue, fieldName);
  }

  /**
   * @see com.elrotix.core.workitem.query.qe.QEQueryRow#setOperator(java.lang.String)
   */
  public void setOperator(String operator)
  {
    String oldValue = this.operator;
    this.operator = operator;
    propertyChangeSupport.firePropertyChange("operator", oldValue, operator);
  }

  /**
   * @see com.elrotix.core.workitem.query.qe.QEQueryRow#setValue(java.lang.String)
   */
  public void setValue(String value)
  {
    String oldValue = this.value;
    this.value = value;
    propertyChangeSupport.firePropertyChange("value", oldValue, value);
  }

  /**
   * Listeners receive events for all four properties, named logicalOperator, fieldName, operator
   * and value.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    propertyChangeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
}
