// Stand-in for the FL runtime's field container: the fields of one typed object, held in a map.
package org.flasck.jvm.fl;

import java.util.HashMap;
import java.util.Map;

import org.flasck.jvm.FLEvalContext;

public class JVMFieldsContainerWrapper {
	private final Map<String, Object> fields = new HashMap<>();

	public JVMFieldsContainerWrapper(FLEvalContext cx, String typeName) {
	}

	/**
	 * Null when the field is unset.
	 */
	public Object get(String field) {
		return fields.get(field);
	}

	public void set(String field, Object value) {
		fields.put(field, value);
	}
}
