// Stand-in for the FL runtime's ContentObject: stored content, known by its url.
package org.flasck.jvm.rallavan;

public interface ContentObject {
	String url();
}
