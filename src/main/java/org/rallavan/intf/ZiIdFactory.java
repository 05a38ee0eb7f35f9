/*
 * Makes ids from a scheme, host and type, in three ways.
 */
package org.rallavan.intf;

public interface ZiIdFactory {
	ZiId unique(String scheme, String host, String type);
	ZiId simple(String scheme, String host, String type, String unique);
	ZiId nextInSequence(String scheme, String host, String type);
}
