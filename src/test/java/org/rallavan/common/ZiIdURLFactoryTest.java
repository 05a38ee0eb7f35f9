/*
 * Checks ZiIdURLFactory with a provider that logs each request and returns 1000 times the request
 * count so far. Sequences count per scheme and type: zi order starts at 1000, zi user at 2000, zx
 * order at 3000. Once zi order has used 1000 to 1099, its next call draws a fourth block, 4000.
 * Each request asks for 100 numbers.
 */
package org.rallavan.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ZiIdURLFactoryTest {
	private final List<String> asked = new ArrayList<>();
	// Each block starts at the next thousand, so a new block shows in the ids.
	private final ZiIdURLFactory factory = new ZiIdURLFactory((scheme, type, count) -> {
		asked.add(scheme + " " + type + " " + count);
		return 1000L * asked.size();
	});

	@Test
	public void uniqueAndSimpleIdsCarryTheFragment() {
		assertEquals("zi://host/user#1", factory.unique("zi", "host", "user").uri().toString());
		assertEquals("zi://host/user/fred#1", factory.simple("zi", "host", "user", "fred").uri().toString());
	}

	@Test
	public void sequencesCountPerSchemeAndTypeAndRefillWhenUsedUp() {
		assertEquals("/order/1000", factory.nextInSequence("zi", "host", "order").unique());
		assertEquals("/order/1001", factory.nextInSequence("zi", "host", "order").unique());
		assertEquals("/user/2000", factory.nextInSequence("zi", "host", "user").unique());
		assertEquals("/order/3000", factory.nextInSequence("zx", "host", "order").unique());
		for (int i = 2; i < 100; i++)
			factory.nextInSequence("zi", "host", "order");
		assertEquals("/order/4000", factory.nextInSequence("zi", "host", "order").unique());
		assertEquals(List.of("zi order 100", "zi user 100", "zx order 100", "zi order 100"), asked);
	}
}
