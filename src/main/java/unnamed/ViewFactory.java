/*
 * Supplies link sets for a link collection type id, either whole or by index.
 */
package unnamed;

public interface ViewFactory
{

    public LinkTypeIndex.LinkSet getView( int idCollTypeLink );

    public LinkTypeIndex.LinkSet getViewAt( int idCollTypeLink, int index );
}
