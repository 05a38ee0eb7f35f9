/*
 * Holds a package name and a list of package names in its fields container, read back through
 * packageName and packages.
 */
package org.rallavan.deployment.fl;

import java.util.ArrayList;
import java.util.Collection;

import org.flasck.jvm.FLEvalContext;
import org.flasck.jvm.assembly.CardInitializer;
import org.flasck.jvm.fl.JVMFieldsContainerWrapper;

public class JVMCardInitializer extends JVMFieldsContainerWrapper implements CardInitializer {

	/**
	 * Seeds "packages" with an empty ArrayList so addPackage has a list to append to; the list
	 * keeps duplicates.
	 */
	public JVMCardInitializer(FLEvalContext cx) {
		super(cx, "_rallavan.CardInitializer");
		set("packages", new ArrayList<>());
	}
	
	public JVMCardInitializer(FLEvalContext cx, String pkgName) {
		this(cx);
		set("packageName", pkgName);
	}

	@Override
	public String packageName() {
		return (String) get("packageName");
	}

	@Override
	public Iterable<String> packages() {
		return (Iterable<String>) get("packages");
	}
	
	public void addPackage(String uniqueName) {
		((Collection<String>)get("packages")).add(uniqueName);
	}

}
