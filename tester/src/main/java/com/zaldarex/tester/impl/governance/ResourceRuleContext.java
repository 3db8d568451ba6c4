/*
 * Binds one resource to an existing rule context: getResource returns that resource, while id,
 * parameters, severity and lookup by id stay with the wrapped context.
 */
package com.zaldarex.tester.impl.governance;

import com.zaldarex.tester.api.governance.RuleContext;
import com.zaldarex.tester.api.resource.Resource;

public class ResourceRuleContext extends ForwardingRuleContext {
	private final RuleContext context;
	private final Resource resource;

	public ResourceRuleContext(Resource resource, RuleContext context) {
		this.resource = resource;
		this.context = context;
	}

	@Override
	protected RuleContext delegate() {
		return this.context;
	}

	@Override
	public Resource getResource() {
		return this.resource;
	}
}
