// Stand-in for the FL runtime's VisitingCard type.
package org.flasck.jvm.assembly;

public interface VisitingCard {
}
