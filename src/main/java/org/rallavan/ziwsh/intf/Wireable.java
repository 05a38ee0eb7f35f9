package org.rallavan.ziwsh.intf;

import java.io.IOException;
import java.util.Map;

/**
 * An object sent over the wire as its named fields.
 */
public interface Wireable {
	Map<String, Object> fields() throws IOException;
}
