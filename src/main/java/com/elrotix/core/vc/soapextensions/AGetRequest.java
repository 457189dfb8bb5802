/*
 * Holds the item spec and version spec for a server Get in a SOAP GetRequest. Accessors convert
 * between wrapper specs and raw SOAP specs on every call, and getGetRequest hands out a new
 * GetRequest built from the same two spec objects.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.GetRequest;
import com.elrotix.core.vc.specs.AItemSpec;
import com.elrotix.core.vc.specs.version.AVersionSpec;

/**
 * A VC SOAP Value Object class containing the parameters needed for a VersionControl Server Get
 */
public final class AGetRequest {

	private GetRequest request;


	public AGetRequest(AItemSpec itemSpec, AVersionSpec version) {
		// A null item spec is stored as null, but version is dereferenced here, so it must not be
		// null.
		this.request = new GetRequest(itemSpec != null ? itemSpec.getItemSpec() : null, version.getVersionSpec());
	}

	public AItemSpec getItemSpec() {
		return new AItemSpec( request.getItemSpec() );
	}

	public void setItemSpec(AItemSpec value) {
		request.setItemSpec( value.getItemSpec() );
	}

	/**
	 * A ClassNotFoundException from AVersionSpec.construct passes straight to the caller.
	 */
	public AVersionSpec getVersionSpec() throws ClassNotFoundException {
		return AVersionSpec.construct( request.getVersionSpec() );
	}

	public void setVersionSpec(AVersionSpec value) {
		request.setVersionSpec( value.getVersionSpec() );
	}

	public GetRequest getGetRequest() {
		return new GetRequest( request.getItemSpec(), request.getVersionSpec() );
	}

	public String toString() {
		// Prints "<null>" when there is no item spec, and "null" for the recursion part when
		// either the spec or its recursion value is missing.
		return 
			(request.getItemSpec() != null ? request.getItemSpec().getItem() : "<null>")
			+":"+ ((request.getItemSpec() != null && request.getItemSpec().getRecurse() != null) ? request.getItemSpec().getRecurse().getValue() : "null");
	}

}
