package com.zaldarex.tester.api.resource;

import java.io.InputStream;
import java.net.URI;
import java.util.Collection;

public interface Resource {

	String getId();

	/**
	 * Compare with getFullPath, which gives the platform-specific form.
	 */
	String getPath();

	/**
	 * Returns the full, platform specific, path to a resource
	 *
	 * @return the full path of the {@link Resource}
	 */
	String getFullPath();

	String getName();

	InputStream getContent();

	/**
	 * Parent and children let rule code walk the resource tree.
	 */
	Resource getParent();

	Collection<Resource> getChildren();

	String getResourceType();

	/**
	 * Return the unified resource identifier (URI) for the given resource
	 * or {@code null} if the resource path does not resolve to an existing
	 * resource
	 *
	 * @return the URI of the resource or {@code null}
	 */
	URI getURI();
}
