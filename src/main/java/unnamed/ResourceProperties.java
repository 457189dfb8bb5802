/*
 * Loads a properties resource found relative to a given class and answers lookups in priority
 * order: a JVM system property first, then the loaded resource, then the caller's default. A
 * missing resource, or a failure to read or close it, is only logged as a warning, so construction
 * does not throw for these cases.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ResourceProperties {
    private static final Log log = LogFactory.getLog(ResourceProperties.class);
    
    public ResourceProperties(Class cls, String resourceName) {
        InputStream in = null;
        
        try {
            in = cls.getResourceAsStream(resourceName);
            
            if (in != null) {
                properties.load(in);
            } else {
                log.warn("configuration [" + resourceName + "] from class [" + cls.getName() + "] does not exist");
            }
        } catch (IOException e) {
            log.warn("error loading configuration [" + resourceName + "] from class [" + cls.getName() + "]", e);
        } finally {
            // The stream is closed whenever it was opened, whether loading succeeded or failed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) { 
                    log.warn("error closing configuration [" + resourceName + "] from class [" + cls.getName() + "]", e);
                }
            }
        }
    }
    
    public String getProperty(String property, String defaultValue) {
        // Checking system properties first lets a -D setting override the resource file.
        String value = System.getProperty(property);
        
        if (value != null) {
            return value;
        }

        // A key present in the resource wins over the default even when its value is blank.
        if (properties.containsKey(property)) {
            return properties.getProperty(property);
        }
        
        return defaultValue;
    }
    
    private Properties properties = new Properties();
}
