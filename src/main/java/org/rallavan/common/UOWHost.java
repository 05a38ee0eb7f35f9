package org.rallavan.common;

/*
 * The host on which the state entities of a unit of work reside.
 */

public class UOWHost {
	/**
	 * Stored exactly as given; this class does no validation or normalisation.
	 */
	public final String host;

	public UOWHost(String host) {
		this.host = host;
	}
}
