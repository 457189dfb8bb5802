/*
 * Holds one record of proxy cache statistics: cache size, request, hit, miss and file counts, hit
 * and miss percentages, and a server id and URL. It is a mutable bean that travels over SOAP as
 * one element carrying every value as an attribute. toXML writes that element and fromXML reads it
 * back, matching attribute names without regard to case. The stubs create one instance for each
 * child of the QueryProxyStatisticsResult element. equals and hashCode use all nine fields and are
 * synchronized, because each keeps an instance flag to stop re-entrant calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Statistics._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

@SuppressWarnings({
		"unused", 
		"serial"})
public class ProxyStatisticsInfo
	implements Serializable
{
	// Until they are set, numbers default to 0 and strings to null. fromXML leaves a field
	// unchanged when its attribute is absent.
	private long __CurrentCacheSize;
	private long __NoOfRequests;
	private long __OverallCacheHits;
	private long __NoOfFilesInCache;
	private long __OverallCacheMisses;
	// No code here derives the two percentages from the hit and miss counts; they are stored
	// exactly as set or received.
	private float __CacheHitsPercentage;
	private float __CacheMissPercentage;
	private String __ServerId;
	private String __ServerUrl;

	public ProxyStatisticsInfo()
	{
	}

	public ProxyStatisticsInfo(
			final long currentCacheSize,
			final long noOfRequests,
			final long overallCacheHits,
			final long noOfFilesInCache,
			final long overallCacheMisses,
			final float cacheHitsPercentage,
			final float cacheMissPercentage,
			final String serverId,
			final String serverUrl)
	{
		__CurrentCacheSize = currentCacheSize;
		__NoOfRequests = noOfRequests;
		__OverallCacheHits = overallCacheHits;
		__NoOfFilesInCache = noOfFilesInCache;
		__OverallCacheMisses = overallCacheMisses;
		__CacheHitsPercentage = cacheHitsPercentage;
		__CacheMissPercentage = cacheMissPercentage;
		__ServerId = serverId;
		__ServerUrl = serverUrl;
	}

	public long getCurrentCacheSize()
	{
		return __CurrentCacheSize;
	}

	public void setCurrentCacheSize(final long value)
	{
		__CurrentCacheSize = value;
	}

	public long getNoOfRequests()
	{
		return __NoOfRequests;
	}

	public void setNoOfRequests(final long value)
	{
		__NoOfRequests = value;
	}

	public long getOverallCacheHits()
	{
		return __OverallCacheHits;
	}

	public void setOverallCacheHits(final long value)
	{
		__OverallCacheHits = value;
	}

	public long getNoOfFilesInCache()
	{
		return __NoOfFilesInCache;
	}

	public void setNoOfFilesInCache(final long value)
	{
		__NoOfFilesInCache = value;
	}

	public long getOverallCacheMisses()
	{
		return __OverallCacheMisses;
	}

	public void setOverallCacheMisses(final long value)
	{
		__OverallCacheMisses = value;
	}

	public float getCacheHitsPercentage()
	{
		return __CacheHitsPercentage;
	}

	public void setCacheHitsPercentage(final float value)
	{
		__CacheHitsPercentage = value;
	}

	public float getCacheMissPercentage()
	{
		return __CacheMissPercentage;
	}

	public void setCacheMissPercentage(final float value)
	{
		__CacheMissPercentage = value;
	}

	public String getServerId()
	{
		return __ServerId;
	}

	public void setServerId(final String value)
	{
		__ServerId = value;
	}

	public String getServerUrl()
	{
		return __ServerUrl;
	}

	public void setServerUrl(final String value)
	{
		__ServerUrl = value;
	}

	public void toXML(
			final XMLStreamWriter writer,
			final String name)
		throws
			XMLStreamException
	{
		// Each field becomes an attribute of a single element, in declaration order, so the
		// element has no children.
		writer.writeStartElement(name);
		XMLStreamWriterHelper.toXMLAttribute(writer, "CurrentCacheSize", __CurrentCacheSize);
		XMLStreamWriterHelper.toXMLAttribute(writer, "NoOfRequests", __NoOfRequests);
		XMLStreamWriterHelper.toXMLAttribute(writer, "OverallCacheHits", __OverallCacheHits);
		XMLStreamWriterHelper.toXMLAttribute(writer, "NoOfFilesInCache", __NoOfFilesInCache);
		XMLStreamWriterHelper.toXMLAttribute(writer, "OverallCacheMisses", __OverallCacheMisses);
		XMLStreamWriterHelper.toXMLAttribute(writer, "CacheHitsPercentage", __CacheHitsPercentage);
		XMLStreamWriterHelper.toXMLAttribute(writer, "CacheMissPercentage", __CacheMissPercentage);
		XMLStreamWriterHelper.toXMLAttribute(writer, "ServerId", __ServerId);
		XMLStreamWriterHelper.toXMLAttribute(writer, "ServerUrl", __ServerUrl);

		writer.writeEndElement();
	}

	public void fromXML(
			final XMLStreamReader reader)
		throws
			XMLStreamException
	{

		// The reader must sit on this object's start element, since attributes are only readable
		// there. Names match case-insensitively, so an unknown attribute is skipped and a repeated
		// one keeps its last value.
		for (int i = 0; i < reader.getAttributeCount(); i++)

		{
			String localName = reader.getAttributeLocalName(i);
			if (localName.equalsIgnoreCase("currentCacheSize"))
			{
				__CurrentCacheSize = XMLStreamReaderHelper.longFromXMLAttribute(reader.getAttributeValue(i));
			}
			else if (localName.equalsIgnoreCase("noOfRequests"))
			{
				__NoOfRequests = XMLStreamReaderHelper.longFromXMLAttribute(reader.getAttributeValue(i));
			}
			else if (localName.equalsIgnoreCase("overallCacheHits"))
			{
				__OverallCacheHits = XMLStreamReaderHelper.longFromXMLAttribute(reader.getAttributeValue(i));
			}
			else if (localName.equalsIgnoreCase("noOfFilesInCache"))
			{
				__NoOfFilesInCache = XMLStreamReaderHelper.longFromXMLAttribute(reader.getAttributeValue(i));
			}
			else if (localName.equalsIgnoreCase("overallCacheMisses"))
			{
				__OverallCacheMisses = XMLStreamReaderHelper.longFromXMLAttribute(reader.getAttributeValue(i));
			}
			else if (localName.equalsIgnoreCase("cacheHitsPercentage"))
			{
				__CacheHitsPercentage = XMLStreamReaderHelper.floatFromXMLAttribute(reader.getAttributeValue(i));
			}
			else if (localName.equalsIgnoreCase("cacheMissPercentage"))
			{
				__CacheMissPercentage = XMLStreamReaderHelper.floatFromXMLAttribute(reader.getAttributeValue(i));
			}
			else if (localName.equalsIgnoreCase("serverId"))
			{
				__ServerId = reader.getAttributeValue(i);
			}
			else if (localName.equalsIgnoreCase("serverUrl"))
			{
				__ServerUrl = reader.getAttributeValue(i);
			}
			else
				continue;
		}

		// Consumes up to this element's end tag, so a caller looping with nextTag lands on the
		// next sibling. getLocalName still gives the start element's name, because reading
		// attributes does not move the reader.
		XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
	}

	// Holds the object under comparison while equals runs. A nested call made meanwhile returns
	// true only for that same object instead of recursing.
	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(
			final java.lang.Object obj)
	{
		if (!(obj instanceof ProxyStatisticsInfo))
			return false;
		ProxyStatisticsInfo other = (ProxyStatisticsInfo) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null)
			return (__equalsCalc == obj);
		__equalsCalc = obj;

		// Numbers compare with ==. Strings match when both are null or when String.equals holds.
		boolean result =
				((__CurrentCacheSize == other.getCurrentCacheSize())
						&& (__NoOfRequests == other.getNoOfRequests())
						&& (__OverallCacheHits == other.getOverallCacheHits())
						&& (__NoOfFilesInCache == other.getNoOfFilesInCache())
						&& (__OverallCacheMisses == other.getOverallCacheMisses())
						&& (__CacheHitsPercentage == other.getCacheHitsPercentage())
						&& (__CacheMissPercentage == other.getCacheMissPercentage())
						&& (((__ServerId == null) && (other.getServerId() == null)) || ((__ServerId != null) && (__ServerId
								.equals(other.getServerId()))))
						&& (((this.__ServerUrl == null) && (other.getServerUrl() == null)) || ((this.__ServerUrl != null) && (this.__ServerUrl
								.equals(other.getServerUrl())))));
		// Cleared so the next call compares field by field again.
		__equalsCalc = null;
		return result;
	}

	// True only while hashCode runs; a re-entrant call returns 0 instead of recursing.
	private boolean __hashCodeCalc = false;

	public synchronized int hashCode()
	{
		if (__hashCodeCalc)
		{
			return 0;
		}
		__hashCodeCalc = true;
		// The hash is 1 plus each field's boxed hash, plus the string hashes when they are
		// non-null. For example, a fresh instance has zero numbers and null strings, and Long 0
		// and Float 0.0f each hash to 0, so the result is 1.
		int __hashCode =
				1
						+ (new java.lang.Long(getCurrentCacheSize())).hashCode()
						+ (new java.lang.Long(getNoOfRequests())).hashCode()
						+ (new java.lang.Long(getOverallCacheHits())).hashCode()
						+ (new java.lang.Long(getNoOfFilesInCache())).hashCode()
						+ (new java.lang.Long(getOverallCacheMisses())).hashCode()
						+ (new java.lang.Float(getCacheHitsPercentage())).hashCode()
						+ (new java.lang.Float(getCacheMissPercentage())).hashCode();
		if (getServerId() != null)
		{
			__hashCode += getServerId().hashCode();
		}
		if (getServerUrl() != null)
		{
			__hashCode += getServerUrl().hashCode();
		}
		__hashCodeCalc = false;
		return __hashCode;
	}

}
