/*
 * Wraps a SOAP LabelResult with label, scope and status. Only scope can be changed, and all
 * accessors synchronize on the wrapper instance.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelResult;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelResultStatus;

/**
 * A VC SOAP Value Object class representing the result of
 * a request to label an item
 */
public final class ALabelResult {

	private LabelResult labelResult;


	public ALabelResult() {
		labelResult = new LabelResult();
	}

	public ALabelResult(LabelResult labelResult) {
		// Copies the three fields into a new LabelResult, so a later setScope here leaves the
		// caller's object unchanged.
		this.labelResult = new LabelResult( labelResult.getLabel(), labelResult.getScope(), labelResult.getStatus() );
	}

	synchronized public String getLabel() {
		return labelResult.getLabel();
	}

	synchronized public LabelResultStatus getStatus() {
		return labelResult.getStatus();
	}

	synchronized public String getScope() {
		return labelResult.getScope();
	}

	synchronized public void setScope(String scope) {
		labelResult.setScope(scope);
	}
}
