package com.zaldarex.tester.api.governance;

import java.util.Map;

/**
 * Named holder of string parameters.
 */
public interface ParameterMap {
	String getName();
	/**
	 * Looks up one parameter by name; getParameters returns the whole name-to-value map.
	 */
	String getParameter(String name);
	Map<String, String> getParameters();

}
