// Stand-in for the FL runtime's CardInitializer type.
package org.flasck.jvm.assembly;

public interface CardInitializer {
	String packageName();
	Iterable<String> packages();
}
