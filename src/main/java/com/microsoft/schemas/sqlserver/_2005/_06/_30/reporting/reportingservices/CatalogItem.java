/*
 * Data holder for one entry of the report server catalog, serialized by hand with StAX. Stubs call
 * toXML with the element name to write, and fromXML with the reader on the item's start tag; these
 * two methods alone define the wire format. equals and hashCode compare and combine every field,
 * and each keeps a per-instance flag against re-entry, which is why both are synchronized.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Catalog item (folder, report, ...) returned by the listing and search calls. toXML and fromXML
 * map each field to a child element of the same name. hidden is a Boolean and stays null when the
 * Hidden element is absent.
 */
public class CatalogItem implements Serializable {
    private String id;
    private String name;
    private String path;
    private ItemTypeEnum type;
    private String description;
    private Boolean hidden;
    /**
     * The constructor and setters store the caller's Calendar objects by reference, so changing
     * one later also changes this item and what toXML writes.
     */
    private Calendar creationDate;
    private Calendar modifiedDate;
    private String createdBy;
    private String modifiedBy;

    public CatalogItem() {
    }

    /**
     * Stores every argument as given, nulls included; no field is checked.
     */
    public CatalogItem(String id, String name, String path,
                       ItemTypeEnum type, String description, Boolean hidden,
                       Calendar creationDate, Calendar modifiedDate,
                       String createdBy, String modifiedBy) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.type = type;
        this.description = description;
        this.hidden = hidden;
        this.creationDate = creationDate;
        this.modifiedDate = modifiedDate;
        this.createdBy = createdBy;
        this.modifiedBy = modifiedBy;
    }


    /**
     * Gets the id value for this CatalogItem.
     *
     * @return id
     */
    public String getID() {
        return id;
    }


    /**
     * Sets the id value for this CatalogItem.
     *
     * @param id
     */
    public void setID(String id) {
        this.id = id;
    }


    /**
     * Gets the name value for this CatalogItem.
     *
     * @return name
     */
    public String getName() {
        return name;
    }


    /**
     * Sets the name value for this CatalogItem.
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Gets the path value for this CatalogItem.
     *
     * @return path
     */
    public String getPath() {
        return path;
    }


    /**
     * Sets the path value for this CatalogItem.
     *
     * @param path
     */
    public void setPath(String path) {
        this.path = path;
    }


    /**
     * Gets the type value for this CatalogItem.
     *
     * @return type
     */
    public ItemTypeEnum getType() {
        return type;
    }


    /**
     * Sets the type value for this CatalogItem.
     *
     * @param type
     */
    public void setType(ItemTypeEnum type) {
        this.type = type;
    }


    /**
     * Gets the description value for this CatalogItem.
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }


    /**
     * Sets the description value for this CatalogItem.
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Gets the hidden value for this CatalogItem.
     *
     * @return hidden
     */
    public Boolean getHidden() {
        return hidden;
    }


    /**
     * Sets the hidden value for this CatalogItem.
     *
     * @param hidden
     */
    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }


    /**
     * Gets the creationDate value for this CatalogItem.
     *
     * @return creationDate
     */
    public Calendar getCreationDate() {
        return creationDate;
    }


    /**
     * Sets the creationDate value for this CatalogItem.
     *
     * @param creationDate
     */
    public void setCreationDate(Calendar creationDate) {
        this.creationDate = creationDate;
    }


    /**
     * Gets the modifiedDate value for this CatalogItem.
     *
     * @return modifiedDate
     */
    public Calendar getModifiedDate() {
        return modifiedDate;
    }


    /**
     * Sets the modifiedDate value for this CatalogItem.
     *
     * @param modifiedDate
     */
    public void setModifiedDate(Calendar modifiedDate) {
        this.modifiedDate = modifiedDate;
    }


    /**
     * Gets the createdBy value for this CatalogItem.
     *
     * @return createdBy
     */
    public String getCreatedBy() {
        return createdBy;
    }


    /**
     * Sets the createdBy value for this CatalogItem.
     *
     * @param createdBy
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }


    /**
     * Gets the modifiedBy value for this CatalogItem.
     *
     * @return modifiedBy
     */
    public String getModifiedBy() {
        return modifiedBy;
    }


    /**
     * Sets the modifiedBy value for this CatalogItem.
     *
     * @param modifiedBy
     */
    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * Children are written in this fixed order. Hidden is written only when it is not null; the
     * other fields are handed to the helpers, whose null handling decides what appears.
     */
    public void toXML(XMLStreamWriter w, String wrapper) throws XMLStreamException {

        // The wrapper name comes from the caller, so the same item can be written under whatever
        // element name an operation expects.
        w.writeStartElement(wrapper);

        XMLStreamWriterHelper.toXML(w, "ID", id);
        XMLStreamWriterHelper.toXML(w, "Name", name);
        XMLStreamWriterHelper.toXML(w, "Path", path);
        XMLStreamWriterHelper.enumToXML(w, "Type", type);
        XMLStreamWriterHelper.toXML(w, "Description", description);
        // The helper takes a primitive boolean, so the check prevents unboxing a null Boolean; a
        // null hidden therefore produces no Hidden element.
        if (hidden != null)
            XMLStreamWriterHelper.toXML(w, "Hidden", hidden.booleanValue());
        XMLStreamWriterHelper.toXML(w, "CreationDate", creationDate);
        XMLStreamWriterHelper.toXML(w, "ModifiedDate", modifiedDate);
        XMLStreamWriterHelper.toXML(w, "CreatedBy", createdBy);
        XMLStreamWriterHelper.toXML(w, "ModifiedBy", modifiedBy);

        // Closes the wrapper opened above; each child helper call must leave the writer at the
        // depth where it started, or this tag closes the wrong element.
        w.writeEndElement();
    }

    /**
     * Reads children in any order and matches names case-insensitively. Fields missing from the
     * XML keep their current values. Type goes through ItemTypeEnum.fromValue.
     */
    public void fromXML(XMLStreamReader r) throws XMLStreamException {
        // Expects the reader on the wrapper's start tag; the first next() moves to the first child
        // or text, and for an empty wrapper it returns END_ELEMENT at once and leaves every field
        // unchanged.
        int eventType;

        // Runs until an END_ELEMENT is seen at this level. getElementText consumes a known child
        // through its end tag and readUntilElementEnd skips an unknown one, so the END_ELEMENT
        // that stops the loop is the wrapper's own.
        while (true) {
            eventType = r.next();

            // eventType still holds the START_ELEMENT read before the child was consumed, so
            // handling a child never triggers the break below.
            if (eventType == XMLStreamConstants.START_ELEMENT) {
                String elementName = r.getLocalName();

                // Matching ignores case, so id, Id and ID all set id, and a repeated child
                // overwrites the earlier value. getElementText accepts text-only content and
                // throws XMLStreamException if a known child contains nested elements. For
                // <item><ID>7</ID><Foo><x/></Foo></item>, id becomes "7", Foo is skipped through
                // </Foo>, and </item> ends the loop.
                if (elementName.equalsIgnoreCase("ID"))
                    id = r.getElementText();
                else if (elementName.equalsIgnoreCase("Name"))
                    name = r.getElementText();
                else if (elementName.equalsIgnoreCase("Path"))
                    path = r.getElementText();
                else if (elementName.equalsIgnoreCase("Type"))
                    type = ItemTypeEnum.fromValue(r.getElementText());
                else if (elementName.equalsIgnoreCase("Description"))
                    description = r.getElementText();
                else if (elementName.equalsIgnoreCase("Hidden"))
                    hidden = Boolean.valueOf(XMLStreamReaderHelper.booleanFromXML(r.getElementText()));
                else if (elementName.equalsIgnoreCase("CreationDate"))
                    creationDate = XMLStreamReaderHelper.calendarFromXML(r.getElementText());
                else if (elementName.equalsIgnoreCase("ModifiedDate"))
                    modifiedDate = XMLStreamReaderHelper.calendarFromXML(r.getElementText());
                else if (elementName.equalsIgnoreCase("CreatedBy"))
                    createdBy = r.getElementText();
                else if (elementName.equalsIgnoreCase("ModifiedBy"))
                    modifiedBy = r.getElementText();
                else
                    XMLStreamReaderHelper.readUntilElementEnd(r, elementName);
            }

            // Reached only when no child is open, so the reader is left on the wrapper's end tag
            // for the caller.
            if (eventType == XMLStreamConstants.END_ELEMENT)
                break;
        }
    }

    /**
     * Holds the object under comparison while equals runs on this instance; a re-entrant call
     * answers by identity with that object instead of comparing the fields again.
     */
    private Object __equalsCalc = null;

    /**
     * Compares field by field, with null equal to null.
     */
    public synchronized boolean equals(Object obj) {
        // Runs before the identity test, so null and other types return false without touching the
        // guard.
        if (!(obj instanceof CatalogItem))
            return false;

        CatalogItem other = (CatalogItem) obj;

        if (this == obj)
            return true;
        // A non-null value means equals is already running on this instance; the nested call
        // answers true only for the same argument.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;

        boolean _equals;
        // Each clause counts two nulls as equal and otherwise calls equals on this side's value,
        // so null here against non-null there gives false. For example, id null on both sides
        // passes, while id null against "7" fails the whole expression.
        _equals =
                ((this.id == null && other.getID() == null) ||
                        (this.id != null &&
                                this.id.equals(other.getID()))) &&
                ((this.name == null && other.getName() == null) ||
                        (this.name != null &&
                                this.name.equals(other.getName()))) &&
                ((this.path == null && other.getPath() == null) ||
                        (this.path != null &&
                                this.path.equals(other.getPath()))) &&
                ((this.type == null && other.getType() == null) ||
                        (this.type != null &&
                                this.type.equals(other.getType()))) &&
                ((this.description == null && other.getDescription() == null) ||
                        (this.description != null &&
                                this.description.equals(other.getDescription()))) &&
                ((this.hidden == null && other.getHidden() == null) ||
                        (this.hidden != null &&
                                this.hidden.equals(other.getHidden()))) &&
                ((this.creationDate == null && other.getCreationDate() == null) ||
                        (this.creationDate != null &&
                                this.creationDate.equals(other.getCreationDate()))) &&
                ((this.modifiedDate == null && other.getModifiedDate() == null) ||
                        (this.modifiedDate != null &&
                                this.modifiedDate.equals(other.getModifiedDate()))) &&
                ((this.createdBy == null && other.getCreatedBy() == null) ||
                        (this.createdBy != null &&
                                this.createdBy.equals(other.getCreatedBy()))) &&
                ((this.modifiedBy == null && other.getModifiedBy() == null) ||
                        (this.modifiedBy != null &&
                                this.modifiedBy.equals(other.getModifiedBy())));
        // Cleared so later calls compare the fields again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode is running on this instance; a re-entrant call returns 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash, and the sum may wrap on int overflow.
        // Null fields add nothing, so items that are equal field by field hash alike: an item
        // whose only non-null field is name "a" hashes to 1 + 97 = 98.
        int _hashCode = 1;
        if (getID() != null) {
            _hashCode += getID().hashCode();
        }
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getPath() != null) {
            _hashCode += getPath().hashCode();
        }
        if (getType() != null) {
            _hashCode += getType().hashCode();
        }
        if (getDescription() != null) {
            _hashCode += getDescription().hashCode();
        }
        if (getHidden() != null) {
            _hashCode += getHidden().hashCode();
        }
        if (getCreationDate() != null) {
            _hashCode += getCreationDate().hashCode();
        }
        if (getModifiedDate() != null) {
            _hashCode += getModifiedDate().hashCode();
        }
        if (getCreatedBy() != null) {
            _hashCode += getCreatedBy().hashCode();
        }
        if (getModifiedBy() != null) {
            _hashCode += getModifiedBy().hashCode();
        }
        // Reset before returning so the next call computes the hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
