/*
 * Checks which action types may use which transports. Each parameter pairs a regular expression
 * for a transport's full path with one for the action types allowed on that transport. For every
 * action whose resourceConfig names a transport, the id is resolved to a resource and its path is
 * tried against every key. A path that matches no key is reported as undocumented, and a transport
 * that does not exist is reported as an error.
 */
package com.zaldarex.tester.impl.governance.rules.action;

import com.zaldarex.tester.api.governance.Rule;
import com.zaldarex.tester.api.governance.RuleServices;
import com.zaldarex.tester.api.resource.Resource;
import com.zaldarex.tester.api.util.Severities;
import com.zaldarex.tester.impl.governance.rules.util.DomResources;

import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TransportUsageRule implements Rule {
	private final XPathExpression expr;
	private final XPathExpression rcExpr;

	public TransportUsageRule() throws XPathExpressionException {
		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();
		expr = xpath.compile("//editableResource");
		rcExpr = xpath.compile("resourceConfig");
	}

	@Override
	public void apply(RuleServices services) throws Exception {
		Document document = DomResources.getDocument(services.getResource());
		NodeList nodes = (NodeList) expr.evaluate(document, XPathConstants.NODESET);

		for (int i = 0; i < nodes.getLength(); i++) {
			Element element = (Element) nodes.item(i);
			String type = element.getAttribute("type");

			Element rc = (Element) rcExpr.evaluate(element, XPathConstants.NODE);

			// An action without a transport attribute is not checked.
			if (rc.hasAttribute("transport")) {
				String transportId = rc.getAttribute("transport");

				Resource transport = services.getResource(transportId);
				if (transport != null) {
					String transportPath = transport.getFullPath();
					
					boolean matches = false;
					// Every matching key is applied, not just the first, so a usage can be
					// reported once for each rule it breaks; for example, the path
					// "/transports/http" matching both ".*http" and "/transports/.*" must satisfy
					// both type patterns.
					for (Map.Entry<String, String> entry : services.getParameters().entrySet())
						if (transportPath.matches(entry.getKey())) {
							matches = true;
							if (!type.matches(entry.getValue()))
								services.report(
										"%s: illegal transport usage: %s %s",
										rc.getAttribute("name"),
										transportPath,
										type);
						}

					if (!matches)
						services.report(
								"%s: undocumented transport usage: %s",
								rc.getAttribute("name"),
								transportPath);

				}
				else
					services.report(Severities.ERROR, "%s: transport does not exist", rc.getAttribute("name"));
			}
		}
	}
}
