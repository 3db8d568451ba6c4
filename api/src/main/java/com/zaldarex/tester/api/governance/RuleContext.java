package com.zaldarex.tester.api.governance;

import com.zaldarex.tester.api.resource.Resource;
import com.zaldarex.tester.api.util.Severity;

/**
 * Interface to access the context of a validation rule.
 */
public interface RuleContext extends ParameterMap {

	/**
	 * Either the opaque string specified in the {@code rule} clause or,
	 * if the former is missing, the name of the rule.
	 *
	 * @return the identifier of the validation rule
	 */
	String getId();

	/**
	 * Resource to be governed.
	 *
	 * @return the current context resource
	 */
	Resource getResource();

	/**
	 * Obtain a resource based on its absolute or relative path
	 * Returns {@code null} if the path does not resolve to a resource
	 *
	 * @param resourcePath the path of the resource
	 * @return the resource corresponding to {@code resourcePath}
	 *         or {@code null} if the path does not resolve to
	 *         a resource
	 */
	Resource getResource(final String resourcePath);

	/**
	 * Severity is either fixed (specified in the rule clause) or it is
	 * the value of an attribute of the current context resource. The
	 * {@code getSeverity()} method resolves both correctly
	 *
	 * @return the severity to be reported with an issue
	 */
	Severity getSeverity();

}
