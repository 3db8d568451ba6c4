package com.zaldarex.tester.api.schemas.governance.checker;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Checker complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Checker">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="Report" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="RuleSet" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Checker", propOrder = { "report", "ruleSet" })
public class Checker {

	// Each Report element in the document becomes one entry, in document order. The field stays
	// null when none are present.
	@XmlElement(name = "Report")
	protected List<Report> report;

	@XmlElement(name = "RuleSet")
	protected List<RuleSet> ruleSet;

	/**
	 * Gets the value of the report property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the report property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getReport().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Report }
	 *
	 *
	 */
	public List<Report> getReport() {
		// The list is created on first access so callers never see null. A Checker with no Report
		// elements still yields an empty, modifiable list.
		if(report == null) {
			report = new ArrayList<Report>();
		}
		return this.report;
	}

	/**
	 * Gets the value of the ruleSet property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the ruleSet property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getRuleSet().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RuleSet }
	 *
	 *
	 */
	public List<RuleSet> getRuleSet() {
		// Same lazy creation as getReport. An absent RuleSet sequence reads as an empty list, so
		// loops over it simply do nothing.
		if (ruleSet == null) {
			ruleSet = new ArrayList<RuleSet>();
		}
		return this.ruleSet;
	}

}
