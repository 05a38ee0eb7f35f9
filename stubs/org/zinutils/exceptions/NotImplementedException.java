// Stand-in for the utility library's NotImplementedException.
package org.zinutils.exceptions;

@SuppressWarnings("serial")
public class NotImplementedException extends RuntimeException {
	public NotImplementedException() {
	}

	public NotImplementedException(String message) {
		super(message);
	}
}
