/*
 * Runs each rule alone on the test project, configured at WARN and with every severity kept in the
 * report, and compares the issues it reports. Some expected issues carry ERROR or INFO, so a rule
 * can set a severity other than its configured one, and the tests pin down each rule's parameters
 * by the issues they produce.
 */
package com.zaldarex.tester.commandline.governance;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class RulesTest extends CommandTest {
	/**
	 * Prefix shared by the issues about the Login test under the rule named rule.
	 */
	private static final String LOGIN = "Tests/Login.test_resource|rule|";

	private List<String> check(String ref, String... parameters) throws Exception {
		// The severities pattern .* keeps every issue in the report, whatever its severity.
		return run(".*", set(rule(ref, "rule", "WARN", parameters)));
	}

	@Test
	public void scenarioNames() throws Exception {
		// The expected name comes from the capture group of testPathToScenarioName, so Tests/Login
		// gives Login, and defaultScenarioName applies to the suite whose test path gives no name.
		assertEquals(List.of("Suites/Main.test_suite_resource|rule|WARN|Login: multiple values for desired scenario name: [Login, Gone]",
				"Suites/Main.test_suite_resource|rule|WARN|Other: illegal scenario name, expected Login",
				"Suites/New.test_suite_resource|rule|WARN|Misc: illegal scenario name, expected Default"),
				check("ScenarioNameRule", "testPathToScenarioName", "Tests/(\\w+)", "defaultScenarioName", "Default"));
	}

	@Test
	public void testAndStubReferences() throws Exception {
		// The ERROR issues make the run fail; the unreferenced-file issue has an empty resource
		// path and names the file in its text instead.
		assertEquals(List.of("Suites/Main.test_suite_resource|rule|ERROR|Login: test does not exist: Tests/Gone",
				"Suites/Main.test_suite_resource|rule|ERROR|Login: stub does not exist",
				"|rule|WARN|Unreferenced file: Tests/Orphan.test_resource"),
				check("TestAndStubReferenceRule"));
		assertEquals(1, exitCode);
	}

	@Test
	public void actionDescriptionsAndTypes() throws Exception {
		// The parameters are keyed by action type and hold an XPath expression that each
		// description must start with; only the Receive action fails.
		assertEquals(List.of(LOGIN + "WARN|Receive: description does not start with: Receive:"),
				check("ActionDescriptionRule", "send_request", "concat(@name, ':')", "receive_reply", "concat(@name, ':')"));
		assertEquals(List.of(LOGIN + "WARN|Receive: illegal action type: receive_reply", LOGIN + "WARN|Wait: illegal action type: sleep"),
				check("ActionTypeRule", "legalActionTypes", "send_.*|sleep", "illegalActionTypes", "sleep"));
		// Blob matches neither alternative of the legal pattern, so only that field is reported.
		assertEquals(List.of(LOGIN + "WARN|Send//body/pass: illegal data type: Blob"),
				check("DataTypeRule", "legalDataTypes", "String|12"));
	}

	@Test
	public void timeouts() throws Exception {
		// 500 < 1000 and 90000 > 60000 give WARN issues, while a timeout that is not a number
		// gives an ERROR issue quoting the NumberFormatException.
		assertEquals(List.of(LOGIN + "WARN|Send: timeout is too small: 500 < 1000",
				LOGIN + "ERROR|Receive: timeout is not a number: abc => java.lang.NumberFormatException: For input string: \"abc\"",
				LOGIN + "WARN|Wait: timeout is too large: 90000 > 60000"),
				check("TimeoutRule", "actionTypes", ".*", "minTimeout", "1000", "maxTimeout", "60000"));
	}

	@Test
	public void transportUsage() throws Exception {
		assertEquals(List.of(LOGIN + "WARN|Send: illegal transport usage: Logical/HTTP.transport send_request",
				LOGIN + "ERROR|Receive: transport does not exist",
				LOGIN + "WARN|Wait: undocumented transport usage: Logical/JMS.transport"),
				check("TransportUsageRule", "Logical/HTTP.*", "receive_.*"));
	}

	@Test
	public void validationCounts() throws Exception {
		// maxValidationsSeverity and anyOrderSeverity override the configured WARN for those two
		// checks, while too few validations stay at WARN; the anyOrder pattern false| matches only
		// false or an empty value.
		assertEquals(List.of(LOGIN + "INFO|Send/body/user: Element children accepted in any order",
				LOGIN + "ERROR|Send/body/user: Number of validations is too large: 2 > 1",
				LOGIN + "WARN|Receive/body/id: Number of validations is too small: 0 < 1"),
				check("ValidationTypeRule", "actionTypes", ".*", "dataTypes", "String", "minValidations", "1", "maxValidations", "1",
						"maxValidationsSeverity", "ERROR", "anyOrder", "false|", "anyOrderSeverity", "INFO"));
	}

	@Test
	public void xmlValidations() throws Exception {
		// The legal message and scalar validation types are regular expressions that the whole
		// type must match, here 101 or 100, and 7.
		assertEquals(List.of(LOGIN + "WARN|Send/body/doc: Multiple default message validations",
				LOGIN + "WARN|Send/body/doc: No default scalar validations",
				LOGIN + "WARN|Send/body/doc/a: Illegal message validation",
				LOGIN + "WARN|Send/body/doc/b: Disabled scalar validation",
				LOGIN + "WARN|Send/body/doc/c: Illegal validation"),
				check("XmlValidationTypeRule", "actionTypes", ".*", "legalMessageValidationTypes", "101|100", "legalScalarValidationTypes", "7"));
	}
}
