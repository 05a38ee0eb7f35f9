/*
 * Declares an empty interface with no members to implement.
 */
package org.rallavan.ziwsh.intf;

public interface EvalContext {
}
