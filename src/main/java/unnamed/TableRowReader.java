/*
 * Base for readers that take in a table row by row. add names the table, and addMapping records
 * each column name with its position in arrival order. Each addAll stores the row and calls the
 * subclass's processRow. While processRow runs, the typed getters find the current row's cells by
 * column name and convert them. Parse failures are wrapped in RuntimeExceptions naming the value,
 * column and table.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class TableRowReader implements ItemCollector {
	
    /**
     * Maps a column name to the Integer index of its cell in each row array.
     */
    private Map columnIndexes = new HashMap ();
    private int columnCount;
    private String[] rowValues;
    
    private String tableName;

    protected abstract void processRow ();

	private SimpleDateFormat dateFormat = DateFormats.newDateFormat();
	
    /**
     * Only the count restarts; names mapped earlier stay in columnIndexes until the same name is
     * mapped again.
     */
    public void clear() {
        columnCount = 0;
    }

    public void add(String tName) {
        this.tableName = tName;
    }
    
    public void addMapping( String name, String type) {
		// Positions follow call order: mapping "Id" then "Name" gives indexes 0 and 1.
		columnIndexes.put( name, new Integer( columnCount ) );
		
		columnCount ++;
    }
    
    public void reset(){
        
    }

    /**
     * The getters read rowValues, so they see this row only until the next addAll replaces it.
     */
    public void addAll( String[] row ) {
		this.rowValues = row;
		processRow();
    }
    
    public void commit(){
        
    }
    
    protected Date getDate( String name ) {
        String s = getCell( name );
		
		// this value stands for an empty date
		if ("9999-01-01T00:00:00.000".equals(s))
			return null;

		// A text the date format cannot parse raises ParseException, which is rethrown unchecked
		// with the column and table named.
		try {
			return dateFormat.parse( s );
		}
		catch( ParseException e ) {
			throw new RuntimeException(
					"the value [" + s + "] from column [" + name + "] in table [" + tableName
							+ "] was not parsable to an date", e );
		}
    }

    
    protected int getInt ( String name ) {
		String s = getCell( name );
		
		try {
			// A null or non-numeric cell such as "abc" makes parseInt throw, and the exception is
			// wrapped with its context.
			return Integer.parseInt( s );
		}
		catch( NumberFormatException e ) {
			throw new RuntimeException(
					"the value [" + s + "] from column [" + name + "] in table [" + tableName
							+ "] was not parsable to an int", e );
		}
    }

    protected long getLong ( String name ) {
		String s = getCell( name );
		
		try {
			return Long.parseLong( s );
		}
		catch( NumberFormatException e ) {
			throw new RuntimeException(
					"the value [" + s + "] from column [" + name + "] in table [" + tableName
							+ "] was not parsable to a long", e );
		}
    }


    protected boolean getBoolean ( String name ) {
        // Only "true", in any letter case, gives true; a null cell or any other text gives false.
        return "true".equalsIgnoreCase( getCell( name ) );
    }
    
    protected String getCell( String name ) {
        // An unmapped name fails at once and lists the known columns; a mapped name whose index
        // lies past the row's end would throw ArrayIndexOutOfBoundsException.
        if (!columnIndexes.containsKey(name))
            throw new IllegalArgumentException(
                    "the column name [" + name + "] was not encountered in the "
                            + "table [" + tableName + "] - columns are: "
                            + columnIndexes.keySet());
        
        int index = ( ( Integer ) columnIndexes.get( name ) ).intValue();
        
        return rowValues[ index ];	
    }

}
