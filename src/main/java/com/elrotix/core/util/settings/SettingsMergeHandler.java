package com.elrotix.core.util.settings;

/**
 * Handles the merging for settings components.
 * 
 */

public interface SettingsMergeHandler {

    /**
     * Called by {@link SettingsStore} to tell the merge handler the last-modification time of the
     * specified component after a successful write operation.
     * 
     * @param componentName The name of the component. <code>Should not be null or empty</code>.
     * @param lastModElapsedMS The time, in milliseconds since Jan 1, 1970, when the component was
     *            last serialized.
     */
    public void setComponentModificationTimeAfterWrite(final String componentName, final long lastModElapsedMS);

    /**
     * Called by {@link SettingsStore} to tell the merge handler the last-modification time of the
     * specified component after a successful read operation.
     * 
     * @param componentName The name of the component. <code>Should not be null or empty</code>.
     * @param lastModElapsedMS The time, in milliseconds since Jan 1, 1970, when the component was
     *            last serialized.
     */
    public void setComponentModificationTimeAfterRead(final String componentName, final long lastModElapsedMS);

    /**
     * Checks if the specified component needs merged. This method is always called <b>before</b>
     * components are serialized.
     * 
     * @param componentName The name of the component. <code>Should not be null or empty</code>.
     * @param lastModElapsedMS The time, in milliseconds since Jan 1, 1970, when the component was
     *            last serialized.
     * @return <code>true</code> if the specified component needs merged.
     */
    public boolean needsMerge(final String componentName, final long lastModElapsedMS);

    /**
     * Merges two versions of the specified component. This method is called by
     * {@link SettingsStore} when {@link #needsMerge(String, long)} returns <code>true</code>.
     * 
     * @param existingComponent The version of the component that is existing serialized in the
     *            settings directory. <code>Should not be null</code>.
     * @param updatedComponent The updated version of the component. <code>Should not be
     *            null</code>.
     * @return The return value is the component that will be serialized.
     */
    public Object merge(final Object existingComponent, final Object updatedComponent);
}
