/*
 * Maps the checker schema's ERROR, INFO and WARN severities to the matching Severities constants;
 * any other value yields null.
 */
package com.zaldarex.tester.commandline.governance;

import com.zaldarex.tester.api.schemas.governance.checker.Rule;
import com.zaldarex.tester.api.util.Severities;

class SeverityFactory {
	static Severities create(Rule rule) {
		switch (rule.getSeverity()) {
		case ERROR: return Severities.ERROR;
		case INFO: return Severities.INFO;
		case WARN: return Severities.WARN;
		}
		return null;
	}
}
