package com.zaldarex.tester.api.schemas.governance.checker;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RuleSet complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="RuleSet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="Rule" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="include" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleSet", propOrder = { "rule" })
public class RuleSet {

	// Rules of this set in document order. AbstractFetcher visits them after any rules pulled in
	// through include.
	@XmlElement(name = "Rule")
	protected List<Rule> rule;

	@XmlAttribute
	protected String name;

	// Kept as a String even though the schema type is anyURI. AbstractFetcher resolves it against
	// the URL of the file that contains this RuleSet, so a relative value such as "common.xml"
	// next to file:/cfg/checker.xml means file:/cfg/common.xml.
	@XmlAttribute
	@XmlSchemaType(name = "anyURI")
	protected String include;

	/**
	 * Gets the value of the include property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getInclude() {
		return include;
	}

	/**
	 * Gets the value of the name property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the value of the rule property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the rule property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getRule().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Rule }
	 *
	 *
	 */
	public List<Rule> getRule() {
		// Created lazily so that an included file holding an empty RuleSet contributes no rules
		// instead of causing a null dereference.
		if (rule == null) {
			rule = new ArrayList<Rule>();
		}
		return this.rule;
	}

	/**
	 * Sets the value of the include property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setInclude(String value) {
		this.include = value;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setName(String value) {
		this.name = value;
	}

}
