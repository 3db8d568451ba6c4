/*
 * Pairs one rule with the rule-set context it came from and answers every ConfigData query by
 * delegating to that context.
 */
package com.zaldarex.tester.commandline.governance;

import com.zaldarex.tester.api.schemas.governance.checker.Rule;
import com.zaldarex.tester.api.schemas.governance.checker.RuleSet;

import java.net.URL;

class ConfigRuleData implements ConfigData {

	private final ConfigData context;
	private final Rule rule;

	public ConfigRuleData(ConfigData context, Rule rule) {
		this.context = context;
		this.rule = rule;
	}

	@Override
	public ConfigData getParent() {
		return context.getParent();
	}

	public Rule getRule() {
		return rule;
	}

	@Override
	public RuleSet getRuleSet() {
		return context.getRuleSet();
	}

	@Override
	public URL getURL() {
		return context.getURL();
	}
}
