/*
 * Command that loads a checker configuration from a URL or file path and builds rule and report
 * instances from it. It then opens the project, runs every rule on each resource of the
 * application model tree, runs post hooks and reports, and closes the project. Rules and reports
 * are built before the project opens, so a bad configuration or implementation lookup stops the
 * run early. The command fails if any issue has ERROR severity, which is checked only after
 * reports have seen all issues.
 */
package com.zaldarex.tester.commandline.governance;

import com.ghc.ghTester.applicationmodel.ApplicationModelManager;
import com.ghc.ghTester.applicationmodel.IApplicationItem;
import com.ghc.ghTester.applicationmodel.IApplicationModel;
import com.ghc.ghTester.commandline.api.Command;
import com.ghc.ghTester.commandline.api.InvalidCommandSyntaxException;
import com.ghc.ghTester.commandline.api.Services;
import com.ghc.ghTester.project.core.Project;
import com.ghc.lang.Visitor;
import com.google.common.base.Function;
import com.zaldarex.tester.api.governance.Issue;
import com.zaldarex.tester.api.governance.PostHook;
import com.zaldarex.tester.api.resource.Resource;
import com.zaldarex.tester.api.schemas.governance.checker.Checker;
import com.zaldarex.tester.api.schemas.governance.checker.Report;
import com.zaldarex.tester.api.util.Severities;
import com.zaldarex.tester.impl.governance.ReportServicesImpl;
import com.zaldarex.tester.impl.governance.ResourceImpl;
import com.zaldarex.tester.impl.governance.RuleServicesImpl;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.jobs.Job;

public class CheckGovernance implements Command {

	/**
	 * An id the model has no item for gives null.
	 */
	private Resource asResource(IApplicationModel model, String id) {
		IApplicationItem item = model.getItem(id);
		return item == null ? null : new ResourceImpl(model, item);
	}

	/**
	 * Runs after the reports so they see every issue; the first ERROR issue aborts the command,
	 * and otherwise it does nothing.
	 */
	private void assertNoErrors(List<Issue> issues) {
		for (Issue issue : issues) {
			if (issue.getSeverity() == Severities.ERROR) {
				throw new InvalidCommandSyntaxException("Not all rules passed without ERROR. Please see the report for details.");
			}
		}
	}

	/**
	 * Looks up the model on each call rather than once, so the resolver can be created before the
	 * project is opened.
	 */
	private Function<String, Resource> createResourceResolver(final Project project) {
		return new Function<String, Resource>() {
			@Override
			public Resource apply(String id) {
				return asResource(project.getApplicationModel(), id);
			}
		};
	}

	/**
	 * Scheduling and then joining makes closing synchronous; an interrupt ends the wait early and
	 * restores the thread's interrupt flag.
	 */
	private void doCloseProject(Project project) {
		Job job = project.close();
		job.schedule();
		try {
			job.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private void doOpenProject(Project project) {
		Job job = project.open();
		job.schedule();
		try {
			job.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Runs after every resource has been visited and gives each rule whose implementation is also
	 * a PostHook a final call with the shared issue list. A failure here aborts the run wrapped in
	 * a RuntimeException, whereas a failure during a resource visit becomes an issue.
	 */
	private void doRulePostExecution(Collection<RuntimeRuleData> rules, List<Issue> issues) {
		for (RuntimeRuleData rule : rules) {
			Object implementation = rule.getImplementation();
			if (implementation instanceof PostHook) {
				try {
					((PostHook) implementation).done(new RuleServicesImpl(rule.getContext(), issues));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	private void doReportCompilation(Checker checker, Collection<? super RuntimeReportData> reports) {
		RuntimeReportDataFactory reportFactory = new RuntimeReportDataFactory();

		for (Report report : checker.getReport()) {
			reports.add(reportFactory.create(report));
		}
	}

	private void doReportExecution(Collection<RuntimeReportData> reports, List<Issue> issues) throws Exception {
		for (RuntimeReportData report : reports) {
			// Reports get a read-only view, so they cannot add or drop findings.
			report.getImplementation().apply(new ReportServicesImpl(report.getContext()), Collections.unmodifiableList(issues));
		}
	}

	private void doRuleExecution(Collection<RuntimeRuleData> rules, List<Issue> issues, Resource root) {
		new ResourceVisitor(rules, issues).visit(root);
	}

	/**
	 * Each rule the fetcher yields, including rules from included sets, becomes one runtime entry,
	 * in fetch order.
	 */
	private void doRulesCompilation(Fetcher fetcher, final URL base, Checker checker, final Function<String, Resource> resolver, final Collection<RuntimeRuleData> rules) throws MalformedURLException {
		fetcher.fetchRules(base, checker, new Visitor<ConfigRuleData>() {
			private final RuntimeRuleDataFactory ruleFactory = new RuntimeRuleDataFactory(resolver);

			@Override
			public void visit(ConfigRuleData visited) {
				rules.add(ruleFactory.create(visited));
			}
		});
	}

	public Object invoke(Services services, String id, String[] args) throws Exception {
		if (args.length == 0) {
			throw new InvalidCommandSyntaxException("missing config url");
		}
		Fetcher fetcher = new JAXBFetcher();
		final Project project = (Project) services.getOption("project", Project.class);
		URL base = asURL(args[0]);
		// Parsing happens before the project is opened, and a schema mismatch ends the command
		// here.
		Checker checker = fetcher.fetchChecker(base);

		Collection<RuntimeRuleData> rules = new LinkedList<RuntimeRuleData>();
		doRulesCompilation(fetcher, base, checker, createResourceResolver(project), rules);
		Collection<RuntimeReportData> reports = new LinkedList<RuntimeReportData>();
		doReportCompilation(checker, reports);

		doOpenProject(project);

		List<Issue> issues = new LinkedList<Issue>();
		try {
			// Rules start at the model item whose id is the application root, and its descendants
			// are then visited.
			Resource root = asResource(project.getApplicationModel(), ApplicationModelManager.getInstance().getApplicationRoot().getRootID());
			doRuleExecution(rules, issues, root);
			doRulePostExecution(rules, issues);
			doReportExecution(reports, issues);
		} finally {
			// The project is closed even when a rule, hook or report throws; in that case the
			// error check below is never reached.
			doCloseProject(project);
		}

		assertNoErrors(issues);
		return EXIT_OK;
	}

	/**
	 * Tries the argument as a URL first, e.g. file:/x/cfg.xml; a plain path such as cfg.xml fails
	 * that and is used only if it names an existing regular file.
	 */
	private URL asURL(String path) {
		try {
			return new URL(path);
		} catch (MalformedURLException e) {
			File file = new File(path);
			if (file.isFile()) {
				try {
					return file.toURI().toURL();
				} catch (MalformedURLException e1) {
					// falls through to the invalid url error below
				}
			}
			throw new InvalidCommandSyntaxException("config url is invalid: " + path);
		}
	}
}
