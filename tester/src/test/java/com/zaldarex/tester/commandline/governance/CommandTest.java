/*
 * Base of the command tests: it writes Checker configs into a JUnit temporary folder, runs
 * CheckGovernance through Launcher.run on the /project folder found on the test class path, and
 * reads the issues back from report.xml. run sets exitCode, so a test checks exitCode right after
 * the run it belongs to; invoke skips the launcher and the project for tests of bad input.
 */
package com.zaldarex.tester.commandline.governance;

import com.ghc.ghTester.commandline.Launcher;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs CheckGovernance the way the host does, on the project folder of the tests' resources.
 */
abstract class CommandTest {
	static final String NS = "http://zaldarex.com/tester/api/schemas/governance/Checker.xsd";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	int exitCode;

	/**
	 * Creates parent folders so nested names such as inc/inner.xml work, and replaces any earlier
	 * file of that name.
	 */
	File write(String name, String content) throws Exception {
		File file = new File(folder.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), content);
		return file;
	}

	/**
	 * Values go into single-quoted attributes as they are, so they must not contain a quote, '<'
	 * or '&'.
	 */
	static String rule(String ref, String name, String severity, String... parameters) {
		return "<Rule ref='" + ref + "' name='" + name + "' severity='" + severity + "'>" + parameters(parameters) + "</Rule>";
	}

	static String set(String... rules) {
		return "<RuleSet>" + String.join("", rules) + "</RuleSet>";
	}

	/**
	 * Takes names and values in pairs: parameters("a", "1", "b", "2") gives two Parameter
	 * elements; an odd count throws ArrayIndexOutOfBoundsException on the last name.
	 */
	static String parameters(String... namesAndValues) {
		StringBuilder xml = new StringBuilder();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			xml.append("<Parameter name='").append(namesAndValues[i]).append("'>").append(namesAndValues[i + 1]).append("</Parameter>");
		}
		return xml.toString();
	}

	/**
	 * A Checker whose XmlReport writes report.xml into the test's folder.
	 */
	File checker(String severities, String ruleSets) throws Exception {
		// The report and the config keep fixed names, so each call replaces the previous
		// checker.xml and the next run overwrites report.xml.
		String report = new File(folder.getRoot(), "report.xml").getPath();
		return write("checker.xml", "<Checker xmlns='" + NS + "'><Report ref='XmlReport'>" + parameters("outputFile", report, "severities", severities) + "</Report>" + ruleSets + "</Checker>");
	}

	/**
	 * Runs the command through the launcher and sets exitCode.
	 *
	 * @return the report's issues, each as resourcePath|ruleName|severity|text
	 */
	List<String> run(String severities, String ruleSets) throws Exception {
		String project = new File(getClass().getResource("/project").toURI()).getPath();
		exitCode = Launcher.run(new String[] { project, CheckGovernance.class.getName(), checker(severities, ruleSets).getPath() });
		// report.xml must exist after every run, failing ones included, or parsing throws here.
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(folder.getRoot(), "report.xml")).getElementsByTagName("Issue");
		List<String> issues = new ArrayList<String>();
		for (int i = 0; i < nodes.getLength(); i++) {
			Element issue = (Element) nodes.item(i);
			issues.add(issue.getAttribute("resourcePath") + "|" + issue.getAttribute("ruleName") + "|" + issue.getAttribute("severity") + "|" + issue.getAttribute("text"));
		}
		return issues;
	}

	/**
	 * Invokes the command with no project, so it must fail before it opens one.
	 */
	static void invoke(String... args) throws Exception {
		// The services answer null for every option, so the command finds no project.
		new CheckGovernance().invoke((name, type) -> null, "CheckGovernance", args);
	}
}
