// Stand-in for the FL runtime's PackageInfo type.
package org.flasck.jvm.assembly;

public interface PackageInfo {
}
