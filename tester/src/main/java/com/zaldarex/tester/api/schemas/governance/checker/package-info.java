/**
 * Binds this package's XML types and elements to one namespace, and child elements must carry it
 * too.
 */
@XmlSchema(namespace = "http://zaldarex.com/tester/api/schemas/governance/Checker.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.zaldarex.tester.api.schemas.governance.checker;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
