/*
 * Checks the order in which visitAsync calls a visitor, and how the walk resumes after a step
 * returns WAIT. Each test builds a fresh two-package assembly and records the calls through a
 * proxy visitor. ORDER is the full sequence, with package a's css and javascript urls coming
 * before b's.
 */
package org.rallavan.deployment.fl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.flasck.jvm.FLEvalContext;
import org.flasck.jvm.assembly.Activatable;
import org.flasck.jvm.assembly.VisitingPackageInfo;
import org.flasck.jvm.assembly.WaitAMo;
import org.flasck.jvm.rallavan.ContentObject;
import org.junit.Test;

public class AsyncApplicationAssemblyTraverserTest {
	private static final List<String> ORDER = List.of("begin", "title Shop", "afterTitle", "templates", "beginCss", "css /a.css", "css /b1.css", "css /b2.css", "endCss",
			"beginJs", "javascript /a.js", "javascript /b.js", "endJs", "beginInit", "initializer", "endInit", "end", "done");
	private final FLEvalContext cx = new FLEvalContext();

	@Test
	public void visitsInModeOrder() {
		assertEquals(ORDER, walk(assembly(true), null));
		List<String> noTemplates = new ArrayList<>(ORDER);
		noTemplates.remove("templates");
		// Without a templates field only the templates call drops out; every other call keeps its
		// place.
		assertEquals(noTemplates, walk(assembly(false), null));
	}

	@Test
	public void resumesAfterAWaitWithoutRepeatingOrSkipping() {
		// The transition step that waited is called again; title and package steps are not.
		for (String waitAt : List.of("title Shop", "endCss", "css /a.css")) {
			List<String> expected = new ArrayList<>(ORDER);
			// A name with no space is a transition step, so the expected list gets it twice in a
			// row; for "endCss" a second endCss goes just before the first.
			if (!waitAt.contains(" "))
				expected.add(expected.indexOf(waitAt), waitAt);
			assertEquals(waitAt, expected, walk(assembly(true), waitAt));
		}
	}

	private JVMApplicationAssembly assembly(boolean templates) {
		JVMApplicationAssembly asm = new JVMApplicationAssembly(cx);
		asm.set("title", "Shop");
		if (templates)
			asm.set("templates", content("/templates.html"));
		JVMPackageInfo a = new JVMPackageInfo(cx);
		a.set("css", List.of(content("/a.css")));
		a.set("javascript", List.of(content("/a.js")));
		JVMPackageInfo b = new JVMPackageInfo(cx);
		b.set("css", List.of(content("/b1.css"), content("/b2.css")));
		b.set("javascript", List.of(content("/b.js")));
		b.set("inits", List.of(new JVMCardInitializer(cx, "b")));
		asm.set("packages", List.of(a, b));
		return asm;
	}

	private static ContentObject content(String url) {
		return () -> url;
	}

	/**
	 * Records each visitor call, with its argument when that is a string; the call named waitAt
	 * returns WAIT the first time.
	 */
	private List<String> walk(JVMApplicationAssembly asm, String waitAt) {
		List<String> calls = new ArrayList<>();
		VisitingPackageInfo v = (VisitingPackageInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { VisitingPackageInfo.class }, (proxy, method, args) -> {
			// Only String arguments are recorded, so templates and initializer show as bare names.
			String call = method.getName() + (args != null && args[0] instanceof String ? " " + args[0] : "");
			// contains is checked before add, so only the first matching call waits and the repeat
			// after resuming continues.
			boolean wait = call.equals(waitAt) && !calls.contains(call);
			calls.add(call);
			return method.getReturnType() != WaitAMo.class ? null : wait ? WaitAMo.WAIT : WaitAMo.CONTINUE;
		});
		Activatable walk = asm.visitAsync(v);
		// With a wait, the first activate must stop at WAIT and the second must finish; without
		// one, a single activate must reach DONE.
		if (waitAt != null)
			assertEquals(WaitAMo.WAIT, walk.activate());
		assertEquals(WaitAMo.DONE, walk.activate());
		return calls;
	}
}
