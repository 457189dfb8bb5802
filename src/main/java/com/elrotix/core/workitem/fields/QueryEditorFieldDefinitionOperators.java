/*
 * Static lookup tables for a work item query editor. Int condition codes map to server operator
 * strings, and each field type has a list of the condition codes it offers. There are function
 * tokens such as "@me" and "@today", Integer keys numbering the field types and function groups,
 * and message-key arrays for the matching labels. getDiplayList turns a key array into localized
 * text in the same order, so a label is tied to its condition or token only by its position in
 * parallel arrays.
 */
package com.elrotix.core.workitem.fields;

import com.elrotix.core.util.Messages;

/**
 * All members are static; the class keeps no per-instance state.
 */
public class QueryEditorFieldDefinitionOperators {

	/*
	 * ********************************************************
	 *  Condition
	 *  The condition enum's are only for internal use and can be converted 
	 *  to the corresponding server name 
	 * ********************************************************
	 * */
	public final static int CONDITION_NONE       = 0;    	
	/**
	 * The codes are plain ints from 0 through 16 with no gaps, so they can serve as array
	 * positions; CONDITION_NONE (0) is the first entry of every per-type condition list below.
	 */
	public final static int CONDITION_EQUALS     = 1;
	public final static int CONDITION_NOT_EQUALS = 2;
	public final static int CONDITION_LESS    	 = 3;
	public final static int CONDITION_GREATER    = 4;
	public final static int CONDITION_LESS_OR_EQUALS    = 5;
	public final static int CONDITION_GREATER_OR_EQUALS = 6;
	public final static int CONDITION_UNDER      = 7;
	public final static int CONDITION_IN         = 8;
	public final static int CONDITION_CONTAINS	 = 9;
	public final static int CONDITION_EQUALS_ALIAS     = 10;
	public final static int CONDITION_NOT_EQUALS_ALIAS = 11;
	public final static int CONDITION_GEATERTHANLESSTHAN	 = 12;
	public final static int CONDITION_EVER	 = 13;
	public final static int CONDITION_NOT_UNDER      = 14;
	public final static int CONDITION_NOT_IN         = 15;
	public final static int CONDITION_NOT_CONTAINS	 = 16;
	
	/**
	 * Looking a code up here by position gives its operator text, for example CONDITION_IN (8)
	 * reads "IN" and CONDITION_LESS_OR_EQUALS (5) reads "<=", while CONDITION_NONE (0) reads the
	 * empty string.
	 */
	public final static String[] SERVERCONDITIONS = {"", "=", "!=", "<", ">","<=", ">=", "UNDER", "IN", "CONTAINS", "<>","!=", "<>", "NOT UNDER", "NOT IN", "NOT CONTAIN" };
	
	
	/*
	 * ********************************************************
	 *  Return the available conditions for each field type
	 * ********************************************************
	 * */
	public final static int[] TEAMPROJECT    = {CONDITION_NONE, CONDITION_EQUALS, CONDITION_GEATERTHANLESSTHAN, CONDITION_IN};
	/**
	 * Each per-type array lists the condition codes that type offers, in display order; adding or
	 * reordering a code here means changing the matching label array the same way.
	 */
	public final static int[] STRING         = {CONDITION_NONE, CONDITION_EQUALS, CONDITION_GEATERTHANLESSTHAN, CONDITION_GREATER, CONDITION_LESS, CONDITION_GREATER_OR_EQUALS, CONDITION_LESS_OR_EQUALS, CONDITION_CONTAINS, CONDITION_NOT_CONTAINS, CONDITION_IN, CONDITION_EVER};
	public final static int[] INTEGER        = {CONDITION_NONE, CONDITION_EQUALS, CONDITION_GEATERTHANLESSTHAN, CONDITION_GREATER, CONDITION_LESS, CONDITION_GREATER_OR_EQUALS, CONDITION_LESS_OR_EQUALS, CONDITION_IN, CONDITION_EVER};
	public final static int[] DATETIME       = {CONDITION_NONE, CONDITION_EQUALS, CONDITION_GEATERTHANLESSTHAN, CONDITION_GREATER, CONDITION_LESS, CONDITION_GREATER_OR_EQUALS, CONDITION_LESS_OR_EQUALS, CONDITION_IN, CONDITION_EVER};
	public final static int[] DOUBLE         = {CONDITION_NONE, CONDITION_EQUALS, CONDITION_GEATERTHANLESSTHAN, CONDITION_GREATER, CONDITION_LESS, CONDITION_GREATER_OR_EQUALS, CONDITION_LESS_OR_EQUALS,CONDITION_IN, CONDITION_EVER};
	/**
	 * PLAINTEXT, HTML and HISTORY offer the same three entries: none, contains and not contains.
	 */
	public final static int[] PLAINTEXT      = {CONDITION_NONE, CONDITION_CONTAINS, CONDITION_NOT_CONTAINS};
	public final static int[] HTML      	 = {CONDITION_NONE, CONDITION_CONTAINS, CONDITION_NOT_CONTAINS};
	public final static int[] HISTORY      	 = {CONDITION_NONE, CONDITION_CONTAINS, CONDITION_NOT_CONTAINS};
	/**
	 * Tree paths list UNDER and NOT_UNDER ahead of the equality conditions, and TREEPATHLABEL
	 * keeps that same order.
	 */
	public final static int[] TREEPATH       = {CONDITION_NONE, CONDITION_UNDER, CONDITION_NOT_UNDER, CONDITION_EQUALS, CONDITION_GEATERTHANLESSTHAN, CONDITION_IN};
	
	
	/*
	 * ********************************************************
	 *  Input List of the defined functions for the field type
	 * ********************************************************
	 * */	
	public final static String[] TEAMPROJECTFUNCTIONS    = {"@project"};
	public final static String[] ASSIGNEDTOFUNCTIONS     = {"@me"};
	public final static String[] CREATEDBYFUNCTIONS      = {"@me"};
	public final static String[] CHANGEDBYFUNCTIONS      = {"@me"};
	public final static String[] AUTHORIZEDASFUNCTIONS   = {"@me"};
	public final static String[] DATETIMEFUNCTIONS       = {"@today", "@today-1", "@today-7","@today-30"};
	/**
	 * Field type keys run 1 through 9 in the same order as the condition arrays above, from
	 * TEAMPROJECT to TREEPATH; ANDORKEY takes 10.
	 */
	public static Integer TEAMPROJECTKEY 			 = new Integer(1);
	public static Integer STRINGKEY 			 	 = new Integer(2);
	public static Integer INTEGERKEY 				 = new Integer(3);
	public static Integer DATETIMEKEY 			 = new Integer(4);
	public static Integer DOUBLEKEY 				 = new Integer(5);
	public static Integer PLAINTEXTKEY 			 = new Integer(6);
	public static Integer HTMLKEY 				 = new Integer(7);
	public static Integer HISTORYKEY 				 = new Integer(8);
	public static Integer TREEPATHKEY 			 = new Integer(9);
	
