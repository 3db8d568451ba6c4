package com.zaldarex.tester.api.governance;

/**
 * Extends RuleContext, so each issue carries its rule's id, resource and severity.
 */
public interface Issue extends RuleContext {

	String getText();

}
