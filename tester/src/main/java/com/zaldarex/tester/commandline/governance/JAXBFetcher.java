/*
 * Reads checker and rule-set XML documents with one JAXB unmarshaller built for the schema
 * package. Schema mismatches are logged with their cause and turned into command syntax errors.
 */
package com.zaldarex.tester.commandline.governance;

import com.ghc.ghTester.commandline.api.InvalidCommandSyntaxException;
import com.zaldarex.tester.api.schemas.governance.checker.Checker;
import com.zaldarex.tester.api.schemas.governance.checker.ObjectFactory;
import com.zaldarex.tester.api.schemas.governance.checker.RuleSet;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

class JAXBFetcher extends AbstractFetcher {
	private final Unmarshaller unmarshaller;

	public JAXBFetcher() throws JAXBException {
		// The context is built from the schema package name, so it finds that package's
		// ObjectFactory and its Checker and RuleSet root elements.
		JAXBContext jaxbContext = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName());
		unmarshaller = jaxbContext.createUnmarshaller();
	}

	@Override
	public Checker fetchChecker(URL location) {
		try {
			return ((JAXBElement<Checker>) unmarshaller.unmarshal(location)).getValue();
		} catch (JAXBException e) {
			// Any JAXBException is logged at INFO with its cause and rethrown, without the cause,
			// as a syntax error naming the URL.
			Logger.getLogger(JAXBFetcher.class.getName()).log(Level.INFO, "Config file does not match the expected schema: " + location, e);
			throw new InvalidCommandSyntaxException("Config file does not match the expected schema: " + location);
		}
	}

	@Override
	public RuleSet fetchRuleSet(URL location) {
		try {
			// Same handling as fetchChecker, but the message names an included rule set, since
			// only include attributes lead here.
			return ((JAXBElement<RuleSet>) unmarshaller.unmarshal(location)).getValue();
		} catch (JAXBException e) {
			Logger.getLogger(JAXBFetcher.class.getName()).log(Level.INFO, "Included ruleset file does not match the expected schema: " + location, e);
			throw new InvalidCommandSyntaxException("Included ruleset file does not match the expected schema: " + location);
		}
	}
}