	public static Integer ANDORKEY 			 	 = new Integer(10);
	/**
	 * Function group keys run 101 through 106, so they never share a value with the field type
	 * keys 1 through 10.
	 */
	public static Integer TEAMPROJECTFUNCTIONSKEY  = new Integer(101);
	public static Integer ASSIGNEDTOFUNCTIONSKEY 	 = new Integer(102);
	public static Integer CREATEDBYFUNCTIONSKEY	 = new Integer(103);
	public static Integer CHANGEDBYFUNCTIONSKEY 	 = new Integer(104);
	public static Integer AUTHORIZEDASFUNCTIONSKEY = new Integer(105);
	public static Integer DATETIMEFUNCTIONSKEY 	 = new Integer(106);
		
	/*
	 * ********************************************************
	 *  Message keys of the labels for each field type's conditions
	 * ********************************************************
	 * */
	public final static String[] TEAMPROJECTLABEL    = {"com_elrotix_core_workitem_fields_equal", "com_elrotix_core_workitem_fields_lessthangreaterthan", "com_elrotix_core_workitem_fields_in"};
	/**
	 * STRING has 11 condition codes but only 9 label keys here, so for strings position alone does
	 * not tie every condition to a label.
	 */
	public final static String[] STRINGLABEL         = {"com_elrotix_core_workitem_fields_equal", "com_elrotix_core_workitem_fields_lessthangreaterthan", "com_elrotix_core_workitem_fields_greaterthan",
	         																					"com_elrotix_core_workitem_fields_lessthan","com_elrotix_core_workitem_fields_greaterthanequal","com_elrotix_core_workitem_fields_lessthanequal",
	         																					"com_elrotix_core_workitem_fields_contain","com_elrotix_core_workitem_fields_notcontain", "com_elrotix_core_workitem_fields_in"};
	/**
	 * INTEGER, DATETIME and DOUBLE labels follow their conditions shifted by one, because
	 * CONDITION_NONE has no label: INTEGER[1] CONDITION_EQUALS pairs with INTEGERLABEL[0] equal,
	 * and INTEGER[8] CONDITION_EVER pairs with INTEGERLABEL[7] ever.
	 */
	public final static String[] INTEGERLABEL        = {"com_elrotix_core_workitem_fields_equal", "com_elrotix_core_workitem_fields_lessthangreaterthan", "com_elrotix_core_workitem_fields_greaterthan",
	         																					"com_elrotix_core_workitem_fields_lessthan","com_elrotix_core_workitem_fields_greaterthanequal","com_elrotix_core_workitem_fields_lessthanequal", 
	         																					"com_elrotix_core_workitem_fields_in","com_elrotix_core_workitem_fields_ever"};
	public final static String[] DATETIMELABEL       = {"com_elrotix_core_workitem_fields_equal", "com_elrotix_core_workitem_fields_lessthangreaterthan", "com_elrotix_core_workitem_fields_greaterthan",
	         																					"com_elrotix_core_workitem_fields_lessthan","com_elrotix_core_workitem_fields_greaterthanequal","com_elrotix_core_workitem_fields_lessthanequal", 
	         																					"com_elrotix_core_workitem_fields_in","com_elrotix_core_workitem_fields_ever"};
	public final static String[] DOUBLELABEL         = {"com_elrotix_core_workitem_fields_equal", "com_elrotix_core_workitem_fields_lessthangreaterthan", "com_elrotix_core_workitem_fields_greaterthan",
																							"com_elrotix_core_workitem_fields_lessthan","com_elrotix_core_workitem_fields_greaterthanequal","com_elrotix_core_workitem_fields_lessthanequal", 
																							"com_elrotix_core_workitem_fields_in","com_elrotix_core_workitem_fields_ever"};
	/**
	 * These two keys cover contains and not contains, following the leading CONDITION_NONE in
	 * PLAINTEXT, HTML and HISTORY.
	 */
	public final static String[] PLAINTEXTLABEL      = {"com_elrotix_core_workitem_fields_contain", "com_elrotix_core_workitem_fields_notcontain"};
	public final static String[] HTMLLABEL           = {"com_elrotix_core_workitem_fields_contain", "com_elrotix_core_workitem_fields_notcontain"};
	public final static String[] HISTORYLABEL        = {"com_elrotix_core_workitem_fields_contain", "com_elrotix_core_workitem_fields_notcontain"};
	/**
	 * The same one-position shift applies here: TREEPATH[1] CONDITION_UNDER pairs with
	 * TREEPATHLABEL[0] under, and TREEPATH[5] CONDITION_IN pairs with TREEPATHLABEL[4] in.
	 */
	public final static String[] TREEPATHLABEL       = {"com_elrotix_core_workitem_fields_under", "com_elrotix_core_workitem_fields_notunder", "com_elrotix_core_workitem_fields_equal", "com_elrotix_core_workitem_fields_lessthangreaterthan", "com_elrotix_core_workitem_fields_in"};
	public final static String[] TEAMPROJECTFUNCTIONSLABEL    = {"com_elrotix_core_workitem_fields_functionproject"};
	public final static String[] ASSIGNEDTOFUNCTIONSLABEL     = {"com_elrotix_core_workitem_fields_functionme"};
	public final static String[] CREATEDBYFUNCTIONSLABEL      = {"com_elrotix_core_workitem_fields_functionme"};
	public final static String[] CHANGEDBYFUNCTIONSLABEL      = {"com_elrotix_core_workitem_fields_functionme"};
	public final static String[] AUTHORIZEDASFUNCTIONSLABEL    = {"com_elrotix_core_workitem_fields_functionme"};
	public final static String[] DATETIMEFUNCTIONSLABEL       = {"com_elrotix_core_workitem_fields_functiontoday", "com_elrotix_core_workitem_fields_functiontoday1", "com_elrotix_core_workitem_fields_functiontoday7","com_elrotix_core_workitem_fields_functiontoday30"};
	/**
	 * ANDORLABEL and ANDOR are parallel: position 0 is the AND label with "AND", 1 the OR label
	 * with "OR", and 2 the blank label with the empty string.
	 */
	public final static String[] ANDORLABEL   				  = {"com_elrotix_ui_workitem_witqueryeditor_andor_andlabel", "com_elrotix_ui_workitem_witqueryeditor_andor_orlabel", "com_elrotix_ui_workitem_witqueryeditor_andor_blank"};
	public final static String[] ANDOR        			  = {"AND", "OR", ""};
	
	// Resolves each message key to its localized text; null for a null or empty list
	public static String[] getDiplayList(String[] list){
		String[] displayList = null;
		if (list!=null && list.length>0){
			// The result has the same length and order as the input, so position i of the display
			// text still matches position i of any array parallel to the keys, for example
			// ANDORLABEL gives three texts lined up with ANDOR.
			displayList = new String[list.length];
	    	for(int i=0; i < list.length; i++ ){
	    		// Each key is handed to Messages.getString one at a time; whatever it returns for
	    		// a key is stored unchanged.
	    		displayList[i] = Messages.getString(list[i]);	    		
	    	}
		}
    	return displayList;
	}
}
