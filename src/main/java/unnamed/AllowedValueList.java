/*
 * Holds a field's allowed values as strings, in an order fixed once at construction. The
 * constructor passes the raw array to addValuesByType, which uses the field type code to pick one
 * of three fillers: integers first, decimals first, or case-insensitive text only. The lookup
 * methods then read the single values list, and indexOf and contains match case-insensitively.
 */
package unnamed;

import com.elrotix.core.workitem.fields.AllowedValuesCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Basic implementation of the {@link AllowedValuesCollection} interface. The
 * values are ordered according to the field type: numeric values first, in
 * numeric order, followed by the remaining values in case-insensitive order.
 * 
 * 
 */

public class AllowedValueList implements AllowedValuesCollection
{
  /**
   * Filled only by the constructor's one fill pass; numeric entries are stored in their
   * re-formatted form, not as given.
   */
  private List values = new ArrayList();

  /**
   * Constructs a new instance.
   * 
   * @param vals
   *          The allowed values.
   * @param fieldType
   *          The field type constant indicating the primitive type of the
   *          field values.
   */
  public AllowedValueList(String[] vals, int fieldType)
  {
    // A null or empty array leaves the list empty, as does a field type code not listed in
    // addValuesByType.
    if (vals == null || vals.length <= 0)
      return;
    addValuesByType(vals, fieldType);
  }

  /**
   * @see AllowedValuesCollection#size()
   */
  public int size()
  {
    return values.size();
  }

  /**
   * @see AllowedValuesCollection#get(int)
   */
  public String get(int index)
  {
    return (String) values.get(index);
  }

  /**
   * @see AllowedValuesCollection#indexOf(java.lang.String)
   */
  public int indexOf(String value)
  {
    for (int i = 0; i < values.size(); i++)
    {
      // Matching ignores case, and the first equal entry wins when there are duplicates; a null
      // argument never matches, so the result is -1.
      if (((String) values.get(i)).equalsIgnoreCase(value))
        return i;
    }
    return -1;
  }

  /**
   * @see AllowedValuesCollection#contains(java.lang.String)
   */
  public boolean contains(String value)
  {
    return (indexOf(value) != -1);
  }

  /**
   * @see AllowedValuesCollection#toArray()
   */
  public String[] toArray()
  {
    return (String[]) values.toArray(new String[values.size()]);
  }

  private void addValuesByType(String[] vals, int fieldType)
  {
    switch (fieldType)
    {
    case 32: case 288:
      addNumericAndTextValues(vals);
      break;
    case 16: case 48: case 64: case 160: case 272: case 320: case 528: case 576: case 784:
      addTextValues(vals);
      break;
    case 240:
      addDecimalAndTextValues(vals);
      break;
    }
  }

  private void addNumericAndTextValues(String[] sa)
  {
    List numberVals = new ArrayList();
    List stringVals = new ArrayList();

    for(int index = 0; index < sa.length; ++index)
    {
      boolean wasNumber = true;
      try
      {
        // Integer.valueOf both tests and normalizes: "007" becomes 7 and is stored back as "7",
        // while "1.5" or "abc" throws and goes to the text list.
        numberVals.add(Integer.valueOf(sa[index]));
      }
      catch(NumberFormatException nfe)
      {
        wasNumber = false;
      }
      if (!wasNumber)
        stringVals.add(sa[index]);
    }
    // Numbers sort numerically, so 2 comes before 10, which text order would reverse; duplicates
    // are kept.
    Collections.sort(numberVals);
    Collections.sort(stringVals, String.CASE_INSENSITIVE_ORDER);

    for(int i = 0; i < numberVals.size(); ++i)
    {
      Integer nx = (Integer) numberVals.get(i);
      values.add(nx.toString());
    }

    for(int i = 0; i < stringVals.size(); ++i)
      values.add(stringVals.get(i));
  }

  private void addTextValues(String[] sa)
  {
    for(int index = 0; index < sa.length; ++index)
    {
      values.add(sa[index]);
    }

    // Sorting the whole field gives the right result only because values is still empty when this
    // runs.
    Collections.sort(values, String.CASE_INSENSITIVE_ORDER);
  }

  private void addDecimalAndTextValues(String[] sa)
  {
    List numberVals = new ArrayList();
    List stringVals = new ArrayList();

    for(int index = 0; index < sa.length; ++index)
    {
      boolean wasNumber = true;
      try
      {
        // Double parsing also rewrites the text: "1" is stored as "1.0" and "2.50" as "2.5".
        numberVals.add(Double.valueOf(sa[index]));
      }
      catch(NumberFormatException nfe)
      {
        wasNumber = false;
      }
      if (!wasNumber)
        stringVals.add(sa[index]);
    }
    Collections.sort(numberVals);
    Collections.sort(stringVals, String.CASE_INSENSITIVE_ORDER);

    for(int i = 0; i < numberVals.size(); ++i)
    {
      Double nx = (Double) numberVals.get(i);
      values.add(nx.toString());
    }

    for(int i = 0; i < stringVals.size(); ++i)
      values.add(stringVals.get(i));

  }

}
