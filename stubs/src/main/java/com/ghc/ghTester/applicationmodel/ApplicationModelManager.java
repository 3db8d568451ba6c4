/*
 * Stand-in for the host test tool's class of this name; the host itself is not part of this project.
 */
package com.ghc.ghTester.applicationmodel;

public class ApplicationModelManager {
	private static final ApplicationModelManager INSTANCE = new ApplicationModelManager();

	public static ApplicationModelManager getInstance() {
		return INSTANCE;
	}

	/**
	 * The open project's root: in the stand-in, items are identified by their path relative to
	 * the project folder, so the root, the folder itself, has the id "".
	 */
	public ApplicationRoot getApplicationRoot() {
		return () -> "";
	}

	public interface ApplicationRoot {
		String getRootID();
	}
}
