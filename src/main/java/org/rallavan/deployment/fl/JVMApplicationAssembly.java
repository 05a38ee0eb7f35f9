/*
 * Gives the application assembly's fields an asynchronous visit. Each visitAsync call builds a new
 * AsyncApplicationAssemblyTraverser over this object, so every visit starts from BEGIN with its
 * own package traversers.
 */
package org.rallavan.deployment.fl;

import org.flasck.jvm.FLEvalContext;
import org.flasck.jvm.assembly.Activatable;
import org.flasck.jvm.assembly.ApplicationAssembly;
import org.flasck.jvm.assembly.VisitingPackageInfo;
import org.flasck.jvm.fl.JVMFieldsContainerWrapper;

/**
 * Wraps "_rallavan.ApplicationAssembly" fields; the traverser reads "packages", "title" and
 * "templates".
 */
public class JVMApplicationAssembly extends JVMFieldsContainerWrapper implements ApplicationAssembly {

	public JVMApplicationAssembly(FLEvalContext cx) {
		super(cx, "_rallavan.ApplicationAssembly");
	}
	
	@Override
	public Activatable visitAsync(VisitingPackageInfo v) {
		return new AsyncApplicationAssemblyTraverser(this, v);
	}
}
