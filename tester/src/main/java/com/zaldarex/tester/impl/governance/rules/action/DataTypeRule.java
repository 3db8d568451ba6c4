/*
 * Reports message fields whose data type is rejected by the legalDataTypes and illegalDataTypes
 * parameters. For each editableResource it collects every _c element under
 * resourceConfig/bodyMessage and checks, with Utils.matches, the type of each element that has
 * one. A rejected field is named by the action name, its parent element's name and its own name.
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

public class DataTypeRule implements Rule {
	private final XPathExpression expr;
	private final XPathExpression nameExpr;
	private final XPathExpression cExpr;

	public DataTypeRule() throws XPathExpressionException {
		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();
		expr = xpath.compile("//editableResource");
		nameExpr = xpath.compile("resourceConfig/@name");
		// The // step reaches _c elements at any depth, so nested fields are checked as well as
		// top-level ones.
		cExpr = xpath.compile("resourceConfig/bodyMessage//_c");
	}

	@Override
	public void apply(RuleServices services) throws Exception {
		String legalDataTypes = services.getParameter("legalDataTypes");
		String illegalDataTypes = services.getParameter("illegalDataTypes");

		Document document = DomResources.getDocument(services.getResource());

		NodeList nodes = (NodeList) expr.evaluate(document, XPathConstants.NODESET);
		for (int i = 0; i < nodes.getLength(); i++) {
			Element resourceElement = (Element) nodes.item(i);
			String resourceName = (String) nameExpr.evaluate(resourceElement, XPathConstants.STRING);

			NodeList cnodes = (NodeList) cExpr.evaluate(resourceElement, XPathConstants.NODESET);
			for (int j = 0; j < cnodes.getLength(); j++) {
				Element cElement = (Element) cnodes.item(j);

				// An element without a type attribute is skipped rather than checked as an empty
				// type.
				if (cElement.hasAttribute("type")) {
					String type = cElement.getAttribute("type");
					if (!Utils.matches(type, legalDataTypes, illegalDataTypes)) {
						String name = cElement.getAttribute("name");
						String parentName = ((Element)cElement.getParentNode()).getAttribute("name");						
						// For example, action "Order", parent "items" and field "qty" of type
						// "float" give "Order//items/qty: illegal data type: float".
						services.report("%s//%s/%s: illegal data type: %s", resourceName, parentName, name, type);
					}
				}
			}
		}
	}
}
