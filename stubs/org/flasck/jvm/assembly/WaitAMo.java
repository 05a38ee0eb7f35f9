// Stand-in for the FL runtime's WaitAMo: what a step tells its walker.
package org.flasck.jvm.assembly;

public enum WaitAMo {
	CONTINUE, WAIT, DONE;

	/**
	 * True for CONTINUE alone; on WAIT the walk returns, and its caller activates it again later.
	 */
	public boolean pleaseContinue() {
		return this == CONTINUE;
	}
}
