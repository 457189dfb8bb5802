package com.elrotix.core.messages;

/**
 * Interface for reading localized messages.
 * 
 */

public interface Messages {

    /**
     * Returns the value of the messages resource for the given <code>key</code>. In the case
     * where the <code>key</code> is not found, a bracketed upper case <code>key</code>string is
     * returned.
     * 
     * @param key
     *            the key in the messages resource to use to get the corresponding
     *            value (must not be null)
     * @return the value for the <code>key</code>
     */
    String getString(String key);

    /**
     * Returns the value of the messages resource for the given <code>key</code>, and formats it
     * with message format using the provided arguments. In the case
     * where the <code>key</code> is not found, a bracketed upper case <code>key</code>string is
     * returned.
     * 
     * @param key
     *            the key in the messages resource to use to get the corresponding
     *            value (must not be null)
     * @param arguments
     *            the array of arguments used in message format
     * @return the value for the <code>key</code>
     */
    String getString(String key, Object[] arguments);
}
