/*
 * Holds a rule implementation together with the context it runs under;
 * RuntimeRuleDataFactory.create builds each instance, and both values are fixed at construction.
 */
package com.zaldarex.tester.commandline.governance;

import com.zaldarex.tester.api.governance.Rule;
import com.zaldarex.tester.api.governance.RuleContext;

class RuntimeRuleData {
	private final RuleContext context;
	private final Rule implementation;
	
	public RuntimeRuleData(Rule implementation, RuleContext context) {
		this.implementation = implementation;
		this.context = context;
	}

	public RuleContext getContext() {
		return context;
	}

	public Rule getImplementation() {
		return implementation;
	}
}
