/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.application;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Creates the class configured for an interface name; the mapping is read from the
 * classpath resource {@value #RESOURCE} (interface name = class name).
 */
public class ApplicationConfiguration {

    /** the settings resource */
    public static final String RESOURCE = "application-configuration.properties";

    private static final Logger LOG = Logger.getLogger(ApplicationConfiguration.class);

    private final Properties classNames = new Properties();

    ApplicationConfiguration() {
        try (InputStream input = ApplicationConfiguration.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (input == null) {
                LOG.error("No " + RESOURCE + " on the classpath");
            } else {
                this.classNames.load(input);
            }
        } catch (IOException ex) {
            LOG.error("Failed to read " + RESOURCE, ex);
        }
    }

    /**
     * Creates the class configured for an interface, with the constructor that fits the arguments.
     *
     * @param interfaceName the full name of the interface
     * @param args the constructor arguments; null or none for the plain constructor
     * @return the new object, or null where none could be created
     */
    public Object newInstance(String interfaceName, Object[] args) {
        Object result = null;
        Object[] values = args == null ? new Object[0] : args;
        String className = this.classNames.getProperty(interfaceName);
        if (className == null) {
            LOG.error("No class is configured for " + interfaceName);
        } else {
            try {
                for (Constructor<?> constructor : Class.forName(className.trim()).getDeclaredConstructors()) {
                    if (result == null && fits(constructor.getParameterTypes(), values)) {
                        constructor.setAccessible(true);
                        result = constructor.newInstance(values);
                    }
                }
                if (result == null) {
                    LOG.error("No constructor of " + className + " fits " + Arrays.toString(values));
                }
            } catch (ReflectiveOperationException ex) {
                LOG.error("Failed to create " + className, ex);
            }
        }
        return result;
    }

    private static boolean fits(Class<?>[] types, Object[] values) {
        boolean result = types.length == values.length;
        for (int i = 0; result && i < types.length; i++) {
            Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
            result = values[i] == null ? !types[i].isPrimitive() : type.isInstance(values[i]);
        }
        return result;
    }
}
