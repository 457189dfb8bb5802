package unnamed;

/** Creates cursors */
public class QueryFactory implements CursorFactory {
	public QueryFactory(MetadataStore context) {
		this.context = context;
	}

	
	/**
	 * Both overloads pass the same store; this one starts from a single item id, the other from an
	 * array of initial items.
	 */
	public FieldIndex createCursor(int contextItemId, boolean first,
	                              boolean locks, boolean types, boolean firstResultOnly) {
		return new QueryCursor(context, contextItemId, first, locks, types,firstResultOnly);
	}
	

	public FieldIndex createCursor(int[] initialItems, boolean first,
	                               boolean locks, boolean types, boolean firstResultOnly) {
		return new QueryCursor(context, initialItems, first, locks, types, firstResultOnly);
	}
	

	
	private MetadataStore context;
}
