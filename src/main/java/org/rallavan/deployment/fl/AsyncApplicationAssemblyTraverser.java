/*
 * Walks an application assembly through a visit that can be resumed: begin, title, the CSS,
 * JavaScript and init phases with their transitions, end, then done. Each visitor call returns a
 * WaitAMo. When a call does not ask to continue, the walk returns that result and keeps its place
 * in mode, eb and next, so a later activate picks up at that step. The CSS, JS and INIT phases
 * pass each package to its AsyncPackageInfoTraverser in turn. moveOn makes the visitor's
 * transition calls before it switches mode and resets every package traverser.
 */
package org.rallavan.deployment.fl;

import java.util.ArrayList;
import java.util.List;

import org.flasck.jvm.assembly.Activatable;
import org.flasck.jvm.assembly.PackageInfo;
import org.flasck.jvm.assembly.VisitingPackageInfo;
import org.flasck.jvm.assembly.WaitAMo;
import org.flasck.jvm.rallavan.ContentObject;
import org.zinutils.exceptions.NotImplementedException;

public class AsyncApplicationAssemblyTraverser implements Activatable {
	private final VisitingPackageInfo v;
	private final JVMApplicationAssembly asm;
	private final List<AsyncPackageInfoTraverser> traversers;
	/**
	 * nextStep advances by ordinal, so the order of these constants is the order of the walk.
	 */
	enum Mode { BEGIN, TITLE, CSS, JS, INIT, END, DONE }
	private Mode mode = Mode.BEGIN;
	/**
	 * The sub-step within a pending transition: -1 means none is pending, and 0 to 2 mark which
	 * visitor call comes next.
	 */
	private int eb = -1;
	/**
	 * Index of the package traverser that the current phase is working on.
	 */
	private int next = 0;
	
	public AsyncApplicationAssemblyTraverser(JVMApplicationAssembly asm,VisitingPackageInfo v) {
		@SuppressWarnings("unchecked")
		List<PackageInfo> pkgs = (List<PackageInfo>) asm.get("packages");
		this.traversers = new ArrayList<>();
		if (pkgs != null)
			for (PackageInfo c : pkgs)
				traversers.add(new AsyncPackageInfoTraverser(c, v));
		this.asm = asm;
		this.v = v;
	}

	@Override
	public WaitAMo activate() {
		WaitAMo ret;
		// Runs steps until one does not ask to continue, then hands that result to the caller.
		while ((ret = nextStep()).pleaseContinue()) {
			
		}
		return ret;
	}

	private WaitAMo nextStep() {
		// A transition that paused earlier is finished, then the walk goes on in the next mode.
		if (eb != -1)
			return moveOn(Mode.values()[mode.ordinal() + 1]);
		
		switch (mode) {
		case BEGIN:
			return moveOn(Mode.TITLE);
		case TITLE: {
			WaitAMo ret = v.title((String) asm.get("title"));
			// Set before the result is checked so that, if title pauses, the resumed walk goes
			// straight to the transition instead of showing the title again.
			eb = 0;
			if (!ret.pleaseContinue())
				return ret;
			return moveOn(Mode.CSS);
		}
		case CSS:
			return doAll(Mode.JS);
		case JS:
			return doAll(Mode.INIT);
		case INIT:
			return doAll(Mode.END);
		case END:
			return moveOn(Mode.DONE);
		case DONE:
			v.done();
			return WaitAMo.DONE;
		default:
			throw new NotImplementedException("Cannot handle mode " + mode);
		}
	}

	private void reset() {
		next = 0;
		for (AsyncPackageInfoTraverser t : traversers)
			t.mode(mode);
	}

	private WaitAMo doAll(Mode nextMode) {
		while (next < traversers.size()) {
			AsyncPackageInfoTraverser t = traversers.get(next);
			WaitAMo ret;
			while ((ret = t.nextStep()).pleaseContinue()) {
				;
			}
			// A pause leaves next unchanged, so the resumed walk continues with the same package.
			if (ret != WaitAMo.DONE)
				return ret;
			next++;
		}
		return moveOn(nextMode);
	}

	private WaitAMo moveOn(Mode nextMode) {
		WaitAMo ret = doEndBegin();
		if (!ret.pleaseContinue())
			return ret;
		mode = nextMode;
		reset();
		return WaitAMo.CONTINUE;
	}
	
	private WaitAMo doEndBegin() {
		// Only a fresh transition starts at 0; a resumed one keeps the sub-step it paused at. For
		// example, if beginCss paused with eb at 2, the resumed walk skips afterTitle and
		// templates.
		if (eb == -1)
			eb = 0;
		switch (mode) {
		case BEGIN: {
			WaitAMo ret = v.begin();
			if (ret.pleaseContinue())
				eb = -1;
			return ret;
		}
		case TITLE: {
			if (eb == 0) {
				WaitAMo ret = v.afterTitle();
				if (!ret.pleaseContinue())
					return ret;
				eb = 1;
			}
			if (eb == 1) {
				ContentObject tco = (ContentObject) asm.get("templates");
				if (tco != null) {
					WaitAMo ret = v.templates(tco);
					if (!ret.pleaseContinue())
						return ret;
				}
				eb = 2;
			}
			if (eb == 2) {
				WaitAMo ret = v.beginCss();
				if (!ret.pleaseContinue())
					return ret;
				eb = -1;
			}
			return WaitAMo.CONTINUE;
		}
		case CSS: {
			if (eb == 0) {
				WaitAMo ret = v.endCss();
				if (!ret.pleaseContinue())
					return ret;
				eb = 1;
			}
			if (eb == 1) {
				WaitAMo ret = v.beginJs();
				if (!ret.pleaseContinue())
					return ret;
				eb = -1;
			}
			return WaitAMo.CONTINUE;
		}
		case JS: {
			if (eb == 0) {
				WaitAMo ret = v.endJs();
				if (!ret.pleaseContinue())
					return ret;
				eb = 1;
			}
			if (eb == 1) {
				WaitAMo ret = v.beginInit();
				if (!ret.pleaseContinue())
					return ret;
				eb = -1;
			}
			return WaitAMo.CONTINUE;
		}
		case INIT : {
			if (eb == 0) {
				WaitAMo ret = v.endInit();
				if (!ret.pleaseContinue())
					return ret;
				eb = -1;
			}
			return WaitAMo.CONTINUE;
		}
		case END : {
			if (eb == 0) {
				WaitAMo ret = v.end();
				if (!ret.pleaseContinue())
					return ret;
				eb = -1;
			}
			return WaitAMo.CONTINUE;
		}
		default:
			throw new NotImplementedException();
		}
	}

}
