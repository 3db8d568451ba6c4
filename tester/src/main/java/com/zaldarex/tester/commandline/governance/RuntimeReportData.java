package com.zaldarex.tester.commandline.governance;

import com.zaldarex.tester.api.governance.Report;
import com.zaldarex.tester.api.governance.ReportContext;

/**
 * <p>
 * Java value class carrying runtime data for a Report during the runtime
 * compilation phase, i.e. determination of the Report implementation class and
 * the context info.
 * </p>
 */
class RuntimeReportData {

	/**
	 * Both fields are set once in the constructor and never change.
	 */
	private final ReportContext context;
	private final Report implementation;

	public RuntimeReportData(Report implementation, ReportContext context) {
		this.implementation = implementation;
		this.context = context;
	}

	public ReportContext getContext() {
		return context;
	}

	/**
	 * @return an instance of the Report implementation
	 */
	public Report getImplementation() {
		return implementation;
	}
}
