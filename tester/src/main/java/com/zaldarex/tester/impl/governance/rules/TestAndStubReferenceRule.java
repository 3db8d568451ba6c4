/*
 * Cross-checks test suites against the test and stub resources they reference, as a post hook that
 * keeps state across calls. Each apply on a suite records the id of every test and stub it names
 * and reports references that resolve to no resource. Each apply on a test or stub resource
 * records that resource's id and path. done then reports every recorded resource whose id was
 * never referenced and clears both collections, so it must run after apply has seen all resources
 * and before the next pass.
 */
package com.zaldarex.tester.impl.governance.rules;

import com.zaldarex.tester.api.governance.PostHook;
import com.zaldarex.tester.api.governance.RuleServices;
import com.zaldarex.tester.api.util.Severities;
import com.zaldarex.tester.impl.governance.rules.util.DomResources;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TestAndStubReferenceRule implements PostHook {
	private final XPathExpression scenarioExpr;
	private final XPathExpression testExpr;
	private final XPathExpression stubExpr;

	/**
	 * Maps a resource id to its full path for test and stub resources; on a duplicate id, the
	 * later path replaces the earlier one.
	 */
	private final HashMap<String, String> files;
	/**
	 * Ids referenced from any suite, including ids whose resource does not exist.
	 */
	private final HashSet<String> referencedFiles;

	public TestAndStubReferenceRule() throws XPathExpressionException {
		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();
		scenarioExpr = xpath.compile("//scenario");
		testExpr = xpath.compile("testItem");
		stubExpr = xpath.compile("dependencies/_c");

		files = new HashMap<String, String>();
		referencedFiles = new HashSet<String>();
	}

	@Override
	public void apply(RuleServices services) throws Exception {
		// The resource type alone picks the branch; any type other than the three handled here
		// raises IllegalStateException.
		String resourceType = services.getResource().getResourceType();

		if (resourceType.equals("test_suite_resource")) {
			Document document = DomResources.getDocument(services.getResource());

			NodeList scenarioNodes = (NodeList) scenarioExpr.evaluate(document, XPathConstants.NODESET);

			for (int j = 0; j < scenarioNodes.getLength(); j++) {
				Element scenarioElement = (Element) scenarioNodes.item(j);
				String scenarioName = scenarioElement.getAttribute("name");

				NodeList nodes = (NodeList) testExpr.evaluate(scenarioElement, XPathConstants.NODESET);
				for (int i = 0; i < nodes.getLength(); i++) {
					Element element = (Element) nodes.item(i);
					String testId = element.getAttribute("id");
					// Recorded before the existence check, and matched against files only in done,
					// so it does not matter whether suites or files arrive first.
					addFileRef(testId);
					if (services.getResource(testId) == null)
						services.report(Severities.ERROR, "%s: test does not exist: %s",
										scenarioName, element.getAttribute("lkpath"));
				}

				nodes = (NodeList) stubExpr.evaluate(scenarioElement, XPathConstants.NODESET);
				for (int i = 0; i < nodes.getLength(); i++) {
					Element element = (Element) nodes.item(i);
					// A stub entry without a stubID attribute is neither recorded nor checked.
					if (element.hasAttribute("stubID")) {
						String stubId = element.getAttribute("stubID");
						addFileRef(stubId);
						if (services.getResource(stubId) == null)
							services.report(Severities.ERROR, "%s: stub does not exist", scenarioName);
					}
				}
			}
		}
		else if (resourceType.equals("test_resource") || resourceType.equals("stub_resource"))
			addFile(services.getResource().getId(), services.getResource().getFullPath());
		else
			throw new IllegalStateException("unrecognised resourceType: " + resourceType);
	}

	private void addFile(String id, String file) {
		files.put(id, file);
	}

	private void addFileRef(String id) {
		referencedFiles.add(id);
	}

	@Override
	public void done(RuleServices services) throws Exception {
		for (Map.Entry<String, String> entry : files.entrySet())
			if (!referencedFiles.contains(entry.getKey()))
				services.report("Unreferenced file: %s", entry.getValue());

		// Clearing lets the same instance start a fresh pass; otherwise ids from an earlier pass
		// would hide unreferenced files or report stale ones.
		files.clear();
		referencedFiles.clear();
	}
}
