/*
 * Stand-in for the host test tool's class of this name; the host itself is not part of this project.
 */
package com.ghc.ghTester.commandline.api;

/**
 * What the host hands a command: its options by name, such as the open "project".
 */
public interface Services {

	Object getOption(String name, Class<?> type);
}
