/*
 * Base class whose name and parameter lookups each call delegate() afresh, so subclasses supply
 * only the delegate and override the methods they replace.
 */
package com.zaldarex.tester.impl.governance;

import com.zaldarex.tester.api.governance.ParameterMap;

import java.util.Map;

abstract class ForwardingParameterMap implements ParameterMap {
	protected abstract ParameterMap delegate();

	@Override
	public String getName() {
		return delegate().getName();
	}

	@Override
	public String getParameter(String key) {
		return delegate().getParameter(key);
	}

	@Override
	public Map<String, String> getParameters() {
		return delegate().getParameters();
	}
}
