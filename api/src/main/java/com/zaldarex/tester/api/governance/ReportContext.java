package com.zaldarex.tester.api.governance;

/**
 * Parameters come from ParameterMap; getId may fall back to getName, as described below.
 */
public interface ReportContext extends ParameterMap {

	/**
	 * Either the opaque string specified in the {@code report} clause or,
	 * if the former is missing, the name of the report.
	 *
	 * @return the identifier of the report
	 */
	String getId();

}
