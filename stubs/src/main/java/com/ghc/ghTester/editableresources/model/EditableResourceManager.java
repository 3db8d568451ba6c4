/*
 * Stand-in for the host test tool's class of this name; the host itself is not part of this project.
 */
package com.ghc.ghTester.editableresources.model;

import java.util.Collection;
import java.util.Set;

/**
 * Knows the resource types of the stand-in host.
 */
public class EditableResourceManager {
	private static final EditableResourceManager INSTANCE = new EditableResourceManager();

	public static EditableResourceManager getInstance() {
		return INSTANCE;
	}

	public Collection<String> getEditableResourceTemplateTypes() {
		return Set.of("test_suite_resource", "test_resource", "stub_resource");
	}
}
