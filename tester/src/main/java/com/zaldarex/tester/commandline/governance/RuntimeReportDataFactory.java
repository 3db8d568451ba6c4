/*
 * Turns a configured Report element into a runtime report. The implementation is looked up by the
 * element's ref among the registered governanceReport extensions, checked against the requested
 * version, and paired with a context that holds the ref, name and parameters.
 */
package com.zaldarex.tester.commandline.governance;

import com.ghc.ghTester.commandline.util.IConfigurationElements;
import com.zaldarex.tester.api.schemas.governance.checker.Report;
import com.zaldarex.tester.impl.governance.ReportContextImpl;
import com.zaldarex.tester.impl.util.Versions;

import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

class RuntimeReportDataFactory {

	/**
	 * Loaded once per factory and keyed by simple identifier; CheckGovernance creates one factory
	 * per run.
	 */
	private final Map<String, IConfigurationElement> elements = IConfigurationElements.getIConfigurationElementSimpleIdentifierMap("com.zaldarex.tester.api.governanceReport");

	RuntimeReportData create(Report report) {
		return new RuntimeReportData(getImplementation(report), new ReportContextImpl(report.getRef(), ParameterMapFactory.create(report.getName(), report.getParameter())));
	}

	private com.zaldarex.tester.api.governance.Report getImplementation(Report report) {
		com.zaldarex.tester.api.governance.Report impl = (com.zaldarex.tester.api.governance.Report) IConfigurationElements.getImplementation(com.zaldarex.tester.api.governance.Report.class, elements.get(report.getRef()), "implClass");
		Versions.assertVersion(impl, report.getVersion());
		return impl;
	}
}
