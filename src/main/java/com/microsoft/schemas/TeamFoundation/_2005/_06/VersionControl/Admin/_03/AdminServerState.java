/*
 * Provides five named server states as singleton instances registered by their string value.
 * Lookups, serialization and XML conversion therefore all land on the same objects, which lets
 * these states be compared by identity.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class AdminServerState implements Serializable
{
    private String _value_;
    /**
     * Declared before the constants so the table exists when their constructors register in it;
     * moved below them, the first put would fail on a null table.
     */
    private static HashMap _table_ = new HashMap();
    public static final String _Stopped = "Stopped";
    public static final String _Starting = "Starting";
    public static final String _Running = "Running";
    public static final String _Paused = "Paused";
    public static final String _Unknown = "Unknown";
    
    /**
     * Any instance, including one built by a subclass, registers itself, and a later instance with
     * the same value replaces the earlier one for fromValue.
     */
    protected AdminServerState(String value)
    {
        _value_ = value;
        _table_.put(_value_, this);
    }
    
    public static final AdminServerState Stopped = new AdminServerState(_Stopped);
    public static final AdminServerState Starting = new AdminServerState(_Starting);
    public static final AdminServerState Running = new AdminServerState(_Running);
    public static final AdminServerState Paused = new AdminServerState(_Paused);
    public static final AdminServerState Unknown = new AdminServerState(_Unknown);
    
    public String getValue()
    {
        return _value_;
    }
    
    /**
     * Lookup is exact and case-sensitive; an unregistered value throws IllegalArgumentException
     * with no message.
     */
    public static AdminServerState fromValue(String value) throws IllegalArgumentException
    {
        AdminServerState enumeration = (AdminServerState) _table_.get(value);
        
        if (enumeration == null)
        {
            throw new IllegalArgumentException();
        }
        
        return enumeration;
    }
    
    public static AdminServerState fromString(String value) throws IllegalArgumentException
    {
        return fromValue(value);
    }
    
    /**
     * Identity comparison works because fromValue and readResolve return only registered
     * instances.
     */
    public boolean equals(Object obj)
    {
        return obj == this;
    }
    
    public int hashCode()
    {
        return toString().hashCode();
    }
    
    public String toString()
    {
        return _value_;
    }
    
    /**
     * Swaps a deserialized copy for the registered instance with the same value, so identity
     * equals still holds after serialization.
     */
    public Object readResolve() throws ObjectStreamException
    {
        return fromValue(_value_);
    }
}
