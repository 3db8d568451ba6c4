package com.zaldarex.tester.api.governance;

/**
 * Extends RuleContext, so each issue carries its rule's id and resource, and the severity it was
 * reported with.
 */
public interface Issue extends RuleContext {

	String getText();

}
