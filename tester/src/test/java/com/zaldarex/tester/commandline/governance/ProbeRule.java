package com.zaldarex.tester.commandline.governance;

import com.zaldarex.tester.api.governance.Rule;
import com.zaldarex.tester.api.governance.RuleServices;
import com.zaldarex.tester.api.util.Version;

/**
 * Test rule, registered by the tests' plugin.xml: reports each resource it is applied to.
 */
@Version({ 1, 3 })
public class ProbeRule implements Rule {

	@Override
	public void apply(RuleServices services) {
		services.report("applied");
	}
}
