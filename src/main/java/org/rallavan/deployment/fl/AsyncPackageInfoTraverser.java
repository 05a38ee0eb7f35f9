/*
 * Steps through one package's CSS files, JavaScript files or card initializers, making one visitor
 * call per step, for the phase set by mode. next indexes the current list, and each mode change
 * clears it. A missing or exhausted list yields DONE.
 */
package org.rallavan.deployment.fl;

import java.util.List;

import org.flasck.jvm.assembly.CardInitializer;
import org.flasck.jvm.assembly.PackageInfo;
import org.flasck.jvm.assembly.VisitingPackageInfo;
import org.flasck.jvm.assembly.WaitAMo;
import org.flasck.jvm.rallavan.ContentObject;
import org.zinutils.exceptions.NotImplementedException;

public class AsyncPackageInfoTraverser {
	private final VisitingPackageInfo v;
	private final JVMPackageInfo pkg;
	/**
	 * Starts null, so mode must be called before nextStep, because switching on a null enum
	 * throws.
	 */
	private AsyncApplicationAssemblyTraverser.Mode mode;
	private int next = 0;

	public AsyncPackageInfoTraverser(PackageInfo c, VisitingPackageInfo v) {
		// The cast means any PackageInfo that is not a JVMPackageInfo fails here with
		// ClassCastException.
		this.pkg = (JVMPackageInfo) c;
		this.v = v;
	}

	public WaitAMo nextStep() {
		WaitAMo ret;
		switch (mode) {
		case TITLE:
			ret = v.title((String) pkg.get("title"));
			// Moves this traverser to CSS by itself, without clearing next.
			mode = AsyncApplicationAssemblyTraverser.Mode.CSS;
			break;
		case CSS: {
			@SuppressWarnings("unchecked")
			List<ContentObject> cssfiles = (List<ContentObject>) pkg.get("css");
			if (cssfiles != null && next < cssfiles.size())
				ret = v.css(cssfiles.get(next++).url());
			else
				return WaitAMo.DONE;
			break;
		}
		case JS:
			@SuppressWarnings("unchecked")
			List<ContentObject> jsfiles = (List<ContentObject>) pkg.get("javascript");
			if (jsfiles != null && next < jsfiles.size())
				ret = v.javascript(jsfiles.get(next++).url());
			else
				return WaitAMo.DONE;
			break;
		case INIT:
			@SuppressWarnings("unchecked")
			List<CardInitializer> inits = (List<CardInitializer>) pkg.get("inits");
			if (inits != null && next < inits.size())
				ret = v.initializer(inits.get(next++));
			else
				return WaitAMo.DONE;
			break;
		case DONE:
			v.done();
			return WaitAMo.DONE;
		default:
			throw new NotImplementedException("Cannot handle mode " + mode);
		}
		return ret;
	}

	public void mode(AsyncApplicationAssemblyTraverser.Mode mode) {
		this.mode = mode;
		this.next = 0;
	}
}
