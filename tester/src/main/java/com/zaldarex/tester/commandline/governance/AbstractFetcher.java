/*
 * Walks the rule sets of a parsed checker configuration and hands each rule, wrapped with its
 * rule-set context, to a visitor. Subclasses supply the loading of checker and rule-set documents
 * through the Fetcher methods.
 */
package com.zaldarex.tester.commandline.governance;

import com.ghc.lang.Visitor;
import com.zaldarex.tester.api.schemas.governance.checker.Checker;
import com.zaldarex.tester.api.schemas.governance.checker.Rule;
import com.zaldarex.tester.api.schemas.governance.checker.RuleSet;

import java.net.MalformedURLException;
import java.net.URL;

abstract class AbstractFetcher implements Fetcher {

	/**
	 * Handles the include first, depth first, with the current set as parent, so an included set's
	 * rules reach the visitor before this set's own. The include is resolved against the current
	 * set's URL, so relative includes nest.
	 */
	private void fetchRules(ConfigData context, Visitor<ConfigRuleData> visitor) throws MalformedURLException {
		if (context.getRuleSet().getInclude() != null) {
			final URL base = new URL(context.getURL(), context.getRuleSet().getInclude());
			fetchRules(new ConfigRuleSetData(context, base, fetchRuleSet(base)), visitor);
		}
		for (Rule rule : context.getRuleSet().getRule()) {
			visitor.visit(new ConfigRuleData(context, rule));
		}
	}

	@Override
	public void fetchRules(URL location, Checker checker, Visitor<ConfigRuleData> visitor) throws MalformedURLException {
		for (RuleSet ruleset : checker.getRuleSet()) {
			fetchRules(new ConfigRuleSetData(null, location, ruleset), visitor);
		}
	}
}
