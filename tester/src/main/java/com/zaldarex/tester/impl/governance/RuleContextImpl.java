/*
 * Rule-level context built from a ref id, a parameter map, a severity and a resolver; parameter
 * lookups go to the map, and resources named by id go through the resolver.
 */
package com.zaldarex.tester.impl.governance;

import com.google.common.base.Function;
import com.zaldarex.tester.api.governance.ParameterMap;
import com.zaldarex.tester.api.governance.RuleContext;
import com.zaldarex.tester.api.resource.Resource;
import com.zaldarex.tester.api.util.Severity;

public class RuleContextImpl extends ForwardingParameterMap implements RuleContext {
	private final ParameterMap delegate;
	private final String id;
	private final Severity severity;
	private final Function<String,Resource> resolver;

	public RuleContextImpl(String id, ParameterMap delegate, Severity severity, Function<String, Resource> resolver) {
		this.id = id;
		this.delegate = delegate;
		this.severity = severity;
		this.resolver = resolver;
	}

	@Override
	protected ParameterMap delegate() {
		return this.delegate;
	}

	@Override
	public String getId() {
		return this.id;
	}

	/**
	 * Rule level has no current resource; ResourceRuleContext overrides this to bind one.
	 */
	@Override
	public Resource getResource() {
		return null;
	}

	@Override
	public Resource getResource(String id) {
		// Each call applies the resolver again; no result is cached here.
		return resolver.apply(id);
	}

	@Override
	public Severity getSeverity() {
		return this.severity;
	}
}
