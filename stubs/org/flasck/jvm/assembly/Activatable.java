// Stand-in for the FL runtime's Activatable: something the runtime steps until it is done.
package org.flasck.jvm.assembly;

public interface Activatable {
	WaitAMo activate();
}
