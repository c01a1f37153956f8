/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.application;

/**
 * Hands out the application's configuration.
 */
public final class ApplicationConfigurationFactory {

    private static ApplicationConfiguration configuration;

    private ApplicationConfigurationFactory() { }

    /**
     * @return the configuration, read once
     */
    public static synchronized ApplicationConfiguration getConfiguration() {
        if (configuration == null) {
            configuration = new ApplicationConfiguration();
        }
        return configuration;
    }
}
