package com.zaldarex.tester.impl.util;

import com.zaldarex.tester.api.util.Version;

/**
 * Checks a configured version against the {@link Version} an implementation provides.
 */
public class Versions {

	/**
	 * A version is dot-separated numbers, optionally followed by a last, non-numeric qualifier
	 * segment. It is satisfied when its first number equals the provided first number, the
	 * provided numbers are not lower than its own (compared in order, missing ones as 0) and its
	 * qualifier, if any, equals the provided one. For example, {@code @Version({1, 3})} satisfies
	 * "1", "1.2" and "1.3.0", but not "1.4", "2.0" or "1.0.beta".
	 *
	 * @param implementation the rule or report
	 * @param version the requested version, or null to request none
	 * @throws IllegalArgumentException when the implementation does not satisfy the version
	 */
	public static void assertVersion(Object implementation, String version) {
		if (version == null) {
			return;
		}
		Version provided = implementation.getClass().getAnnotation(Version.class);
		if (provided == null || !satisfies(provided, version.split("\\."))) {
			throw new IllegalArgumentException(implementation.getClass().getName() + " does not provide version " + version
					+ (provided == null ? ", it has no version" : ", it provides " + toString(provided)));
		}
	}

	private static boolean satisfies(Version provided, String[] requested) {
		int numbers = requested.length;
		if (!requested[numbers - 1].matches("\\d+")) {
			numbers--;
			if (!requested[numbers].equals(provided.qualifier())) {
				return false;
			}
		}
		int[] values = provided.value();
		if (numbers == 0 || values.length == 0 || values[0] != Integer.parseInt(requested[0])) {
			return false;
		}
		for (int i = 0; i < Math.max(numbers, values.length); i++) {
			int want = i < numbers ? Integer.parseInt(requested[i]) : 0;
			int have = i < values.length ? values[i] : 0;
			if (have != want) {
				return have > want;
			}
		}
		return true;
	}

	private static String toString(Version version) {
		StringBuilder text = new StringBuilder();
		for (int value : version.value()) {
			text.append(text.length() == 0 ? "" : ".").append(value);
		}
		return version.qualifier().isEmpty() ? text.toString() : text + "." + version.qualifier();
	}
}
