package com.zaldarex.tester.impl.governance;

import com.zaldarex.tester.api.governance.Issue;
import com.zaldarex.tester.api.governance.RuleContext;
import com.zaldarex.tester.api.governance.RuleServices;
import com.zaldarex.tester.api.util.Severity;

import java.util.Collection;

/**
 * Adds each reported issue to the caller's collection. Every issue is built on the delegate
 * context, not on this object, with the severity it is reported with.
 */
public class RuleServicesImpl extends ForwardingRuleContext implements RuleServices {
	private final RuleContext delegate;
	private final Collection<? super Issue> issues;

	public RuleServicesImpl(RuleContext delegate, Collection<? super Issue> issues) {
		this.delegate = delegate;
		this.issues = issues;
	}

	@Override
	protected RuleContext delegate() {
		return this.delegate;
	}

	protected void report(Issue issue) {
		issues.add(issue);
	}

	@Override
	public void report(Severity severity, String formatText, Object... args) {
		report(new IssueImpl(delegate, severity, String.format(formatText, args)));
	}

	@Override
	public void report(String formatText, Object... args) {
		report(delegate.getSeverity(), formatText, args);
	}
}
