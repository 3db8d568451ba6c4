/*
 * Writes the issues whose severity matches a configured pattern to an XML file, with one Issue
 * element per issue under a single XmlReport root. apply builds the whole DOM in memory first and
 * serialises it only afterwards, so the output file is opened just once, after filtering.
 */
package com.zaldarex.tester.impl.governance.reports;

import com.ghc.utils.xml.XMLUtils;
import com.zaldarex.tester.api.governance.Issue;
import com.zaldarex.tester.api.governance.Report;
import com.zaldarex.tester.api.governance.ReportServices;

import java.io.FileWriter;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reports issues as an XML file
 *
 */
public class XmlReport implements Report {

	@Override
	public void apply(ReportServices services, List<Issue> issues) throws Exception {
		// severities is a Java regular expression that must match a severity's whole string form;
		// for example, "ERROR|WARNING" keeps those two severities and drops the rest.
		String outputFile = services.getParameter("outputFile");
		String severities = services.getParameter("severities");

		DocumentBuilderFactory domFactory =
				DocumentBuilderFactory.newInstance();
		domFactory.setNamespaceAware(true);
		DocumentBuilder builder = domFactory.newDocumentBuilder();
		Document document = builder.newDocument();
		Element root = document.createElement("XmlReport");
		document.appendChild(root);

		for (Issue issue : issues)
			if (issue.getSeverity().toString().matches(severities)) {

				Element element = document.createElementNS(null,"Issue");
				// An issue with no resource gets no resourcePath attribute, rather than an empty
				// one.
				if (issue.getResource() != null)
					element.setAttribute("resourcePath", issue.getResource().getFullPath());
				element.setAttribute("ruleName", issue.getName());
				element.setAttribute("severity", issue.getSeverity().toString());
				element.setAttribute("text", issue.getText());

				root.appendChild(element);
			}

		DOMSource domSource = new DOMSource(document);
		TransformerFactory tf = XMLUtils.newTransformerFactory();
		Transformer transformer = tf.newTransformer();
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		// The step width is set through the Apache transformer property key, because INDENT alone
		// turns on line breaks but leaves the width to the implementation.
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		// try-with-resources closes the writer even when transform throws.
		try (FileWriter writer = new FileWriter(outputFile)) {
			StreamResult sr = new StreamResult(writer);

			transformer.transform(domSource, sr);
		}
	}
}
