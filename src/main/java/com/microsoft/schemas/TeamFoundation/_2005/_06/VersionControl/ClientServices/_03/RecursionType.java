/*
 * Maps the recursion strings None, OneLevel and Full to three shared instances. Each constructor
 * registers its instance in the static table, and fromValue returns it. For example,
 * fromValue("Full") gives Full, while fromValue("full") throws.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

/**
 * Typesafe enum of recursion depths: the ItemSpec attribute "recurse" and the depth that
 * AWorkingFolder maps to a WorkingFolder depth. Only the values the client names are registered.
 */
public class RecursionType implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants so the table exists when their constructors register them.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    protected RecursionType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _None = "None";
    public static final String _OneLevel = "OneLevel";
    public static final String _Full = "Full";
    /**
     * Each constant is built during class initialization and registers itself, so after loading
     * the table holds exactly these three entries.
     */
    public static final RecursionType None = new RecursionType(_None);
    public static final RecursionType OneLevel = new RecursionType(_OneLevel);
    public static final RecursionType Full = new RecursionType(_Full);
    public String getValue() { return _value_;}
    public static RecursionType fromValue(String value)
          throws IllegalArgumentException {
        // Unregistered names, null and case variants throw IllegalArgumentException.
        RecursionType enumeration = (RecursionType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static RecursionType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough because fromValue and readResolve always hand out the registered
     * instance.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Deserialization builds a copy without running the constructor, so the copy is not in the
     * table; this swaps it for the registered constant, keeping identity equality intact.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
