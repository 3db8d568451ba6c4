/*
 * Stand-in for the host test tool's class of this name; the host itself is not part of this project.
 */
package com.ghc.ghTester.applicationmodel;

import java.util.List;

/**
 * A file or folder of the open project.
 */
public interface IApplicationItem {

	String getID();

	String getName();

	String getType();

	String getDisplayPath();

	/**
	 * @return the enclosing folder, or null for the project's root
	 */
	IApplicationItem getParent();

	List<IApplicationItem> getChildren();
}
