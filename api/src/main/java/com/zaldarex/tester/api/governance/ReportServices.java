/*
 * Adds nothing to ReportContext; Report.apply receives it alongside the list of issues.
 */
package com.zaldarex.tester.api.governance;

public interface ReportServices extends ReportContext {

}
