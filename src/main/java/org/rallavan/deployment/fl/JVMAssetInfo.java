package org.rallavan.deployment.fl;

import org.flasck.jvm.FLEvalContext;
import org.flasck.jvm.assembly.AssetInfo;
import org.flasck.jvm.fl.JVMFieldsContainerWrapper;

/**
 * Field container for "_rallavan.AssetInfo"; it adds nothing to the wrapper.
 */
public class JVMAssetInfo extends JVMFieldsContainerWrapper implements AssetInfo {

	public JVMAssetInfo(FLEvalContext cx) {
		super(cx, "_rallavan.AssetInfo");
	}

}
