// Stand-in for the FL runtime's visitor of an application assembly.
package org.flasck.jvm.assembly;

import org.flasck.jvm.rallavan.ContentObject;

public interface VisitingPackageInfo {
	WaitAMo begin();
	WaitAMo title(String title);
	WaitAMo afterTitle();
	WaitAMo templates(ContentObject templates);
	WaitAMo beginCss();
	WaitAMo css(String url);
	WaitAMo endCss();
	WaitAMo beginJs();
	WaitAMo javascript(String url);
	WaitAMo endJs();
	WaitAMo beginInit();
	WaitAMo initializer(CardInitializer init);
	WaitAMo endInit();
	WaitAMo end();
	void done();
}
