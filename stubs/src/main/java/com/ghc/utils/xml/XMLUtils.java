/*
 * Stand-in for the host test tool's class of this name; the host itself is not part of this project.
 */
package com.ghc.utils.xml;

import javax.xml.transform.TransformerFactory;

public class XMLUtils {

	/**
	 * The JDK's transformer factory.
	 */
	public static TransformerFactory newTransformerFactory() {
		return TransformerFactory.newInstance();
	}
}
