package com.zaldarex.tester.impl.governance;

import com.zaldarex.tester.api.governance.Issue;
import com.zaldarex.tester.api.governance.RuleContext;
import com.zaldarex.tester.api.util.Severity;

/**
 * An issue reads id, parameters and resource from its rule context, plus the severity it was
 * reported with and fixed text that is already formatted.
 */
class IssueImpl extends ForwardingRuleContext implements Issue {
	private final RuleContext delegate;
	private final Severity severity;
	private final String text;

	public IssueImpl(RuleContext delegate, Severity severity, String text) {
		this.delegate = delegate;
		this.severity = severity;
		this.text = text;
	}

	@Override
	public Severity getSeverity() {
		return severity;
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
