// Stand-in for the FL runtime's CardAssembly type.
package org.flasck.jvm.assembly;

public interface CardAssembly {
	Activatable visitAsync(VisitingCard v);
}
