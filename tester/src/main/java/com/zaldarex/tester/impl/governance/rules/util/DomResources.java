package com.zaldarex.tester.impl.governance.rules.util;

import com.zaldarex.tester.api.resource.Resource;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Reads resources as DOM documents for the rules' XPath expressions.
 */
public class DomResources {

	/**
	 * Parses the resource's content and closes it. The parser is not namespace-aware, so plain
	 * XPath names such as {@code //scenario} match.
	 */
	public static Document getDocument(Resource resource) throws Exception {
		try (InputStream content = resource.getContent()) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(content);
		}
	}
}
