package org.rallavan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ZiIdURITest {
	private final ZiIdURI id = ZiIdURI.fromString("zi://host/user/42#1");

	@Test
	public void derivedIdsKeepAllButTheFragment() throws Exception {
		assertEquals("zi://host/user/42", id.toString());
		assertEquals(id.toString(), ZiIdURI.fromWire(null, null, id.fields()).toString());
		assertEquals("/user/42", id.unique());
		assertEquals("42", id.lastSegment());
		assertEquals("zi://host/order/42", id.makeType("order").toString());
		// With a single path segment, makeType replaces that segment, so "/user" becomes "/order".
		assertEquals("zi://host/order", ZiIdURI.fromString("zi://host/user").makeType("order").toString());
		assertEquals("zi://host/user", id.removeLast().toString());
		ZiIdURI appended = id.append("a/b");
		// The slash is escaped to %2F, so "a/b" stays one segment and removeLast takes all of it.
		assertEquals("a%2Fb", appended.lastSegment());
		assertEquals(id.toString(), appended.removeLast().toString());
		assertEquals("zx://host/user/42", id.makeScheme("zx").toString());
		assertEquals("zx://host/user/42", ZiIdURI.changeScheme("zi://host/user/42#1", "zx"));
	}

	@Test
	public void schemeIsAnswersFalseForAnotherOrNoScheme() {
		assertTrue(id.schemeIs("zi"));
		assertFalse(id.schemeIs("zx"));
		// An id with no scheme answers false rather than throwing.
		assertFalse(ZiIdURI.fromString("/user/42").schemeIs("zi"));
	}
}
