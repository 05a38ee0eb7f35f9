package org.rallavan.tdastore;

/**
 * The store that hands out blocks of sequence numbers.
 */
public interface ZiidRangeProvider {
	/**
	 * Reserves count numbers never handed out before for this scheme and type, and returns the
	 * first.
	 */
	long allocate(String scheme, String type, int count);
}
