/*
 * Checks that each scenario in a test-suite document is named after the tests it contains. The
 * lkpath of every testItem is matched against the testPathToScenarioName pattern, and the first
 * captured group gives a desired name. A scenario must carry its single desired name, or
 * defaultScenarioName when no path matched; several distinct desired names are reported as a
 * conflict. The XPath expressions are compiled once in the constructor and reused on every apply.
 */
package com.zaldarex.tester.impl.governance.rules;

import com.zaldarex.tester.api.governance.Rule;
import com.zaldarex.tester.api.governance.RuleServices;
import com.zaldarex.tester.impl.governance.rules.util.DomResources;

import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reports errors if the scenario's name doesn't follow the convention defined by
 * valid inputs to the rule
 *
 */
public class ScenarioNameRule implements Rule {

    /**
     * Chosen for documents where some scenario has no id attribute; the scenario element itself is
     * then read for its name and testItem children.
     */
    private final XPathExpression pre5_1_12ScenarioExpr;
    private final XPathExpression pre5_1_12ScenarioAttCheckExp;
    /**
     * Chosen otherwise: the name and the testItem children are read from each scenario's
     * resourceConfig child.
     */
    private final XPathExpression scenarioExpr;
    private final XPathExpression testExpr;

    public ScenarioNameRule() throws XPathExpressionException {
	XPathFactory factory = XPathFactory.newInstance();
	XPath xpath = factory.newXPath();
	pre5_1_12ScenarioExpr = xpath.compile("//scenario");
	scenarioExpr = xpath.compile("//scenario/resourceConfig");
	pre5_1_12ScenarioAttCheckExp = xpath.compile("//scenario[not(@id)]");
	testExpr = xpath.compile("testItem");
    }

	@Override
    public void apply(RuleServices services) throws Exception {
		String defaultScenarioName = services.getParameter("defaultScenarioName");
		// The pattern must match the whole lkpath and must have at least one capturing group; with
		// "Tests/([^/]+)/.*", the path "Tests/Login/t1" yields the desired name "Login".
		Pattern testPathToScenarioName = Pattern.compile(services.getParameter("testPathToScenarioName"));
		
		Document document = DomResources.getDocument(services.getResource());
		XPathExpression scenarioExpr = determineExpressionToUse(document);

		NodeList scenarioNodes = (NodeList) scenarioExpr.evaluate(document, XPathConstants.NODESET);
		for (int j = 0; j < scenarioNodes.getLength(); j++) {
		    Element scenarioElement = (Element) scenarioNodes.item(j);
		    
			String scenarioName = scenarioElement.getAttribute("name");
			// A set, so several tests that yield the same name count once; only the number of
			// distinct names picks one of the three cases below.
			HashSet<String> desiredScenarioNames = new HashSet<String>();
			
			NodeList nodes = (NodeList) testExpr.evaluate(scenarioElement, XPathConstants.NODESET);
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				
				String testPath = element.getAttribute("lkpath");
				Matcher m = testPathToScenarioName.matcher(testPath);
				if (m.matches())
						desiredScenarioNames.add(m.group(1));
			}
			if (desiredScenarioNames.size() == 0) {
					if (!scenarioName.equals(defaultScenarioName))
						services.report("%s: illegal scenario name, expected %s", scenarioName, defaultScenarioName);
			}
			else if (desiredScenarioNames.size() == 1) {
					String desiredScenarioName = desiredScenarioNames.iterator().next();
					if (!scenarioName.equals(desiredScenarioName))
						services.report("%s: illegal scenario name, expected %s", scenarioName, desiredScenarioName);
			}
			else
				services.report("%s: multiple values for desired scenario name: %s", scenarioName, desiredScenarioNames);
		}
    }

    /**
     * Returns the older-layout expression as soon as any scenario lacks an id, so a single id-less
     * scenario switches the whole document to that layout.
     */
    private XPathExpression determineExpressionToUse(Document document) throws XPathExpressionException {
	if ((Boolean)pre5_1_12ScenarioAttCheckExp.evaluate(document, XPathConstants.BOOLEAN))
	    return pre5_1_12ScenarioExpr;
	else
	    return scenarioExpr;
    }
}
