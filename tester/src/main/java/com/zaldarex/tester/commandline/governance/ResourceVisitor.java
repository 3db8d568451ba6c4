/*
 * Applies every runtime rule to a resource and then, recursively, to each of its children, so the
 * whole tree is checked with each parent before its children. Findings go to the shared issue
 * collection through rule services created for each call.
 */
package com.zaldarex.tester.commandline.governance;

import com.ghc.lang.Visitor;
import com.zaldarex.tester.api.governance.Issue;
import com.zaldarex.tester.api.governance.Rule;
import com.zaldarex.tester.api.resource.Resource;
import com.zaldarex.tester.api.util.Severities;
import com.zaldarex.tester.impl.governance.ResourceRuleContext;
import com.zaldarex.tester.impl.governance.RuleServicesImpl;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

class ResourceVisitor implements Visitor<Resource> {

	private final Collection<RuntimeRuleData> rules;
	private final Collection<? super Issue> issues;

	ResourceVisitor(Collection<RuntimeRuleData> rules, Collection<? super Issue> issues) {
		this.rules = rules;
		this.issues = issues;
	}

	@Override
	public void visit(Resource resource) {
		Logger.getLogger(ResourceVisitor.class.getName()).log(Level.FINE, "visting " + resource.getFullPath());
		for (RuntimeRuleData rule : rules) {
			Rule implementation = rule.getImplementation();
			// New services for each rule and resource pair give the rule a context that names
			// both.
			RuleServicesImpl services = new RuleServicesImpl(new ResourceRuleContext(resource, rule.getContext()), issues);
			try {
				implementation.apply(services);
			} catch (Exception e) {
				// A throwing rule becomes an ERROR issue for that resource, and the walk continues
				// with the remaining rules and the children.
				services.report(Severities.ERROR, "Exception occured executing Rule %s on resource %s: %s", rule.getContext().getId(), resource.getURI(), e);
			}
		}
		for (Resource child : resource.getChildren()) {
			visit(child);
		}
	}

}
