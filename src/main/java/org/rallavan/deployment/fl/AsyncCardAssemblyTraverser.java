/*
 * Gives a card assembly, paired with a card visitor, the Activatable form that
 * JVMCardAssembly.visitAsync returns.
 */
package org.rallavan.deployment.fl;

import org.flasck.jvm.assembly.Activatable;
import org.flasck.jvm.assembly.VisitingCard;
import org.flasck.jvm.assembly.WaitAMo;
import org.zinutils.exceptions.NotImplementedException;

public class AsyncCardAssemblyTraverser implements Activatable {

	public AsyncCardAssemblyTraverser(JVMCardAssembly card, VisitingCard v) {
	}

	@Override
	public WaitAMo activate() {
		throw new NotImplementedException();
	}

}
