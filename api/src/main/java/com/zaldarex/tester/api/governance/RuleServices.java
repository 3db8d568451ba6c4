package com.zaldarex.tester.api.governance;

import com.zaldarex.tester.api.util.Severity;

/**
 * Interface to access and report a validation result.
 */
public interface RuleServices extends RuleContext {

	/**
	 * Report an issue with severity taken from the current
	 * severity attribute. Note, the severity value is taken
	 * from the rule clause or from the {@code severity}
	 * attribute of the current context object from
	 * calling {@code getResource()}.
	 *
	 * @param message the issue text, optionally including
	 *        a string format
	 * @param arguments the optional format arguments
	 */
	void report(String message, Object... arguments);

	/**
	 * Same as {@code report}, but using the given severity.
	 *
	 * @param severity the severity used to report the issue
	 * @param message the issue text, optionally including
	 *        a string format
	 * @param arguments the optional format arguments
	 */
	void report(Severity severity, String message, Object... arguments);

}
