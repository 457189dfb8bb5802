/*
 * Builds a rule snapshot from one result-set row through fromResultSet, which is the only place
 * the fields are set. The getters return the columns as they were read and decode Flags one bit at
 * a time, so any combination of bits can hold at once.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One row of the Rules table. A rule belongs to a tree node (AreaID) and may be limited to a
 * person or group (PersonID). It sets the field ThenFldID to the constant ThenConstID when its
 * conditions hold: up to four field/value triples (field, is-constant, was-constant) and two
 * if-field/if-constant pairs. Flags holds the rule's flag bits.
 */
public class FieldRecord {

    /** The columns that fromResultSet reads, in a form for a select list. */
    public static final String COLUMNS = "RuleID,PersonID,"
            + "Fld1ID,Fld1IsConstID,Fld1WasConstID,Fld2ID,Fld2IsConstID,Fld2WasConstID,"
            + "Fld3ID,Fld3IsConstID,Fld3WasConstID,Fld4ID,Fld4IsConstID,Fld4WasConstID,"
            + "IfFldID,IfConstID,If2FldID,ThenFldID,ThenConstID,Flags,CacheStamp";

    /**
     * Each constant is one bit of Flags, and the getters test it with flags & bit, so several can
     * be set together. For example, Flags 0x88 makes isSuggestion and isLeaf both true.
     */
    private static final int UNLESS = 0x1;
    private static final int THEN_NOT = 0x2;
    private static final int DENY_WRITE = 0x4;
    private static final int SUGGESTION = 0x8;
    private static final int ONE_LEVEL = 0x20;
    private static final int TWO_PLUS = 0x40;
    private static final int LEAF = 0x80;
    private static final int INTERIOR = 0x400;
    private static final int PATTERN_MATCH = 0x800;

    private int id;
    private int personId;
    /**
     * Four conditions of three ints each: condition n (counting from 1) has its field at (n-1)*3,
     * its is-constant next and its was-constant after that.
     */
    private int[] fields = new int[12];
    private int ifFieldId;
    private int ifConstId;
    private int if2FieldId;
    private int thenFieldId;
    private int thenConstId;
    private int flags;
    private long version;

    /**
     * The row must carry every column named in COLUMNS, because reading a missing label throws
     * SQLException, and a SQL NULL in any column reads as 0.
     */
    public static FieldRecord fromResultSet(ResultSet rs) throws SQLException {
        FieldRecord rule = new FieldRecord();
        // rs must already be positioned on a row; this method never moves the cursor.
        rule.id = rs.getInt("RuleID");
        rule.personId = rs.getInt("PersonID");
        for (int i = 0; i < 4; i++) {
            // For i = 2 this reads Fld3ID, Fld3IsConstID and Fld3WasConstID into slots 6, 7 and 8,
            // which getField3Id and its siblings return.
            rule.fields[i * 3] = rs.getInt("Fld" + (i + 1) + "ID");
            rule.fields[i * 3 + 1] = rs.getInt("Fld" + (i + 1) + "IsConstID");
            rule.fields[i * 3 + 2] = rs.getInt("Fld" + (i + 1) + "WasConstID");
        }
        rule.ifFieldId = rs.getInt("IfFldID");
        rule.ifConstId = rs.getInt("IfConstID");
        // If2FldID has no paired constant column, unlike IfFldID.
        rule.if2FieldId = rs.getInt("If2FldID");
        rule.thenFieldId = rs.getInt("ThenFldID");
        rule.thenConstId = rs.getInt("ThenConstID");
        rule.flags = rs.getInt("Flags");
        // CacheStamp is read as a long and is the only column that is not an int.
        rule.version = rs.getLong("CacheStamp");
        return rule;
    }

    public int getId() {
        return id;
    }

    public long getVersion() {
        return version;
    }

    /** The person or group the rule is limited to. */
    public int getPersonId() {
        return personId;
    }

    // The first condition: field, is-constant, was-constant.
    public int getField1Id() {
        return fields[0];
    }

    public int getField1IsConstId() {
        return fields[1];
    }

    public int getField1WasConstId() {
        return fields[2];
    }

    // The second condition.
    public int getField2Id() {
        return fields[3];
    }

    public int getField2IsConstId() {
        return fields[4];
    }

    public int getField2WasConstId() {
        return fields[5];
    }

    // The third condition.
    public int getField3Id() {
        return fields[6];
    }

    public int getField3IsConstId() {
        return fields[7];
    }

    public int getField3WasConstId() {
        return fields[8];
    }

    // The fourth condition.
    public int getField4Id() {
        return fields[9];
    }

    public int getField4IsConstId() {
        return fields[10];
    }

    public int getField4WasConstId() {
        return fields[11];
    }

    /** The if-field and its constant. */
    public int getIfFieldId() {
        return ifFieldId;
    }

    public int getIfConstId() {
        return ifConstId;
    }

    /** The second if-field. */
    public int getIf2FieldId() {
        return if2FieldId;
    }

    /** The field the rule sets. */
    public int getThenFieldId() {
        return thenFieldId;
    }

    public int getThenConstId() {
        return thenConstId;
    }

    public boolean getUnless() {
        // A Flags value of 0 makes every flag getter return false.
        return (flags & UNLESS) != 0;
    }

    public boolean getThenNot() {
        return (flags & THEN_NOT) != 0;
    }

    public boolean isDenyWrite() {
        return (flags & DENY_WRITE) != 0;
    }

    public boolean isSuggestion() {
        return (flags & SUGGESTION) != 0;
    }

    /** The constant set of ThenConstID is expanded one level, two or more levels, to leaves, to interior nodes. */
    public boolean isOneLevel() {
        // Flags 0xA0 (0x20 plus 0x80) makes isOneLevel and isLeaf true while isTwoPlus and
        // isInterior stay false.
        return (flags & ONE_LEVEL) != 0;
    }

    public boolean isTwoPlus() {
        return (flags & TWO_PLUS) != 0;
    }

    public boolean isLeaf() {
        return (flags & LEAF) != 0;
    }

    public boolean isInterior() {
        return (flags & INTERIOR) != 0;
    }

    /** ThenConstID holds a pattern rather than a value. */
    public boolean isPatternMatch() {
        return (flags & PATTERN_MATCH) != 0;
    }

    /** ThenFldID counts among the fields the rule refers to. */
    public boolean hasFlag10() {
        return (flags & 0x10) != 0;
    }

    /** The rule flows down to the child nodes of its tree node. */
    public boolean hasFlag100() {
        return (flags & 0x100) != 0;
    }

    /** A forward rule: it runs when its condition fields change. */
    public boolean hasFlag200() {
        return (flags & 0x200) != 0;
    }

    public boolean hasFlag1000() {
        // Tests only bit 0x1000 and, like the other hasFlag methods, uses a literal rather than a
        // named constant.
        return (flags & 0x1000) != 0;
    }

    /** The rule applies to everyone but PersonID. */
    public boolean hasFlag200000() {
        return (flags & 0x200000) != 0;
    }
}
