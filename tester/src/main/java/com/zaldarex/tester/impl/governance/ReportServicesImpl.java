/*
 * Report services that forward every call, including the id, to the wrapped report context and add
 * no behaviour of their own.
 */
package com.zaldarex.tester.impl.governance;

import com.zaldarex.tester.api.governance.ReportContext;
import com.zaldarex.tester.api.governance.ReportServices;

public class ReportServicesImpl extends ForwardingReportContext implements ReportServices {
	private final ReportContext delegate;

	public ReportServicesImpl(ReportContext delegate) {
		this.delegate = delegate;
	}

	@Override
	protected ReportContext delegate() {
		return this.delegate;
	}
}
