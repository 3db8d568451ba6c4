/*
 * Extends Rule with a done callback that also receives RuleServices and may throw.
 */
package com.zaldarex.tester.api.governance;

public interface PostHook extends Rule {

	void done(RuleServices services)
			throws Exception;

}
