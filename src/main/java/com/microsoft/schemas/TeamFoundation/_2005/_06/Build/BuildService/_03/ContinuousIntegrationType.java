/*
 * Type-safe enumeration of continuous-integration modes, made of a fixed set of singleton
 * instances. Each instance registers itself by its string value in a shared static map when it is
 * constructed. fromValue looks instances up in that map, and readResolve routes deserialization
 * through it, so each value stays a single instance.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class ContinuousIntegrationType  implements Serializable {
    private String _value_;
    /**
     * Declared before the constants so the map exists when their constructors run. If it were
     * moved below them, class initialization would fail with a NullPointerException.
     */
    private static HashMap _table_ = new HashMap();

    // Protect against direct instantiation
    protected ContinuousIntegrationType(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _None = "None";
    public static final String _Individual = "Individual";
    public static final String _Batch = "Batch";
    public static final String _Schedule = "Schedule";
    public static final String _ScheduleForced = "ScheduleForced";
    public static final ContinuousIntegrationType None = new ContinuousIntegrationType(_None);
    public static final ContinuousIntegrationType Individual = new ContinuousIntegrationType(_Individual);
    public static final ContinuousIntegrationType Batch = new ContinuousIntegrationType(_Batch);
    public static final ContinuousIntegrationType Schedule = new ContinuousIntegrationType(_Schedule);
    public static final ContinuousIntegrationType ScheduleForced = new ContinuousIntegrationType(_ScheduleForced);
    public String getValue() { return _value_;}
    /**
     * Throws IllegalArgumentException for any string that is not registered, including null,
     * because the map lookup then returns null.
     */
    public static ContinuousIntegrationType fromValue(String value)
          throws IllegalArgumentException {
        ContinuousIntegrationType enumeration = (ContinuousIntegrationType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ContinuousIntegrationType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because fromValue and readResolve always hand back the registered
     * instance. hashCode uses the value string, which is consistent with identity equality.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
}
