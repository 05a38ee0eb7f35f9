// Stand-in for the utility library's WrappedException: an unchecked wrapper of a cause.
package org.zinutils.exceptions;

@SuppressWarnings("serial")
public class WrappedException extends RuntimeException {
	private WrappedException(Throwable cause) {
		super(cause);
	}

	public static WrappedException wrap(Throwable cause) {
		return new WrappedException(cause);
	}
}
