// Stand-in for the FL runtime's AssetInfo type.
package org.flasck.jvm.assembly;

public interface AssetInfo {
}
