/*
 * Report context with its own fixed id; name and parameter lookups go to the given parameter map,
 * so the id need not match the map's name.
 */
package com.zaldarex.tester.impl.governance;

import com.zaldarex.tester.api.governance.ParameterMap;
import com.zaldarex.tester.api.governance.ReportContext;

public class ReportContextImpl extends ForwardingParameterMap implements ReportContext {
	private final ParameterMap delegate;
	private final String id;

	public ReportContextImpl(String id, ParameterMap delegate) {
		this.id = id;
		this.delegate = delegate;
	}

	@Override
	protected ParameterMap delegate() {
		return this.delegate;
	}

	@Override
	public String getId() {
		return id;
	}
}
