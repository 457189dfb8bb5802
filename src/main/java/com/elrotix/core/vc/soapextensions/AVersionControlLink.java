/*
 * Wraps a VersionControlLink, copying its type and URL when built from another link and handing
 * out a new copy from getVersionControlLink, so the held object is not shared with callers.
 * getLinkType turns the stored integer type back into one of the three LinkType constants.
 */
package com.elrotix.core.vc.soapextensions;

import com.cdesg.util.TypesafeEnum;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionControlLink;

public final class AVersionControlLink
{
	private VersionControlLink link;
	
	public AVersionControlLink() { }

 	/**
 	 * Copies the fields into a new link instead of keeping the caller's object.
 	 */
 	public AVersionControlLink(final VersionControlLink link)
	{
		this.link = new VersionControlLink();
		this.link.setType(link.getType());
		this.link.setUrl(link.getUrl());
	}

 	public AVersionControlLink(final LinkType type, final String url)
 	{
		this.link = new VersionControlLink();
		this.link.setType(type.getValue());
		this.link.setUrl(url);
 	}

	public VersionControlLink getVersionControlLink()
	{
		return new VersionControlLink(link.getType(), link.getUrl());
	}

	public LinkType getLinkType()
	{
		// Matching is by integer value; any stored value that matches neither kind, including 0,
		// falls through to DEFAULT.
		if (link.getType() == LinkType.FIRST_KIND.getValue())
			return LinkType.FIRST_KIND;
		
		if (link.getType() == LinkType.SECOND_KIND.getValue())
			return LinkType.SECOND_KIND;
		
		return LinkType.DEFAULT;
	}

	public String getURL()
	{
		return link.getUrl();
	}

	/** LinkType types used in AVersionControlLink */
	static class LinkType extends TypesafeEnum
	{
		protected LinkType(int value) { super(value); }

		public static final LinkType DEFAULT = new LinkType(0);
		public static final LinkType FIRST_KIND  = new LinkType(1025);
		public static final LinkType SECOND_KIND = new LinkType(1026);
	}
}
