/*
 * Empty type returned by RuleContext.getSeverity and accepted by RuleServices.report; Severities
 * implements it.
 */
package com.zaldarex.tester.api.util;

public interface Severity {

}
