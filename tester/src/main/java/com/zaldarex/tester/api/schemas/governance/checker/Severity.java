package com.zaldarex.tester.api.schemas.governance.checker;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for severity.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="severity">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INFO"/>
 *     &lt;enumeration value="WARN"/>
 *     &lt;enumeration value="ERROR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "severity")
@XmlEnum
public enum Severity {

	/**
	 * The constant names must match the XML enumeration text exactly, including case. Declaration
	 * order does not follow the schema order, so ordinal() does not reflect severity.
	 */
	ERROR,
	INFO,
	WARN;

	/**
	 * Uses Enum.valueOf, so an unknown string throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public static Severity fromValue(String v) {
		return valueOf(v);
	}

	public String value() {
		return name();
	}

}
