/*
 * Context of a loaded rule set: its document URL, its content and the context that included it.
 */
package com.zaldarex.tester.commandline.governance;

import com.zaldarex.tester.api.schemas.governance.checker.RuleSet;

import java.net.URL;

interface ConfigData {
	URL getURL();

	RuleSet getRuleSet();

	ConfigData getParent();
}
