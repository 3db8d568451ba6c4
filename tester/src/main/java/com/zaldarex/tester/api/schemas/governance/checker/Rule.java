package com.zaldarex.tester.api.schemas.governance.checker;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Rule complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Rule">
 *   &lt;complexContent>
 *     &lt;extension base="Parameterized">
 *       &lt;attribute name="severity" use="required" type="severity" />
 *       &lt;attribute name="ref" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rule")
public class Rule extends Parameterized {

	/**
	 * Required in the schema, but not enforced on unmarshal without validation. An absent
	 * attribute leaves this null.
	 */
	@XmlAttribute(required = true)
	protected String ref;

	/**
	 * Declared separately from Parameterized because only rules carry a severity. A value outside
	 * the enumeration does not map to a Severity constant.
	 */
	@XmlAttribute(required = true)
	protected Severity severity;

	/**
	 * Gets the value of the ref property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getRef() {
		return ref;
	}

	/**
	 * Gets the value of the severity property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Severity }
	 *
	 */
	public Severity getSeverity() {
		return severity;
	}

	/**
	 * Sets the value of the ref property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setRef(String value) {
		this.ref = value;
	}

	/**
	 * Sets the value of the severity property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Severity }
	 *
	 */
	public void setSeverity(Severity value) {
		this.severity = value;
	}

}
