/*
 * Contract for loading checker and rule-set documents from URLs, and for walking a checker's
 * rules, including those of included sets, through a visitor.
 */
package com.zaldarex.tester.commandline.governance;

import com.ghc.lang.Visitor;
import com.zaldarex.tester.api.schemas.governance.checker.Checker;
import com.zaldarex.tester.api.schemas.governance.checker.RuleSet;

import java.net.MalformedURLException;
import java.net.URL;

/*package*/interface Fetcher {
	Checker fetchChecker(URL url);

	RuleSet fetchRuleSet(URL url);

	void fetchRules(URL base, Checker checker, Visitor<ConfigRuleData> ruleVisitor) throws MalformedURLException;
}
