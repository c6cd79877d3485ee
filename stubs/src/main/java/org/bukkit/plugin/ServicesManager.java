package org.bukkit.plugin;

/**
 * Stand-in for the Bukkit API's ServicesManager: the services that plug-ins provide.
 */
public interface ServicesManager {
	/** The provider registered for the service, or null. */
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
