/*
 * Keeps a set of CollectionItem components tied to one WorkItemContext and runs bulk operations
 * over them: counting, filtering, collecting XML updates, accepting, resetting and checking for
 * changes. addComponent does not put the item into the set itself; it calls setCollection on the
 * item. removeComponent only flags the item through markDeleted. Each of these is followed by
 * refreshContainer, which refreshes the shared work item. Deleted items stay in the set, and the
 * filters tell them apart.
 */
package unnamed;

import com.elrotix.core.workitem.WorkItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public abstract class ComponentContainer {
	/**
	 * Holds CollectionItem objects, since every loop casts to that type; HashSet iteration order
	 * is unspecified, so array results come out in no fixed order.
	 */
	private Set components = new HashSet();
	private WorkItemContext workItem;
	
	protected ComponentContainer ( WorkItemContext workItem ) {
		this.workItem = workItem;
	};
	
	public final WorkItem getWorkItem () { return workItem; }
	public final Set getComponents () { return components; }
	
	public final WorkItemContext getContainer () { return workItem; }

	/**
	 * Returns true as soon as one component's matchesItem accepts the given item; an empty set
	 * gives false.
	 */
	protected final boolean isAcceptedByAny ( CollectionItem item ) {
	    for ( Iterator i = components.iterator(); i.hasNext(); ) {
	    	CollectionItem newItem = ( CollectionItem ) i.next();
	
	   		if ( newItem.matchesItem( item ) )
	   			return true;
		}
		return false;
	}
	    
	/**
	 * Only a newly created item is screened: it is refused with false if it is already in the set
	 * or matches an existing component. Other items skip both checks and are always attached and
	 * refreshed.
	 */
	protected final boolean addComponent(CollectionItem newItem) {
		if( newItem.isNewlyCreated() ) {
			// is a fresh item
			if( components.contains( newItem ) ) 
				return false;
			
			if( isAcceptedByAny( newItem ) )
				return false;
		}
		
		newItem.setCollection( this );
		
		refreshContainer ();
		
		return true;
	}
	
	/**
	 * Keeps the components whose isInCollection() holds and returns them typed like the passed
	 * array, which toArray reuses when it is large enough.
	 */
	protected final Object[] toMarkedArray ( Object[] array ) {
	    Set result = new HashSet ();
	    
	    for( Iterator i = components.iterator(); i.hasNext(); ) {
	        CollectionItem item = ( CollectionItem ) i.next();
	        
	        if( item.isInCollection() ) {
	          result.add( item );
	        }
	    }
		
		return result.toArray( array );
	}
	
	public final int countComponents ( Class clazz,  boolean checkExisting ) {

	    int count = 0;
	    
		for (Iterator i = components.iterator(); i.hasNext();) {
			CollectionItem item = (CollectionItem) i.next();

			// A null clazz counts every class. Example: for two items of which only one
			// isExisting, checkExisting true gives 1; with false, each item that isNotDeleted
			// counts.
			if (( clazz == null || clazz.isAssignableFrom( item.getClass() ) ) && 
			    	( (checkExisting && item.isExisting() ) ||
			    	(! checkExisting && item.isNotDeleted() ) ) ) {
			    count ++;
			}
		}

		return count;
	}

	public final ElementHandler[] collectFromElement(Element e) {
		List result = new ArrayList ();
		
		for( Iterator i = components.iterator(); i.hasNext(); ) {
			CollectionItem item = ( CollectionItem ) i.next();

			// An item that returns null has nothing to write for this element and is left out.
			ElementHandler update = item.createUpdate( e );  
			if( update != null )
			    result.add( update );
		}

		return ( ElementHandler[] ) result.toArray( new ElementHandler[0] );
	}
	
	public final void acceptAll(){
		// Loops over a copy, so an accept() call that changes the components set cannot disturb
		// the iterator.
		for( Iterator i = new HashSet ( components ).iterator(); i.hasNext(); ) {
			CollectionItem item = ( CollectionItem ) i.next();
			
			item.accept();
		}
	}
	
	public void finishAll() {
		// Copies the set for the same reason as acceptAll, here around reset().
		for( Iterator i = new HashSet ( components ).iterator(); i.hasNext(); ) {
			CollectionItem item = ( CollectionItem ) i.next();
			
			item.reset();
		}
	}
	
	protected final void removeComponent(CollectionItem item) {
	    // An unknown item throws; a known one is flagged, not taken out of the set, so it still
	    // appears in loops such as hasChanges and collectFromElement.
	    if( ! components.contains( item ) )
	        throw( new IllegalArgumentException( "this collection does not contain the specified component" ) );
	    
		item.markDeleted();
		refreshContainer();
	}
	
	public final boolean hasChanges() {
	    for( Iterator i = components.iterator(); i.hasNext(); ) {
	        CollectionItem item = ( CollectionItem ) i.next();
	        
	        if( item.hasChanges() ) {
	        	return true;
	        }
	    }
	    
	    return false;
	}
	
	public final void refreshContainer() {
		workItem.refresh();
	}
	
	/**
	 * Drops every component without marking any of them deleted and without refreshing the work
	 * item.
	 */
	public void clearComponents () { components.clear (); }

}
