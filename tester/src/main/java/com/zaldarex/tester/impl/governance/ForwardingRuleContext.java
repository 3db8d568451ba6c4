/*
 * Base for rule contexts that pass the id, current resource, resource lookup by id and severity to
 * the delegate, along with the parameter calls; subclasses override only what they change, as
 * ResourceRuleContext does for the resource.
 */
package com.zaldarex.tester.impl.governance;

import com.zaldarex.tester.api.governance.RuleContext;
import com.zaldarex.tester.api.resource.Resource;
import com.zaldarex.tester.api.util.Severity;

abstract class ForwardingRuleContext extends ForwardingParameterMap implements RuleContext {
	@Override
	protected abstract RuleContext delegate();

	@Override
	public String getId() {
		return delegate().getId();
	}

	@Override
	public Resource getResource() {
		return delegate().getResource();
	}

	@Override
	public Resource getResource(String id) {
		return delegate().getResource(id);
	}

	@Override
	public Severity getSeverity() {
		return delegate().getSeverity();
	}
}
