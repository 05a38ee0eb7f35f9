/*
 * Makes URI identifiers whose path is "/type" or "/type/unique", and hands out numbered ones from
 * sequences kept per scheme and per type. sequences maps each scheme to an inner map from type to
 * SequenceNo. This factory supplies the inner maps, and newSequenceNo supplies each SequenceNo,
 * built on the shared range provider.
 */
package org.rallavan.common;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.rallavan.intf.ZiId;
import org.rallavan.intf.ZiIdFactory;
import org.rallavan.paas.range.SequenceNo;
import org.rallavan.tdastore.ZiidRangeProvider;
import org.rallavan.ziwsh.intf.Param;
import org.zinutils.exceptions.WrappedException;
import org.zinutils.sync.MR1WMap;

public class ZiIdURLFactory implements ZiIdFactory, Supplier<MR1WMap<SequenceNo>> {
	public static final Logger logger = LoggerFactory.getLogger("Rallavan");
	private final ZiidRangeProvider provider;
	private final int port = -1; // if the port is -1 then it is assumed to be the default
	private final MR1WMap<MR1WMap<SequenceNo>> sequences = new MR1WMap<>(this);
	private final Supplier<SequenceNo> newSequenceNo = new Supplier<SequenceNo>() {
		@Override
		public SequenceNo get() {
			return new SequenceNo(provider);
		}
	};

	public ZiIdURLFactory(@Param("ziidRangeProvider")ZiidRangeProvider provider) {
		this.provider = provider;
	}

	@Override
	public ZiId unique(String scheme, String host, String type) {
		String userinfo = null; 
		String query = null;
		// Passed as the URI fragment, so every identifier made here ends in "#1", which
		// ZiIdURI.toString leaves out.
		String version = "1";
		String path = "/"+type;
		try {
			URI uri = new URI(scheme, userinfo, host, port, path, query, version);
			return new ZiIdURI(uri);
		} catch (URISyntaxException ex) {
			throw WrappedException.wrap(ex);
		}
	}

	@Override
	public ZiId simple(String scheme, String host, String type, String unique) {
		String userinfo = null; 
		String query = null;
		String version = "1";
		String path = "/"+type+"/"+unique;
		try {
			URI uri = new URI(scheme, userinfo, host, port, path, query, version);
			return new ZiIdURI(uri);
		} catch (URISyntaxException ex) {
			throw WrappedException.wrap(ex);
		}
	}

	/**
	 * Looks up or creates the scheme's map, then the type's SequenceNo, and uses its next value as
	 * the unique segment, giving a path like "/user/<n>".
	 */
	@Override
	public ZiId nextInSequence(String scheme, String host, String type) {
		MR1WMap<SequenceNo> scmap = sequences.get(scheme);
		if (scmap == null) {
			scmap = sequences.create(scheme);
		}
		SequenceNo sqno = scmap.get(type);
		if (sqno == null) {
			sqno = scmap.create(type);
		}
		return simple(scheme, host, type, sqno.next(scheme, type));
	}

	/**
	 * Supplies the per-scheme inner map for sequences; that map's values come from newSequenceNo.
	 */
	@Override
	public MR1WMap<SequenceNo> get() {
		return new MR1WMap<SequenceNo>(newSequenceNo);
	}
}
