package org.rallavan.deployment.fl;

import org.flasck.jvm.FLEvalContext;
import org.flasck.jvm.assembly.PackageInfo;
import org.flasck.jvm.fl.JVMFieldsContainerWrapper;

/**
 * Field container for "_rallavan.PackageInfo"; the traverser reads "title", "css", "javascript" and
 * "inits".
 */
public class JVMPackageInfo extends JVMFieldsContainerWrapper implements PackageInfo {

	public JVMPackageInfo(FLEvalContext cx) {
		super(cx, "_rallavan.PackageInfo");
	}

}
