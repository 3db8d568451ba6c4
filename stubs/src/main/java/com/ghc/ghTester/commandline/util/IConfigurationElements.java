/*
 * Stand-in for the host test tool's class of this name; the host itself is not part of this project.
 */
package com.ghc.ghTester.commandline.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;

/**
 * Access to the extension registry, which is created on first use and filled with every
 * plugin.xml on the class path.
 */
public class IConfigurationElements {
	private static final Object TOKEN = new Object();
	private static IExtensionRegistry registry;

	private static synchronized IExtensionRegistry getRegistry() {
		if (registry == null) {
			registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), TOKEN, null);
			try {
				Enumeration<URL> plugins = IConfigurationElements.class.getClassLoader().getResources("plugin.xml");
				while (plugins.hasMoreElements()) {
					URL plugin = plugins.nextElement();
					try (InputStream in = plugin.openStream()) {
						registry.addContribution(in, ContributorFactorySimple.createContributor(plugin.toString()), false, plugin.toString(), null, TOKEN);
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return registry;
	}

	/**
	 * @return the configuration element of each extension of the point, keyed by the extension's
	 *         simple identifier
	 */
	public static Map<String, IConfigurationElement> getIConfigurationElementSimpleIdentifierMap(String extensionPointId) {
		Map<String, IConfigurationElement> elements = new HashMap<String, IConfigurationElement>();
		for (IConfigurationElement element : getRegistry().getConfigurationElementsFor(extensionPointId)) {
			elements.put(element.getDeclaringExtension().getSimpleIdentifier(), element);
		}
		return elements;
	}

	/**
	 * Creates the class that the element's attribute names.
	 */
	public static <T> T getImplementation(Class<T> type, IConfigurationElement element, String attribute) {
		if (element == null) {
			throw new IllegalArgumentException("no extension found for " + type.getName());
		}
		try {
			return type.cast(element.createExecutableExtension(attribute));
		} catch (CoreException e) {
			throw new IllegalStateException(e);
		}
	}
}
