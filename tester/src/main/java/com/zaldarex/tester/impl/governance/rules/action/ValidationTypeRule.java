/*
 * Checks the validation actions configured on body fields of editable resources against count
 * limits and type patterns taken from rule parameters. apply selects each resourceConfig under an
 * editableResource and keeps those whose parent's type attribute fully matches the actionTypes
 * pattern. It then walks every _c element under that resourceConfig's bodyMessage. For each field
 * whose type matches dataTypes, it counts the enabled nested validation actions that Utils.matches
 * accepts, reports counts outside minValidations..maxValidations, and passes each accepted action
 * to applyChildrenValidationRules. XmlValidationTypeRule reuses that static helper.
 */
package com.zaldarex.tester.impl.governance.rules.action;

import com.zaldarex.tester.api.governance.Rule;
import com.zaldarex.tester.api.governance.RuleServices;
import com.zaldarex.tester.api.util.Severities;
import com.zaldarex.tester.api.util.Severity;
import com.zaldarex.tester.impl.governance.rules.util.DomResources;
import com.zaldarex.tester.impl.governance.rules.util.Utils;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ValidationTypeRule implements Rule {

    private final XPathExpression expr;
    private final XPathExpression cExpr;
    private final XPathExpression validationExpr;

    public ValidationTypeRule() throws XPathExpressionException {
        XPathFactory xpathFactory = XPathFactory.newInstance();
        XPath xpath = xpathFactory.newXPath();

        expr = xpath.compile("//editableResource/resourceConfig");
        cExpr = xpath.compile("bodyMessage//_c");

        // Relative to a _c element, this selects nested fieldAction children of a type "1"
        // fieldAction inside fieldActionGroup, limited to types 101, 100 and 7; it drops any whose
        // enabled attribute is exactly "false", so a missing enabled attribute counts as enabled.
        validationExpr = xpath
                .compile("fieldActionGroup/fieldAction[@type = \"1\"]/fieldAction[(@type = \"101\" or @type = \"100\" or @type = \"7\") and not (@enabled = \"false\")]");
    }

    @Override
    public void apply(RuleServices services) throws Exception {
        // The type patterns are used with String.matches, so each must be a regular expression
        // that matches the whole attribute value, and actionTypes and dataTypes must be present.
        String actionTypes = services.getParameter("actionTypes");
        String dataTypes = services.getParameter("dataTypes");
        String legalValidationTypes = services.getParameter("legalValidationTypes");
        String illegalValidationTypes = services.getParameter("illegalValidationTypes");

        // Both bounds are required because Long.parseLong throws NumberFormatException when the
        // parameter is absent or is not a decimal integer.
        long minValidations = Long.parseLong(services.getParameter("minValidations"));
        Severity minValidationsSeverity = getSeverity(services.getParameter("minValidationsSeverity"), services.getSeverity());
        long maxValidations = Long.parseLong(services.getParameter("maxValidations"));
        Severity maxValidationsSeverity = getSeverity(services.getParameter("maxValidationsSeverity"), services.getSeverity());

        Document document = DomResources.getDocument(services.getResource());
        NodeList nodes = (NodeList) expr.evaluate(document, XPathConstants.NODESET);
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            // resourceConfig is matched under editableResource, so its parent is that
            // editableResource and the type tested is the resource's action type.
            Element parentElement = (Element) element.getParentNode();
            String actionType = parentElement.getAttribute("type");
            if (actionType.matches(actionTypes)) {
                String rcName = element.getAttribute("name");
                NodeList cNodes = (NodeList) cExpr.evaluate(element,
                        XPathConstants.NODESET);
                for (int j = 0; j < cNodes.getLength(); j++) {
                    Element cElement = (Element) cNodes.item(j);
                    String cName = cElement.getAttribute("name");
                    Element parentCElement = (Element) cElement.getParentNode();
                    String cParentName = parentCElement.getAttribute("name");

                    // Builds the report label; for example, resourceConfig "rc", the _c parent
                    // "msg" and field "f" give "rc/msg/f".
                    String name = rcName + "/" + cParentName + "/" + cName;

                    String cType = cElement.getAttribute("type");
                    // DOM getAttribute returns an empty string for a missing type, so such a field
                    // is checked only if dataTypes matches the empty string.
                    if (cType.matches(dataTypes)) {
                        int actualValidations = 0;
                        NodeList validationNodes = (NodeList) validationExpr
                                .evaluate(cElement, XPathConstants.NODESET);
                        for (int k = 0; k < validationNodes.getLength(); k++) {
                            Element validationElement = (Element) validationNodes
                                    .item(k);
                            String validationType = validationElement
                                    .getAttribute("type");
                            if (Utils.matches(validationType, legalValidationTypes,
                                    illegalValidationTypes)) {
                                actualValidations++;

                                // Only accepted actions are checked further, so a rejected type
                                // affects neither the count nor the attribute checks.
                                applyChildrenValidationRules(validationElement,
                                                             services, name);
                            }
                        }
                        // The two checks run independently; with minValidations 1 and
                        // maxValidations 1, zero accepted actions give "0 < 1" and two give "2 >
                        // 1".
                        if (actualValidations < minValidations) {
                            services.report(minValidationsSeverity, "%s: Number of validations is too small: %d < %d", name,
                                            actualValidations, minValidations);
                        }
                        if (actualValidations > maxValidations) {
                            services.report(maxValidationsSeverity, "%s: Number of validations is too large: %d > %d", name,
                                            actualValidations, maxValidations);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads its parameters afresh on every call and checks only actions of type 101 or 100. For
     * each of anyOrder, ignoreNonPresent and ignoreExtra, a null parameter skips the check;
     * otherwise the element's attribute of the same name (empty when absent) must fully match the
     * pattern, or a report is made at that check's severity. For example, parameter anyOrder
     * "false" with anyOrder="true" on the element reports children accepted in any order.
     */
    public static void applyChildrenValidationRules(Element element,
                                                    RuleServices services, String name) {
        String anyOrder = services.getParameter("anyOrder");
        Severity anyOrderSeverity = getSeverity(services.getParameter("anyOrderSeverity"), services.getSeverity());
        String ignoreNonPresent = services.getParameter("ignoreNonPresent");
        Severity ignoreNonPresentSeverity = getSeverity(services.getParameter("ignoreNonPresentSeverity"), services.getSeverity());
        String ignoreExtra = services.getParameter("ignoreExtra");
        Severity ignoreExtraSeverity = getSeverity(services.getParameter("ignoreExtraSeverity"), services.getSeverity());

        String type = element.getAttribute("type");
        if (type.equals("101") || type.equals("100")) {
            if (anyOrder != null) {
                if (!element.getAttribute("anyOrder").matches(anyOrder)) {
                    services.report(anyOrderSeverity, "%s: Element children accepted in any order", name);
                }
            }
            if (ignoreNonPresent != null) {
                if (!element.getAttribute("ignoreNonPresent").matches(ignoreNonPresent)) {
                    services.report(ignoreNonPresentSeverity, "%s: Missing element children ignored", name);
                }
            }
            if (ignoreExtra != null) {
                if (!element.getAttribute("ignoreExtra").matches(ignoreExtra)) {
                    services.report(ignoreExtraSeverity, "%s: Extra element children ignored", name);
                }
            }
        }
    }

    /**
     * Returns the default only when the parameter is null; any other value, including an empty
     * string, is passed to Severities.valueOf.
     */
    public static Severity getSeverity(String severity, Severity defaultSeverity) {
        if (severity == null) {
            return defaultSeverity;
        }
        return Severities.valueOf(severity);
    }

}
