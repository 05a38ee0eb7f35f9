// Stand-in for the FL runtime's ApplicationAssembly type.
package org.flasck.jvm.assembly;

public interface ApplicationAssembly {
	Activatable visitAsync(VisitingPackageInfo v);
}
