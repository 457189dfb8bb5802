/*
 * List node for the required-field operator in a query expression tree, with all behaviour
 * delegated to its children and to ItemList.
 */
package unnamed;

import java.util.Locale;

public class RequiredField extends ItemList {
	
	public RequiredField() { super( NodeKind.LIST ); }

    public void accept( QueryContext context, FieldValueCondition valueCondition, OrderByField orderByField ) {
		
		acceptChildren( context, valueCondition, orderByField );
		
		// The type check runs only after the children are accepted and only when a context is
		// given; it fails with REQUIRED_FIELD_NOT_SUPPORTED when the children share no known
		// common type.
		if ( context != null )
			SqlUtil.checkCondition( 
					getCommonType() != DataType.UNKNOWN,
            WiqlError.REQUIRED_FIELD_NOT_SUPPORTED,
            this );

	    super.accept( context, valueCondition, orderByField );
	}
	
	public WiqlExpression visit( QueryContext context, FieldValueCondition valueCondition, OrderByField orderByField ) {
	    visitChildren( context, valueCondition, orderByField );
	
	    return super.visit( context, valueCondition, orderByField );
	}
	
	public boolean matchesType( DataType type, Locale locale ) {
		return childrenMatchType( type, locale );
	}
	
	public FieldKind getOperator() { return FieldKind.REQUIRED; }
	
}
