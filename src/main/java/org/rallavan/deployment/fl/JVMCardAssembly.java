/*
 * Exposes a fields container to card visitors; each visitAsync call wraps this object and the
 * visitor in a new AsyncCardAssemblyTraverser.
 */
package org.rallavan.deployment.fl;

import org.flasck.jvm.FLEvalContext;
import org.flasck.jvm.assembly.Activatable;
import org.flasck.jvm.assembly.CardAssembly;
import org.flasck.jvm.assembly.VisitingCard;
import org.flasck.jvm.fl.JVMFieldsContainerWrapper;

public class JVMCardAssembly extends JVMFieldsContainerWrapper implements CardAssembly {

	public JVMCardAssembly(FLEvalContext cx) {
		super(cx, "_rallavan.ApplicationAssembly");
	}

	@Override
	public Activatable visitAsync(VisitingCard v) {
		return new AsyncCardAssemblyTraverser(this, v);
	}

}
