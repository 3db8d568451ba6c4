/*
 * Holds one rule set with the URL it was loaded from and the context that included it; the parent
 * is null for a set listed directly in the checker.
 */
package com.zaldarex.tester.commandline.governance;

import com.zaldarex.tester.api.schemas.governance.checker.RuleSet;

import java.net.URL;

class ConfigRuleSetData implements ConfigData {

	private final ConfigData parent;
	private final URL url;
	private final RuleSet ruleset;

	public ConfigRuleSetData(ConfigData parent, URL url, RuleSet ruleset) {
		this.parent = parent;
		this.url = url;
		this.ruleset = ruleset;
	}

	@Override
	public ConfigData getParent() {
		return parent;
	}

	@Override
	public RuleSet getRuleSet() {
		return ruleset;
	}

	@Override
	public URL getURL() {
		return url;
	}
}
