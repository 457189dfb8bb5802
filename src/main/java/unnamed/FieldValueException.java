/*
 * Carries a field failure as a work item exception, with a FieldStatus and, optionally, the value
 * that caused it. Every public constructor delegates to the private one, which hands message and
 * cause to the superclass and stores the rest. The valueSet flag lets a caller of getValue tell a
 * value that was never recorded from a null that was passed on purpose.
 */
package unnamed;

import com.elrotix.core.WorkItemException;
import com.elrotix.core.workitem.fields.FieldStatus;

/**
 * An exception from a work item field.
 */
public class FieldValueException extends WorkItemException {

    /**
     * Tells "no value given" apart from an explicitly given null value.
     */
    private boolean valueSet;
    /**
     * Set to INVALID_TYPE by both constructors that take no status; otherwise it is whatever the
     * caller passed, including null.
     */
    private FieldStatus status;
    /**
     * Null both when nothing was recorded and when null itself was recorded, so it must be read
     * together with valueSet.
     */
    private Object value;

    /**
     * Constructor.
     *
     * @param message the message
     */
    public FieldValueException(String message) {
        // Without a status, INVALID_TYPE is used and no value is recorded.
        this(message, null, FieldStatus.INVALID_TYPE, false, null);
    }

    /**
     * Constructor.
     *
     * @param message the message
     * @param cause the cause
     */
    public FieldValueException(String message, Throwable cause) {
        // Uses the same defaults as the message-only constructor, but keeps the cause for
        // exception chaining.
        this(message, cause, FieldStatus.INVALID_TYPE, false, null);
    }
    
    /**
     * Constructor.
     *
     * @param message the message
     * @param status the status
     * @param value the value
     */
    public FieldValueException(String message, FieldStatus status, Object value) {
        // Only this constructor records a value, so only it sets valueSet to true.
        this(message, null, status, true, value);
    }
    
    /**
     * Constructor.
     *
     * @param message the message
     * @param cause the cause
     * @param status the status
     * @param valueSet true if a value was given
     * @param value the value
     */
    private FieldValueException(String message, Throwable cause, FieldStatus status,
                           boolean valueSet, Object value) {
        super(message, cause);
        this.status = status;
        this.valueSet = valueSet;
        this.value = value;
    }

    /**
     * Returns the status.
     *
     * @return the status
     */
    public FieldStatus getStatus() {
        return this.status;
    }
    
    /**
     * Returns the value.
     *
     * @return value
     */
    public Object getValue() {
        return this.value;
    }

    /**
     * True if there is a value.
     *
     * @return true if a value was set
     */
    public boolean isValueSet() {
        // False for the two constructors without a value. True means getValue holds what was
        // recorded, even if that is null.
        return valueSet;
    }
}
