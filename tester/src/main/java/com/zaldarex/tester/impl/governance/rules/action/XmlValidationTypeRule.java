/*
 * Checks the validation setup of fields whose _c element has type 12, coreTypeInt 15 and version
 * 1.1, inside resourceConfig elements whose parent's type matches actionTypes. For each such field
 * it expects exactly one accepted default validation in each of the message and scalar categories.
 * It then inspects every update setAction with replaceOuterType 1, where replaceActionType decides
 * which category's legal and illegal patterns apply. Accepted actions go to
 * ValidationTypeRule.applyChildrenValidationRules, so the anyOrder, ignoreNonPresent and
 * ignoreExtra parameters also govern this rule. Reports here use the services.report overload
 * without a severity.
 */
package com.zaldarex.tester.impl.governance.rules.action;

import com.zaldarex.tester.api.governance.Rule;
import com.zaldarex.tester.api.governance.RuleServices;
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

public class XmlValidationTypeRule implements Rule {

    private final XPathExpression expr;
    private final XPathExpression cExpr;
    private final XPathExpression defaultMessageValidationExpr;
    private final XPathExpression defaultScalarValidationExpr;
    private final XPathExpression updateValidationExpr;

    public XmlValidationTypeRule() throws XPathExpressionException {
        XPathFactory xpathFactory = XPathFactory.newInstance();
        XPath xpath = xpathFactory.newXPath();

        expr = xpath.compile("//editableResource/resourceConfig");
        cExpr = xpath.compile("bodyMessage//_c[@type = \"12\" and @coreTypeInt=\"15\" and @version = \"1.1\"]");

        // Default validations come from defaultMessageActions or defaultScalarActions under
        // contentTree, relative to the _c element; actions whose enabled attribute is exactly
        // "false" are excluded.
        defaultMessageValidationExpr = xpath
                .compile("contentTree/defaultActions/defaultMessageActions/fieldActionGroup/fieldAction[@type = \"1\"]/fieldAction[not (@enabled = \"false\")]");
        defaultScalarValidationExpr = xpath
                .compile("contentTree/defaultActions/defaultScalarActions/fieldActionGroup/fieldAction[@type = \"1\"]/fieldAction[not (@enabled = \"false\")]");
        // Unlike the default expressions, this one keeps disabled actions, so the update checks
        // can see them and report them.
        updateValidationExpr = xpath
                .compile("contentTree/updates/setAction[@replaceOuterType =\"1\"]/fieldAction[@type = \"1\"]/fieldAction");
    }

