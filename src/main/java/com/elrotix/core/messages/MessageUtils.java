package com.elrotix.core.messages;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Message utilities.
 * 
 */

public class MessageUtils {

    private static final Log log = LogFactory.getLog(MessageUtils.class);

    private static class BundleMessages implements Messages {

        private String bundleName;
        private ResourceBundle bundle;

        public BundleMessages(String bundleName, ResourceBundle bundle) {
            this.bundleName = bundleName;
            this.bundle = bundle;
        }

        /**
         * @see Messages#getString(String)
         */
        public String getString(String key) {
            // With null arguments MessageFormat is skipped, so quotes and braces in the value are
            // returned literally.
            return getString(key, null);
        }

        /**
         * @see Messages#getString(String,Object[])
         */
        public String getString(String key, Object[] arguments) {
            if (key == null) {
                throw new IllegalArgumentException("key must not be null");
            }

            // A bundle missing at creation leaves this null, and every lookup then returns the
            // bracketed key without logging again.
            if (bundle == null) {
                return bracketKey(key);
            }

            try {
                String value = bundle.getString(key);
                if (arguments != null) {
                    // For example, "Saved {0} files" with {3} gives "Saved 3 files". Single quotes
                    // in the pattern act as escapes here.
                    value = new MessageFormat(value).format(arguments);
                }

                return value;
            } catch (MissingResourceException e) {
                MessageUtils.getLog().warn("missing resource string [" + key + "] for messages resource of type [" + bundleName + "]", e);
                return bracketKey(key);
            }
        }

        private String bracketKey(String key) {
            // For example, "save.title" becomes "[SAVE.TITLE]", using the default locale's
            // upper-casing.
            return "[" + key.toUpperCase() + "]";
        }
    }

    static Log getLog() {
        return log;
    }

    /**
     * Returns the messages resource for the given type. In the case where a messages resource is
     * not found for the type, the returned messages resource,
     * <code>Messages</code>, is implemented to return all values in bracketed upper case strings (to make it easy to
     * find hard-coded strings in a UI that has been localized).
     * 
     * @param type
     *            the class type indicating the messages resource to use
     * @return a
     *         <code>Messages</code>
     *         instance
     * 
     * @see Messages#getString(String)
     * @see Messages#getString(String,Object[])
     */
    public static Messages getMessages(Class type) {
        if (type == null) {
            throw new IllegalArgumentException("type must not be null");
        }

        // The fully qualified class name is used as the bundle base name.
        return getMessages(type.getName());
    }

    /**
     * Returns the messages resource for the given bundle name. In the case where a messages resource is
     * not found for the name, the returned messages resource,
     * <code>Messages</code>, is implemented to return all values in bracketed upper case strings (to make it easy to
     * find hard-coded strings in a UI that has been localized).
     * 
     * @param bundleName
     *            the name of the messages resource to use
     * @return a
     *         <code>Messages</code>
     *         instance
     * 
     * @see Messages#getString(String)
     * @see Messages#getString(String,Object[])
     */
    public static Messages getMessages(String bundleName) {
        ResourceBundle bundle = null;
        try {
            // A missing bundle is not fatal; the returned instance falls back to bracketed keys.
            bundle = ResourceBundle.getBundle(bundleName);
        } catch (MissingResourceException e) {
            log.warn("missing messages resource for [" + bundleName + "]", e);
        }

        return new BundleMessages(bundleName, bundle);
    }
}
