/*
 * Checks the timeout of each action whose type matches the actionTypes regular expression against
 * a minimum and a maximum taken from the parameters. Every resourceConfig under an
 * editableResource is visited, and the type is read from its parent. The timeout attribute is
 * parsed as a long; out-of-range values are reported at the default severity and unparseable ones
 * as errors.
 */
package com.zaldarex.tester.impl.governance.rules.action;

import com.zaldarex.tester.api.governance.Rule;
import com.zaldarex.tester.api.governance.RuleServices;
import com.zaldarex.tester.api.util.Severities;
import com.zaldarex.tester.impl.governance.rules.util.DomResources;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TimeoutRule implements Rule {
	private final XPathExpression expr;

	public TimeoutRule() throws XPathExpressionException {
		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();
		expr = xpath.compile("//editableResource/resourceConfig");
	}

	@Override
	public void apply(RuleServices services) throws Exception {
		String actionTypes = services.getParameter("actionTypes");
		// Parsed before any document work, so a missing or non-numeric limit fails the whole rule
		// with NumberFormatException instead of producing a report.
		long minTimeout = Long.parseLong(services.getParameter("minTimeout"));
		long maxTimeout = Long.parseLong(services.getParameter("maxTimeout"));

		Document document = DomResources.getDocument(services.getResource());
		NodeList nodes = (NodeList) expr.evaluate(document, XPathConstants.NODESET);

		for (int i = 0; i < nodes.getLength(); i++) {
			Element element = (Element) nodes.item(i);
			String actionType = ((Element)element.getParentNode()).getAttribute("type");
			if (actionType.matches(actionTypes)) {
				String name = element.getAttribute("name");
				String timeout = element.getAttribute("timeout");
				try {
					long actualTimeout = Long.parseLong(timeout);
					// Both bounds are inclusive: with a minimum of 1000 and a maximum of 60000, a
					// timeout of 1000 passes and a timeout of 500 gives "timeout is too small: 500
					// < 1000".
					if (actualTimeout < minTimeout)
						services.report("%s: timeout is too small: %d < %d", name, actualTimeout, minTimeout);
					if (actualTimeout > maxTimeout)
						services.report("%s: timeout is too large: %d > %d", name, actualTimeout, maxTimeout);
				}
				catch (NumberFormatException e) {
					// An absent timeout attribute reads as "" and is reported here as well.
					services.report(Severities.ERROR, "%s: timeout is not a number: %s => %s", name, timeout, e);
				}
			}
		}
	}
}
