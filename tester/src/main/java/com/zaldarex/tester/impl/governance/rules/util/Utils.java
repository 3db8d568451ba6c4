package com.zaldarex.tester.impl.governance.rules.util;

/**
 * Helpers shared by the rules.
 */
public class Utils {

	/**
	 * @param value the type to check
	 * @param legal a regular expression the whole value must match, or null for any value
	 * @param illegal a regular expression the whole value must not match, or null for none
	 * @return true when the value passes both the legal and the illegal type list
	 */
	public static boolean matches(String value, String legal, String illegal) {
		return (legal == null || value.matches(legal)) && (illegal == null || !value.matches(illegal));
	}
}
