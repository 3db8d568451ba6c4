/*
 * Annotation kept at runtime for reflection, placed only on types, carrying an int array value and
 * an optional qualifier string.
 */
package com.zaldarex.tester.api.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target (ElementType.TYPE)
@Retention (RetentionPolicy.RUNTIME)
public @interface Version {

	public int[] value();
	public String qualifier () default "";
}
