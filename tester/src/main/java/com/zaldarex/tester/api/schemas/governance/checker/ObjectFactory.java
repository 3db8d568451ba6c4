package com.zaldarex.tester.api.schemas.governance.checker;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.zaldarex.tester.api.schemas.governance.checker
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * All five element names share the schema namespace that package-info also declares. If the
	 * two differ, documents stop binding to these classes.
	 */
	private final static QName _Checker_QNAME = new QName(
			"http://zaldarex.com/tester/api/schemas/governance/Checker.xsd",
			"Checker");
	private final static QName _Parameter_QNAME = new QName(
			"http://zaldarex.com/tester/api/schemas/governance/Checker.xsd",
			"Parameter");
	private final static QName _Report_QNAME = new QName(
			"http://zaldarex.com/tester/api/schemas/governance/Checker.xsd",
			"Report");
	private final static QName _Rule_QNAME = new QName(
			"http://zaldarex.com/tester/api/schemas/governance/Checker.xsd",
			"Rule");
	private final static QName _RuleSet_QNAME = new QName(
			"http://zaldarex.com/tester/api/schemas/governance/Checker.xsd",
			"RuleSet");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.zaldarex.tester.api.schemas.governance.checker
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Checker }
	 *
	 */
	public Checker createChecker() {
		// Creates the bare value object. Wrap it with createChecker(Checker) to get an element
		// that can be marshalled as a document root.
		return new Checker();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Checker }
	 *
	 */
	@XmlElementDecl(namespace = "http://zaldarex.com/tester/api/schemas/governance/Checker.xsd", name = "Checker")
	public JAXBElement<Checker> createChecker(Checker value) {
		// A null scope declares a global element. Checker has no XmlRootElement, so unmarshalling
		// a Checker document yields this JAXBElement wrapper, which JAXBFetcher unwraps with
		// getValue.
		return new JAXBElement<Checker>(_Checker_QNAME, Checker.class, null,
				value);
	}

	/**
	 * Create an instance of {@link Parameter }
	 *
	 */
	public Parameter createParameter() {
		return new Parameter();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Parameter }
	 *
	 */
	@XmlElementDecl(namespace = "http://zaldarex.com/tester/api/schemas/governance/Checker.xsd", name = "Parameter")
	public JAXBElement<Parameter> createParameter(Parameter value) {
		// Parameter is declared as a global element so that Parameterized can refer to it by ref.
		return new JAXBElement<Parameter>(_Parameter_QNAME, Parameter.class,
				null, value);
	}

	/**
	 * Create an instance of {@link Parameterized }
	 *
	 */
	public Parameterized createParameterized() {
		// Parameterized has no element declaration. It only occurs as the base of Rule and Report
		// content.
		return new Parameterized();
	}

	/**
	 * Create an instance of {@link Report }
	 *
	 */
	public Report createReport() {
		return new Report();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Report }
	 *
	 */
	@XmlElementDecl(namespace = "http://zaldarex.com/tester/api/schemas/governance/Checker.xsd", name = "Report")
	public JAXBElement<Report> createReport(Report value) {
		// Report is global because Checker refers to it by ref, not because it stands alone as a
		// document.
		return new JAXBElement<Report>(_Report_QNAME, Report.class, null, value);
	}

	/**
	 * Create an instance of {@link Rule }
	 *
	 */
	public Rule createRule() {
		return new Rule();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Rule }
	 *
	 */
	@XmlElementDecl(namespace = "http://zaldarex.com/tester/api/schemas/governance/Checker.xsd", name = "Rule")
	public JAXBElement<Rule> createRule(Rule value) {
		// Rule is global because RuleSet refers to it by ref.
		return new JAXBElement<Rule>(_Rule_QNAME, Rule.class, null, value);
	}

	/**
	 * Create an instance of {@link RuleSet }
	 *
	 */
	public RuleSet createRuleSet() {
		return new RuleSet();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RuleSet }
	 *
	 */
	@XmlElementDecl(namespace = "http://zaldarex.com/tester/api/schemas/governance/Checker.xsd", name = "RuleSet")
	public JAXBElement<RuleSet> createRuleSet(RuleSet value) {
		// RuleSet is global and is also the root of included rule set files.
		// JAXBFetcher.fetchRuleSet relies on receiving this wrapper.
		return new JAXBElement<RuleSet>(_RuleSet_QNAME, RuleSet.class, null,
				value);
	}

}
