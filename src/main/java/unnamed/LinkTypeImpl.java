/*
 * A registered link type known only by its name, which is also its string form. equals is not
 * overridden, so two instances with the same name are not equal.
 */
package unnamed;

import com.elrotix.core.workitem.link.RegisteredLinkType;

/**
 * A link type registered with the server, known by its name.
 */
public class LinkTypeImpl implements RegisteredLinkType {
    private String name;

    public LinkTypeImpl(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
