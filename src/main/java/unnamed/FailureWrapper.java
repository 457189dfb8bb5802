/*
 * Getters read through to the held Failure on each call, so they reflect any later change to that
 * object; the no-argument constructor starts from an empty Failure.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.Failure;
import com.elrotix.core.build.IFailure;

/**
 * Wraps a Failure SOAP object behind the IFailure interface.
 */
public class FailureWrapper implements IFailure {

	private Failure failure;

	/**
	 * Getters then return whatever a newly constructed Failure holds.
	 */
	public FailureWrapper() {
		this.failure = new Failure();
	}

	public FailureWrapper(Failure failure) {
		this.failure = failure;
	}

	public String getCode() { return failure.getCode(); }

	public String getMessage() { return failure.getMessage(); }

	/**
	 * Lines end in CRLF, and the identity hash code tells instances apart in the output.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Failure instance ").append(hashCode()).append("\r\n");
		buf.append("  Code: ").append(getCode()).append("\r\n");
		buf.append("  Message: ").append(getMessage()).append("\r\n");
		return buf.toString();
	}

}
