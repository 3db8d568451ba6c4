package com.zaldarex.tester.api.governance;

import java.util.List;

/**
 * Takes all issues in one call; each issue still exposes its rule context.
 */
public interface Report {

	/**
	 * Report a set of issues
	 * @param context the services of the report
	 *
	 * @param issues the issues to report
	 *
	 * @throws Exception in case of any error
	 */
	void apply(ReportServices context, List<Issue> issues)
			throws Exception;

}
