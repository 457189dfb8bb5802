package unnamed;

/** Creates cursors */
public class QueryFactory implements CursorFactory {
	public QueryFactory(MetadataStore context) {
		this.context = context;
	}

	
	/**
	 * Both overloads pass the same store; this one starts from a single root id, the other from an
	 * array of roots.
	 */
	public FieldIndex createCursor(int root, boolean oneLevel,
	                              boolean twoPlus, boolean leaf, boolean interior) {
		return new QueryCursor(context, root, oneLevel, twoPlus, leaf,interior);
	}
	

	public FieldIndex createCursor(int[] roots, boolean oneLevel,
	                               boolean twoPlus, boolean leaf, boolean interior) {
		return new QueryCursor(context, roots, oneLevel, twoPlus, leaf, interior);
	}
	

	
	private MetadataStore context;
}