    @Override
    public void apply(RuleServices services) throws Exception {
        // The message and scalar pattern pairs are passed unchanged to Utils.matches; actionTypes
        // is used with String.matches and so must be present.
        String actionTypes = services.getParameter("actionTypes");

        String legalMessageValidationTypes = services.getParameter("legalMessageValidationTypes");
        String illegalMessageValidationTypes = services.getParameter("illegalMessageValidationTypes");

        String legalScalarValidationTypes = services.getParameter("legalScalarValidationTypes");
        String illegalScalarValidationTypes = services.getParameter("illegalScalarValidationTypes");

        Document document = DomResources.getDocument(services.getResource());
        NodeList nodes = (NodeList) expr.evaluate(document, XPathConstants.NODESET);
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            Element parentElement = (Element) element.getParentNode();
            String actionType = parentElement.getAttribute("type");
            if (actionType.matches(actionTypes)) {
                String rcName = element.getAttribute("name");
                NodeList cNodes = (NodeList) cExpr.evaluate(element, XPathConstants.NODESET);
                for (int j = 0; j < cNodes.getLength(); j++) {
                    Element cElement = (Element) cNodes.item(j);
                    String cName = cElement.getAttribute("name");
                    Element parentCElement = (Element) cElement.getParentNode();
                    String cParentName = parentCElement.getAttribute("name");

                    String name = rcName + "/" + cParentName + "/" + cName;

                    // Runs once per category and each call reports separately, so a field with no
                    // defaults at all gets two reports, one for message and one for scalar.
                    applyDefaultValidationRules(services, legalMessageValidationTypes, illegalMessageValidationTypes,
                                                defaultMessageValidationExpr, cElement, name,
                                                "message");

                    applyDefaultValidationRules(services, legalScalarValidationTypes, illegalScalarValidationTypes,
                                                defaultScalarValidationExpr, cElement, name,
                                                "scalar");

                    NodeList updateValidationNodes = (NodeList) updateValidationExpr
                            .evaluate(cElement, XPathConstants.NODESET);
                    for (int k = 0; k < updateValidationNodes.getLength(); k++) {
                        Element fieldActionElement = (Element) updateValidationNodes.item(k);
                        // The matched fieldAction sits under the type "1" fieldAction, which sits
                        // under setAction, so two parent steps reach the setAction that holds
                        // replaceActionType and path.
                        Element setActionElement = (Element) fieldActionElement.getParentNode().getParentNode();
                        String replaceActionType = setActionElement.getAttribute("replaceActionType");
                        String path = setActionElement.getAttribute("path");

                        // The replace type picks the category: each call does nothing unless its
                        // category's patterns accept replaceActionType. A type accepted by both
                        // categories is checked, and possibly reported, twice.
                        applyUpdateValidationRules(services, legalMessageValidationTypes, illegalMessageValidationTypes,
                                                   replaceActionType, fieldActionElement, name, path,
                                                   "message");

                        applyUpdateValidationRules(services, legalScalarValidationTypes, illegalScalarValidationTypes,
                                                   replaceActionType, fieldActionElement, name, path,
                                                   "scalar");

                        // Catches updates whose replaceActionType fits neither category; disabled
                        // ones are skipped here, so a disabled update of an unknown replace type
                        // is not reported at all.
                        String enabled = fieldActionElement.getAttribute("enabled");
                        if (!Utils.matches(replaceActionType, legalMessageValidationTypes, illegalMessageValidationTypes)
                                && !Utils.matches(replaceActionType, legalScalarValidationTypes, illegalScalarValidationTypes)
                                && !enabled.equals("false")) {
                            services.report("%s/%s: Illegal validation", name, path);
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts the default actions of one category that Utils.matches accepts and checks each
     * accepted one for the child-handling attributes. It expects exactly one: a count of 0 reports
     * "No default" and 2 or more reports "Multiple default". Rejected types are neither counted
     * nor checked.
     */
    private void applyDefaultValidationRules(RuleServices services, String legalValidationTypes, String illegalValidationTypes,
                                             final XPathExpression defaultActionExpr, Element cElement, String name, String category) throws XPathExpressionException {
        int actualDefaultValidations = 0;
        NodeList defaultValidationNodes = (NodeList) defaultActionExpr
                .evaluate(cElement, XPathConstants.NODESET);
        for (int k = 0; k < defaultValidationNodes.getLength(); k++) {
            Element validationElement = (Element) defaultValidationNodes.item(k);
            String validationType = validationElement.getAttribute("type");
            if (Utils.matches(validationType, legalValidationTypes, illegalValidationTypes)) {
                actualDefaultValidations++;
                ValidationTypeRule.applyChildrenValidationRules(validationElement, services, name);
            }
        }
        if (actualDefaultValidations > 1) {
            services.report("%s: Multiple default %s validations", name, category);
        }
        if (actualDefaultValidations == 0) {
            services.report("%s: No default %s validations", name, category);
        }
    }

    /**
     * Produces output only when this category accepts replaceActionType. The action's own type
     * must then belong to the same category, or "Illegal <category> validation" is reported. An
     * accepted but disabled action is reported as disabled and still has its child-handling
     * attributes checked under the label name + "/" + path.
     */
    private void applyUpdateValidationRules(RuleServices services, String legalValidationTypes, String illegalValidationTypes,
                                            String replaceActionType, Element fieldActionElement, String name, String path, String category) throws XPathExpressionException {
        String enabled = fieldActionElement.getAttribute("enabled");
        if (Utils.matches(replaceActionType, legalValidationTypes, illegalValidationTypes)) {
            String validationType = fieldActionElement.getAttribute("type");
            if (Utils.matches(validationType, legalValidationTypes, illegalValidationTypes)) {
                if (enabled.equals("false")) {
                    services.report("%s/%s: Disabled %s validation", name, path, category);
                }
                ValidationTypeRule.applyChildrenValidationRules(fieldActionElement, services, name + "/" + path);
            } else {
                services.report("%s/%s: Illegal %s validation", name, path, category);
            }
        }
    }

}
