package com.zaldarex.tester.api.schemas.governance.checker;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Report complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Report">
 *   &lt;complexContent>
 *     &lt;extension base="Parameterized">
 *       &lt;attribute name="ref" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Report")
public class Report extends Parameterized {

	/**
	 * Marked required for schema purposes only. The unmarshaller in JAXBFetcher sets no schema, so
	 * a missing attribute leaves ref null rather than failing. The ref is the key looked up in the
	 * report extension map.
	 */
	@XmlAttribute(required = true)
	protected String ref;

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

}
