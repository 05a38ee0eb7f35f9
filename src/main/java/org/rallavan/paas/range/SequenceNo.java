package org.rallavan.paas.range;

import org.rallavan.tdastore.ZiidRangeProvider;

/**
 * Hands out the numbers of one scheme and type in order, a block at a time from the provider.
 */
public class SequenceNo {
	private static final int BLOCK_SIZE = 100;
	private final ZiidRangeProvider provider;
	private long nextNo;
	private long end;

	public SequenceNo(ZiidRangeProvider provider) {
		this.provider = provider;
	}

	public synchronized String next(String scheme, String type) {
		if (nextNo == end) {
			nextNo = provider.allocate(scheme, type, BLOCK_SIZE);
			end = nextNo + BLOCK_SIZE;
		}
		return Long.toString(nextNo++);
	}
}
