/*
 * Builds a ParameterMap that copies the schema parameters into a name-to-value map once, when it
 * is created.
 */
package com.zaldarex.tester.commandline.governance;

import com.zaldarex.tester.api.governance.ParameterMap;
import com.zaldarex.tester.api.schemas.governance.checker.Parameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ParameterMapFactory {

	static ParameterMap create(final String name, final List<Parameter> params) {
		return new ParameterMap() {

			private final Map<String, String> parameters = new HashMap<String, String>();

			{
				// For duplicate names the later parameter wins, e.g. a=1 then a=2 gives a=2.
				for (Parameter param : params) {
					parameters.put(param.getName(), param.getValue());
				}
			}

			@Override
			public String getName() {
				return name;
			}

			@Override
			public String getParameter(String key) {
				return getParameters().get(key);
			}

			@Override
			public Map<String, String> getParameters() {
				return parameters;
			}
		};
	}
}
