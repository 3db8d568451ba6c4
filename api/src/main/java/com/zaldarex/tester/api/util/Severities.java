/*
 * Three fixed severities, usable wherever the empty Severity type is expected.
 */
package com.zaldarex.tester.api.util;

public enum Severities implements Severity {
	ERROR, INFO, WARN;
}
