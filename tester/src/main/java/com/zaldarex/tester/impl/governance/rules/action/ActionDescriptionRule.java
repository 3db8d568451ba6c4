/*
 * Checks that each action's description begins with text derived from the action itself. The
 * rule's parameters map an action type to an XPath expression. For every editableResource whose
 * type has such a parameter, that expression is evaluated against the action's resourceConfig, and
 * the result is the required description prefix.
 */
package com.zaldarex.tester.impl.governance.rules.action;

import com.zaldarex.tester.api.governance.Rule;
import com.zaldarex.tester.api.governance.RuleServices;
import com.zaldarex.tester.impl.governance.rules.util.DomResources;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ActionDescriptionRule implements Rule {
	/**
	 * Kept as a field because the per-type expressions arrive only with the parameters and are
	 * compiled during apply.
	 */
	private final XPath xpath;
	private final XPathExpression expr;
	private final XPathExpression rcExpr;

	public ActionDescriptionRule() throws XPathExpressionException {
		XPathFactory factory = XPathFactory.newInstance();
		xpath = factory.newXPath();
		expr = xpath.compile("//editableResource");
		rcExpr = xpath.compile("resourceConfig");
	}

	@Override
	public void apply(RuleServices services) throws Exception {
		Document document = DomResources.getDocument(services.getResource());
		NodeList actionDefinitions = (NodeList) expr.evaluate(document, XPathConstants.NODESET);

		for (int i = 0; i < actionDefinitions.getLength(); i++) {
			Element actionDefinition = (Element) actionDefinitions.item(i);

			String type = actionDefinition.getAttribute("type");
			String desiredDescriptionExpr = services.getParameter(type);
			// An action type with no parameter is not checked.
			if (desiredDescriptionExpr != null) {
				Element rc = (Element) rcExpr.evaluate(actionDefinition, XPathConstants.NODE);

				String actualDescription = rc.getAttribute("description");
				String desiredDescription =
						(String) xpath.compile(desiredDescriptionExpr).evaluate(rc, XPathConstants.STRING);

				// An empty or absent description passes; for example, the expression
				// "concat(@name, ': ')" on an action named "Login" requires a description starting
				// with "Login: ".
				if (actualDescription.length() > 0 && !actualDescription.startsWith(desiredDescription))
					services.report("%s: description does not start with: %s", rc.getAttribute("name"), desiredDescription);
			}
		}
	}
}
