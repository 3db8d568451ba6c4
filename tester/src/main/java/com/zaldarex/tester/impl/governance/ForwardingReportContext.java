/*
 * Extends the parameter forwarding with the report id, narrowing the delegate to a ReportContext.
 */
package com.zaldarex.tester.impl.governance;

import com.zaldarex.tester.api.governance.ReportContext;

abstract class ForwardingReportContext extends ForwardingParameterMap implements ReportContext {
	@Override
	protected abstract ReportContext delegate();

	@Override
	public String getId() {
		return delegate().getId();
	}
}
