/*
 * Stand-in for the host test tool's class of this name; the host itself is not part of this project.
 */
package com.ghc.lang;

/**
 * Receives the elements of a walk one at a time.
 */
public interface Visitor<T> {

	void visit(T visited);
}
