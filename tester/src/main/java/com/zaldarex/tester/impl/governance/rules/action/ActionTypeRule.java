/*
 * Reports every action whose type is rejected by the legalActionTypes and illegalActionTypes
 * parameters. apply loads the resource's DOM and visits each editableResource. It passes the type
 * attribute, together with both parameters, to Utils.matches, and for a rejected type it reads the
 * action's name from resourceConfig to put in the report.
 */
package com.zaldarex.tester.impl.governance.rules.action;

import com.zaldarex.tester.api.governance.Rule;
import com.zaldarex.tester.api.governance.RuleServices;
import com.zaldarex.tester.impl.governance.rules.util.DomResources;
import com.zaldarex.tester.impl.governance.rules.util.Utils;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reports errors against illegal action types. The basic DOM work is done and then it loops
 * around, providing the services with the details to report on.
 *
 */
public class ActionTypeRule implements Rule {
    private final XPathExpression expr;
    private final XPathExpression nameExpr;

    public ActionTypeRule() throws XPathExpressionException {
	XPathFactory factory = XPathFactory.newInstance();
	XPath xpath = factory.newXPath();
	expr = xpath.compile("//editableResource");
	// Evaluated as a string, so an action without a resourceConfig name is reported with an empty
	// name instead of failing.
	nameExpr = xpath.compile("resourceConfig/@name");
    }

	@Override
    public void apply(RuleServices services) throws Exception {
		String legalActionTypes = services.getParameter("legalActionTypes");
		String illegalActionTypes = services.getParameter("illegalActionTypes");
		
		Document document = DomResources.getDocument(services.getResource());
		
		NodeList nodes = (NodeList) expr.evaluate(document, XPathConstants.NODESET);
		for (int i = 0; i < nodes.getLength(); i++) {
			Element element = (Element) nodes.item(i);
			String type = element.getAttribute("type");
			// An action without a type attribute is checked as an empty string, because
			// getAttribute returns "" for an absent attribute.
			if (!Utils.matches(type, legalActionTypes, illegalActionTypes)) {
				String name = (String) nameExpr.evaluate(element, XPathConstants.STRING);
				services.report("%s: illegal action type: %s", name, type);
			}
		}
    }
}
