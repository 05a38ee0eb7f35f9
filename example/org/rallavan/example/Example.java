/*
 * Two parts share nothing. The ids come from a ZiIdURLFactory whose range provider keeps running
 * totals in a local map. The assembly is filled through string-keyed set calls, then walked
 * through a dynamic proxy, so one lambda answers every VisitingPackageInfo method.
 */
package org.rallavan.example;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.flasck.jvm.FLEvalContext;
import org.flasck.jvm.assembly.Activatable;
import org.flasck.jvm.assembly.CardInitializer;
import org.flasck.jvm.assembly.VisitingPackageInfo;
import org.flasck.jvm.assembly.WaitAMo;
import org.flasck.jvm.rallavan.ContentObject;
import org.rallavan.common.ZiIdURLFactory;
import org.rallavan.deployment.fl.JVMApplicationAssembly;
import org.rallavan.deployment.fl.JVMCardInitializer;
import org.rallavan.deployment.fl.JVMPackageInfo;
import org.rallavan.tdastore.ZiidRangeProvider;

/**
 * Mints a few ids, then walks a small application assembly with a visitor that prints each call.
 */
public class Example {
	public static void main(String[] args) {
		// In memory: each scheme and type counts on from 1.
		Map<String, Long> used = new HashMap<>();
		// merge adds count to the key's total and returns the new total, so subtracting count and
		// adding 1 gives the first number of the block just reserved; two calls of 100 on one key
		// return 1, then 101.
		ZiidRangeProvider provider = (scheme, type, count) -> used.merge(scheme + " " + type, (long) count, Long::sum) - count + 1;
		ZiIdURLFactory ids = new ZiIdURLFactory(provider);
		System.out.println("unique: " + ids.unique("zi", "example.org", "user").uri());
		System.out.println("simple: " + ids.simple("zi", "example.org", "user", "fred").uri());
		for (int i = 0; i < 3; i++)
			System.out.println("nextInSequence: " + ids.nextInSequence("zi", "example.org", "order").uri());

		FLEvalContext cx = new FLEvalContext();
		JVMApplicationAssembly asm = new JVMApplicationAssembly(cx);
		asm.set("title", "Example application");
		asm.set("templates", content("/templates.html"));
		JVMPackageInfo core = new JVMPackageInfo(cx);
		core.set("css", List.of(content("/core.css")));
		core.set("javascript", List.of(content("/core.js")));
		JVMPackageInfo app = new JVMPackageInfo(cx);
		app.set("css", List.of(content("/app.css"), content("/print.css")));
		app.set("javascript", List.of(content("/app.js")));
		JVMCardInitializer init = new JVMCardInitializer(cx, "app");
		init.addPackage("core");
		app.set("inits", List.of(init));
		asm.set("packages", List.of(core, app));

		// Every visitor call prints its name and argument, and asks the walk to continue.
		VisitingPackageInfo printer = (VisitingPackageInfo) Proxy.newProxyInstance(Example.class.getClassLoader(), new Class<?>[] { VisitingPackageInfo.class }, (proxy, method, margs) -> {
			// Proxy hands null args to methods without parameters, such as begin; all others print
			// their first argument through describe.
			System.out.println("  " + method.getName() + (margs == null ? "" : " " + describe(margs[0])));
			// done returns void and gets null; each step returning WaitAMo gets CONTINUE, so no
			// step asks the walk to wait.
			return method.getReturnType() == WaitAMo.class ? WaitAMo.CONTINUE : null;
		});
		Activatable walk = asm.visitAsync(printer);
		System.out.println("walk:");
		// A visitor that returns WAIT makes activate() return; it is called again to go on.
		while (walk.activate() != WaitAMo.DONE)
			;
	}

	/**
	 * Content shows as its url, and an initializer as its package name and the packages it lists;
	 * anything else, such as the title or a css url string, goes through String.valueOf.
	 */
	private static String describe(Object arg) {
		if (arg instanceof ContentObject)
			return ((ContentObject) arg).url();
		if (arg instanceof CardInitializer)
			return ((CardInitializer) arg).packageName() + " uses " + ((CardInitializer) arg).packages();
		return String.valueOf(arg);
	}

	private static ContentObject content(String url) {
		return () -> url;
	}
}
