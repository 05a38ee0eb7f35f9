/*
 * Wraps a java.net.URI as an identifier whose path holds a type segment and then further segments,
 * such as "/user/42". Each transforming method builds a new instance from the current scheme, user
 * info, host, port, path and query. The fragment is always passed as null, so derived identifiers
 * and toString drop it. fields and fromWire form a pair: one writes the single "uri" entry and the
 * other reads it back.
 */
package org.rallavan.common;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.rallavan.intf.ZiId;
import org.rallavan.ziwsh.intf.EvalContext;
import org.rallavan.ziwsh.intf.ObjectMarshalling;
import org.rallavan.ziwsh.intf.Wireable;
import org.zinutils.exceptions.WrappedException;

public class ZiIdURI implements ZiId, Wireable {
	public static final Logger logger = LoggerFactory.getLogger("Rallavan");
	private final URI uri;

	ZiIdURI(URI uri) {
		this.uri = uri;
	}
	
	@Override
	public Map<String, Object> fields() throws IOException {
		Map<String, Object> ret = new TreeMap<>();
		ret.put("uri", toString());
		return ret;
	}

	/**
	 * URI.create throws IllegalArgumentException on malformed input, not a checked exception.
	 */
	public static ZiIdURI fromString(String id) {
		logger.debug("creating id from " + id);
		return new ZiIdURI(URI.create(id));
	}
	
	public static ZiIdURI fromWire(EvalContext cx, ObjectMarshalling om, Map<String, Object> args) {
		return new ZiIdURI(URI.create((String)args.get("uri")));
	}

	/**
	 * Only the path is used, so two identifiers that differ only in scheme or host give the same
	 * value.
	 */
	@Override
	public String unique() {
		return uri.getPath();
	}
	
	/**
	 * Returns the text after the final slash, so "/user/42" gives "42"; a path with no slash comes
	 * back whole.
	 */
	@Override
	public String lastSegment() {
		String path = uri.getPath();
		int idx = path.lastIndexOf('/');
		if (idx == -1)
			return path;
		else
			return path.substring(idx+1);
	}
	
	/**
	 * Replaces the first path segment: "/user/42" with type "group" becomes "/group/42". "/user",
	 * or any path of two characters or fewer, becomes just "/group".
	 */
	@Override
	public ZiIdURI makeType(String type) {
		try {
			String path = uri.getPath();
			String newpath = "/" + type;
			if (path != null && path.length()>2) {
				int idx = path.indexOf('/', 1);
				if (idx != -1)
					newpath += path.substring(idx);
			}
			return new ZiIdURI(new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), newpath, uri.getQuery(), null));
		} catch (URISyntaxException e) {
			throw WrappedException.wrap(e);
		}
	}

	/**
	 * Cuts the path at its last slash: "/user/42" becomes "/user", and "/user" becomes the empty
	 * path.
	 */
	@Override
	public ZiIdURI removeLast() {
		try {
			String path = uri.getPath();
			int idx = path.lastIndexOf('/');
			if (idx == -1)
				path = "";
			else
				path = path.substring(0, idx);
			return new ZiIdURI(new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), path, uri.getQuery(), null));
		} catch (URISyntaxException e) {
			throw WrappedException.wrap(e);
		}
	}

	@Override
	public ZiIdURI append(String segment) {
		try {
			// The segment is form-encoded, so "a b" arrives as "a+b".
			String newpath = uri.getPath() + "/" + URLEncoder.encode(segment, "UTF-8");
			return new ZiIdURI(new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), newpath, uri.getQuery(), null));
		} catch (URISyntaxException | UnsupportedEncodingException e) {
			throw WrappedException.wrap(e);
		}
	}
	
	@Override
	public String toString() {
		try {
			return new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), uri.getPath(), uri.getQuery(), null).toString();
		} catch (URISyntaxException e) {
			// If the rebuild fails, falls back to the wrapped URI's own string, with its fragment
			// included.
			return uri.toString();
		}
	}
	
	@Override
	public URI uri() {
		return uri;
	}
	
	public ZiIdURI makeScheme(String scheme) {
		try {
			return new ZiIdURI(new URI(scheme, uri.getUserInfo(), uri.getHost(), uri.getPort(), uri.getPath(), uri.getQuery(), null));
		} catch (URISyntaxException e) {
			throw WrappedException.wrap(e);
		}
	}
	
	public static String changeScheme(String from, String scheme) {
		try {
			URI uri = URI.create(from);
			return new URI(scheme, uri.getUserInfo(), uri.getHost(), uri.getPort(), uri.getPath(), uri.getQuery(), null).toString();
		} catch (URISyntaxException e) {
			throw WrappedException.wrap(e);
		}
	}
	
	public boolean schemeIs(String scheme) {
		return scheme.equals(uri.getScheme());
	}
}
