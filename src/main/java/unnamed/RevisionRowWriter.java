package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Collects rows and, on commit, writes them as a chain of revisions, newest first. The newest
 * revision starts from the work item's fields; each row holds, for the fields that changed in a
 * revision, the values they had before it (System.Rev among them), which become the original
 * values of that revision and so the values of the one before.
 */
public class RevisionRowWriter implements ItemCollector {
    private WorkItemContext target;
    private List rows;
    private List columnNames;
    private int columnCount;
    private int revColumnIndex;
    
    public RevisionRowWriter(WorkItemContext target) {
        this.target = target;
    }
    
    private void writeRows() {
        // Sized by the number of rows.
        RevisionImpl rev = RevisionImpl.createRevision( 
           target.getRevisionHolder(), target.getClientContext(), 
           rows.size(), target.getRevisionSink() );
        
        // Sorts by System.Rev, highest first, so each row fills the predecessor of the previous
        // one. For example, revs 3,1,2 are written in the order 3,2,1.
        Collections.sort( rows, new RevComparator() ); 
            
        
        for( Iterator i = rows.iterator(); i.hasNext(); ) {
            String[] row = ( String[] ) i.next();
            
            for( int j = 0; j< row.length; j++ ) {
                // Null or blank cells leave the field unset. A cell is in the server's text, which
                // the field converts.
                if( row[j] != null ) {
                    String value = row[j].trim();
                    if( value.length() > 0 )
                        rev.findFieldByName( ( String ) columnNames.get( j ) ).updateFromString( value );

                }
            }
            
            // Revisions are written newest first, so each goes before the others: the list runs
            // from revision 0.
            target.getRevisionSink().insertRevisionFirst( rev );
            rev = rev.getPreviousRevision();
        }
        
        // After the loop rev is the one before the oldest row. It is cleared and added too, so the
        // sink gets rows.size() + 1 revisions.
        rev.clearValues();
        target.getRevisionSink().insertRevisionFirst(rev);
    }

    private class RevComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            String[] row1 = ( String[] ) o1;
            String[] row2 = ( String[] ) o2;
            
            // Every row needs an integer in the System.Rev column, or sorting throws.
            int n1 = Integer.parseInt( row1[ revColumnIndex ] );
            int n2 = Integer.parseInt( row2[ revColumnIndex ] );
            
            
            // sort higher revision numbers first
            return n2 - n1;
        }
    }

    /**
     * Must run before addMapping or addAll, which use the lists created here.
     */
    public void clear() {
        rows = new ArrayList ();
        columnNames = new ArrayList ();
        columnCount = 0;
        revColumnIndex = -1;
    }

    public void add(String tName) {

    }
    
    public void addMapping( String name, String type) {
        columnNames.add(name);
        if( "System.Rev".equals( name ) )
            revColumnIndex = columnCount;
        
        columnCount ++;
    }
    
    public void commit(){
        writeRows();
    }
    
    /**
     * Requires a System.Rev column among the mappings.
     */
    public void reset(){
        if( revColumnIndex == -1 )
            throw new IllegalStateException( "columns didn't contain rev: " + columnNames );
    }

    public void addAll( String[] row ) {
        rows.add( row );
    }

}
