/*
 * Checks the command end to end through the launcher: which issues reach the XML report, the exit
 * code, input rejected before any project is used, included rule sets, requested versions, match
 * types and rules that throw. Each test writes a Checker config into the temporary folder with the
 * CommandTest helpers, runs it on the test project and compares the report's issues, each
 * flattened to resourcePath|ruleName|severity|text.
 */
package com.zaldarex.tester.commandline.governance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ghc.ghTester.commandline.api.InvalidCommandSyntaxException;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class CheckGovernanceTest extends CommandTest {
	private static final String TYPES = "ActionTypeRule";

	@Test
	public void failsOnErrorAfterWritingTheSelectedIssues() throws Exception {
		// Utils.matches needs both lists to agree: sleep passes the legal pattern but also matches
		// the illegal one, so it is reported, and receive_reply fails the legal pattern.
		String types = rule(TYPES, "types", "WARN", "legalActionTypes", "send_.*|sleep", "illegalActionTypes", "sleep");
		String data = rule("DataTypeRule", "data", "INFO", "legalDataTypes", "String|12");
		// The report's severities are WARN, so the INFO issues of the data rule are left out, and
		// the expected exit code 0 shows that WARN issues alone do not fail the run.
		assertEquals(List.of("Tests/Login.test_resource|types|WARN|Receive: illegal action type: receive_reply",
				"Tests/Login.test_resource|types|WARN|Wait: illegal action type: sleep"), run("WARN", set(types, data)));
		assertEquals(0, exitCode);

		// The same two issues raised to ERROR make the command return exit code 1.
		assertEquals(2, run("ERROR", set(types.replace("WARN", "ERROR"))).size());
		assertEquals(1, exitCode);
		// Both sides are made canonical so that a descriptor link and the report compare equal;
		// /proc/self/fd lists this JVM's open descriptors, so this check needs a /proc file system
		// such as Linux's.
		File report = new File(folder.getRoot(), "report.xml").getCanonicalFile();
		for (File descriptor : new File("/proc/self/fd").listFiles())
			assertNotEquals("the report is left open", report, descriptor.getCanonicalFile());
	}

	@Test
	public void rejectsBadInputBeforeOpeningTheProject() throws Exception {
		// invoke hands the command no project, so each of these must fail on its arguments alone;
		// the messages are compared exactly.
		assertEquals("missing config url", assertThrows(InvalidCommandSyntaxException.class, () -> invoke()).getMessage());
		assertEquals("config url is invalid: no/such.xml", assertThrows(InvalidCommandSyntaxException.class, () -> invoke("no/such.xml")).getMessage());
		// A Checker element outside the NS namespace fails the schema, and the message names the
		// file by URL rather than by path.
		File foreign = write("foreign.xml", "<Checker/>");
		assertEquals("Config file does not match the expected schema: " + foreign.toURI().toURL(),
				assertThrows(InvalidCommandSyntaxException.class, () -> invoke(foreign.getPath())).getMessage());
		// An unknown rule ref fails with IllegalArgumentException, not
		// InvalidCommandSyntaxException.
		File unknown = checker(".*", set(rule("NoSuchRule", "none", "WARN")));
		assertThrows(IllegalArgumentException.class, () -> invoke(unknown.getPath()));
	}

	@Test
	public void runsIncludedRulesFirst() throws Exception {
		// outer.xml includes inner.xml by a path relative to its own folder, inc/; the expected
		// order inner, outer, own shows included rules run before the including set's own rules,
		// depth first.
		write("inc/inner.xml", "<RuleSet xmlns='" + NS + "'>" + rule("Probe", "inner", "INFO") + "</RuleSet>");
		write("inc/outer.xml", "<RuleSet xmlns='" + NS + "' include='inner.xml'>" + rule("Probe", "outer", "INFO") + "</RuleSet>");
		assertEquals(List.of("Stubs/Echo.stub_resource|inner|INFO|applied", "Stubs/Echo.stub_resource|outer|INFO|applied", "Stubs/Echo.stub_resource|own|INFO|applied"),
				run(".*", "<RuleSet include='inc/outer.xml'>" + rule("Probe", "own", "INFO") + "</RuleSet>"));

		// An included file outside the namespace fails with its own message naming that file's
		// URL.
		File bad = write("inc/bad.xml", "<RuleSet/>");
		File config = checker(".*", "<RuleSet include='inc/bad.xml'/>");
		assertEquals("Included ruleset file does not match the expected schema: " + bad.toURI().toURL(),
				assertThrows(InvalidCommandSyntaxException.class, () -> invoke(config.getPath())).getMessage());
	}

	@Test
	public void checksRequestedVersions() throws Exception {
		// ProbeRule has @Version({1, 3}): 2.0 fails on the first number, 1.4 asks for more than
		// 1.3, and 1.0.beta asks for a qualifier that ProbeRule's version lacks;
		// Versions.assertVersion throws IllegalArgumentException for each.
		for (String version : new String[] { "2.0", "1.4", "1.0.beta" }) {
			File config = checker(".*", set("<Rule ref='Probe' name='probe' severity='INFO' version='" + version + "'/>"));
			assertThrows(version, IllegalArgumentException.class, () -> invoke(config.getPath()));
		}
		// Reports are version-checked as well: asking XmlReport for version 1 is expected to
		// throw.
		File versionedReport = write("versioned-report.xml", "<Checker xmlns='" + NS + "'><Report ref='XmlReport' version='1'/></Checker>");
		assertThrows(IllegalArgumentException.class, () -> invoke(versionedReport.getPath()));

		// Traced through Versions.satisfies: 1.2 stops at the second number, where 3 > 2 passes;
		// 1.3.0 compares 1 = 1, 3 = 3 and a missing third number as 0 = 0, so it passes too.
		for (String version : new String[] { "1.2", "1.3.0" }) {
			assertEquals(List.of("Stubs/Echo.stub_resource|probe|INFO|applied"),
					run(".*", set("<Rule ref='Probe' name='probe' severity='INFO' version='" + version + "'/>")));
		}
	}

	@Test
	public void appliesRulesToTheirMatchTypesOnly() throws Exception {
		// ProbeOnUnknown matches no_such_type, which is not among the host's resource types; the
		// test expects an ERROR issue with an empty resource path despite the rule's INFO
		// severity, while the other rule still runs.
		assertEquals(List.of("Stubs/Echo.stub_resource|probe|INFO|applied",
				"|unknown|ERROR|java.lang.IllegalArgumentException: Rule ProbeOnUnknown has Match @resourceType that does not exist: no_such_type"),
				run(".*", set(rule("Probe", "probe", "INFO"), rule("ProbeOnUnknown", "unknown", "INFO"))));
		assertEquals(1, exitCode);
	}

	@Test
	public void reportsAThrowingRuleAsErrorAndGoesOn() throws Exception {
		// This TimeoutRule setup is expected to throw on each of the three resources; each failure
		// becomes an ERROR issue and the remaining rules still run.
		List<String> issues = run(".*", set(rule("TimeoutRule", "timeouts", "WARN", "actionTypes", ".*", "minTimeout", "1"),
				rule(TYPES, "types", "WARN", "illegalActionTypes", "sleep")));
		assertEquals(4, issues.size());
		String[] failing = { "Stubs/Echo.stub_resource", "Tests/Login.test_resource", "Tests/Orphan.test_resource" };
		for (int i = 0; i < 3; i++) {
			// Issues come in resource order and, per resource, in rule order, so Login's
			// ActionTypeRule issue sits at index 2 and the third failure, for Orphan, at index 3.
			String issue = issues.get(i == 2 ? 3 : i);
			// Only the start is compared because the text goes on with the resource's file URL,
			// which depends on where the project lies.
			assertTrue(issue, issue.startsWith(failing[i] + "|timeouts|ERROR|Exception occured executing Rule TimeoutRule on resource file:"));
		}
		assertEquals("Tests/Login.test_resource|types|WARN|Wait: illegal action type: sleep", issues.get(2));
		assertEquals(1, exitCode);
	}
}
