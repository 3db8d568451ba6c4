/*
 * Turns a configured rule into runtime data: the rule's ref finds its registered configuration
 * element, which supplies the implementation class and the resource types it matches. The
 * implementation is wrapped so that apply runs only for matching resources. A failure while
 * reading those types becomes a replacement rule that reports the error. The context joins the
 * rule's ref, parameters, severity and the resolver given to the constructor.
 */
package com.zaldarex.tester.commandline.governance;

import com.ghc.ghTester.commandline.util.IConfigurationElements;
import com.ghc.ghTester.editableresources.model.EditableResourceManager;
import com.google.common.base.Function;
import com.zaldarex.tester.api.governance.PostHook;
import com.zaldarex.tester.api.governance.RuleServices;
import com.zaldarex.tester.api.resource.Resource;
import com.zaldarex.tester.api.schemas.governance.checker.Rule;
import com.zaldarex.tester.api.util.Severities;
import com.zaldarex.tester.impl.governance.RuleContextImpl;
import com.zaldarex.tester.impl.util.Versions;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

class RuntimeRuleDataFactory {
	/**
	 * Gives apply an empty body so that anonymous subclasses supply only done; createProxyRule
	 * relies on this, so a failed rule does nothing per resource and reports once per done call.
	 */
	public static abstract class PostHookOnly implements PostHook {
		@Override
		public void apply(RuleServices ruleServices) throws Exception {}
	}

	private static class FilteredRule<T extends com.zaldarex.tester.api.governance.Rule> implements com.zaldarex.tester.api.governance.Rule {
		private final T impl;
		private final Collection<String> resourceTypes;

		private FilteredRule(T impl, Collection<String> resourceTypes) {
			this.impl = impl;
			this.resourceTypes = resourceTypes;
		}

		protected T getImplementation() {
			return this.impl;
		}

		/**
		 * With no resource, or one whose type is not in the set, apply does nothing; for example,
		 * with types {A} a resource of type B skips the wrapped rule.
		 */
		@Override
		public void apply(RuleServices ruleServices) throws Exception {
			Resource resource = ruleServices.getResource();
			if(resource!=null) {
				if(resourceTypes.contains(resource.getResourceType())) {
					getImplementation().apply(ruleServices);
				}
			}
		}
	}

	private static class FilteredPostHook extends FilteredRule<PostHook> implements PostHook {
		private FilteredPostHook(PostHook impl, Collection<String> types) {
			super(impl, types);
		}

		/**
		 * done is forwarded without filtering, so a hook still finishes even when apply skipped
		 * every resource.
		 */
		@Override
		public void done(RuleServices ruleServices) throws Exception {
			getImplementation().done(ruleServices);
		}
	}

	private final Map<String, IConfigurationElement> elements = IConfigurationElements.getIConfigurationElementSimpleIdentifierMap("com.zaldarex.tester.api.governanceRule");
	private final Function<String, Resource> resolver;

	public RuntimeRuleDataFactory(Function<String, Resource> resolver) {
		this.resolver = resolver;
	}

	RuntimeRuleData create(ConfigRuleData context) {
		Rule rule = context.getRule();
		return new RuntimeRuleData(getWrappedImplementation(rule),
				new RuleContextImpl(
						rule.getRef(),
						ParameterMapFactory.create(rule.getName(), rule.getParameter()),
						SeverityFactory.create(rule),
						resolver));
	}

	private com.zaldarex.tester.api.governance.Rule getImplementation(Rule rule) {
		com.zaldarex.tester.api.governance.Rule impl = (com.zaldarex.tester.api.governance.Rule) IConfigurationElements.getImplementation(com.zaldarex.tester.api.governance.Rule.class, elements.get(rule.getRef()), "implClass");
		// This call and the lookup above run before the try in getWrappedImplementation, so their
		// failures leave create instead of becoming a reporting rule.
		Versions.assertVersion(impl, rule.getVersion());
		return impl;
	}

	private Collection<String> getResourceTypes(Rule rule) {
		Collection<String> resourceTypes = new HashSet<>();
		IConfigurationElement element = elements.get(rule.getRef());
		// Every Match must name a known editable resource template type or the rule is rejected;
		// the set drops duplicates, and a rule with no Match children gives an empty set.
		for(IConfigurationElement match : element.getChildren("Match")) {
			String resourceType = match.getAttribute("resourceType");
			if(!EditableResourceManager.getInstance().getEditableResourceTemplateTypes().contains(resourceType)) {
				throw new IllegalArgumentException("Rule " + rule.getRef() + " has Match @resourceType that does not exist: " + resourceType);
			}
			resourceTypes.add(resourceType);
		}
		return resourceTypes;
	}

	private com.zaldarex.tester.api.governance.Rule getWrappedImplementation(Rule rule) {
		com.zaldarex.tester.api.governance.Rule impl = getImplementation(rule);
		try {
			Collection<String> resourceTypes = getResourceTypes(rule);
			// An empty set means the rule is unfiltered; a PostHook gets its own wrapper so the
			// result still implements PostHook and done stays reachable.
			if(resourceTypes.isEmpty()) {
				return impl;
			}else if(impl instanceof PostHook){
				return new FilteredPostHook((PostHook) impl, resourceTypes);
			}else {
				return new FilteredRule<com.zaldarex.tester.api.governance.Rule>(impl, resourceTypes);
			}
		} catch (Exception e) {
			return createProxyRule(e);
		}
	}

	private com.zaldarex.tester.api.governance.Rule createProxyRule(Throwable t) {
		return new PostHookOnly() {
			@Override
			public void done(RuleServices ruleServices) throws Exception {
				ruleServices.report(Severities.ERROR, t.toString());
			}
		};
	}
}
