/*
 * A check that receives RuleServices, through which it reads its context and reports issues.
 */
package com.zaldarex.tester.api.governance;

public interface Rule {

	void apply(RuleServices services)
			throws Exception;

}
