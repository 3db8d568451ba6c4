package com.zaldarex.tester.impl.governance;

import com.zaldarex.tester.api.governance.Issue;
import com.zaldarex.tester.api.governance.RuleContext;

/**
 * An issue reads id, parameters, resource and severity from its rule context, plus fixed text that
 * is already formatted.
 */
class IssueImpl extends ForwardingRuleContext implements Issue {
	private final RuleContext delegate;
	private final String text;

	public IssueImpl(RuleContext delegate, String text) {
		this.delegate = delegate;
		this.text = text;
	}

	@Override
	protected RuleContext delegate() {
		return delegate;
	}

	@Override
	public String getText() {
		return text;
	}
}
