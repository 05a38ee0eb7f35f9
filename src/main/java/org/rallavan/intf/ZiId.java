package org.rallavan.intf;

import java.net.URI;

/**
 * An id: a path of segments, the first naming the type.
 */
public interface ZiId {
	String unique();
	String lastSegment();
	ZiId makeType(String type);
	ZiId removeLast();
	ZiId append(String segment);
	URI uri();
}
