/*
 * Stand-in for the host test tool's class of this name; the host itself is not part of this project.
 */
package com.ghc.ghTester.applicationmodel;

import java.io.InputStream;
import java.net.URI;

/**
 * The items of the open project, looked up by id.
 */
public interface IApplicationModel {

	/**
	 * @return the item of that id, or null when the project has none
	 */
	IApplicationItem getItem(String id);

	InputStream getInputStream(String id);

	BackingStore getBackingStore();

	/**
	 * Where the items are stored.
	 */
	interface BackingStore {
		BackingFile findFileWithId(String id);
	}

	interface BackingFile {
		URI getLocationURI();
	}
}
