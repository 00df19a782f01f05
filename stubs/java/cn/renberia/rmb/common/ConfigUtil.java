package cn.renberia.rmb.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the RMB client's configuration: keys come from rmb.properties on the classpath.
 */
public class ConfigUtil {
    private static final Properties CONFIG = new Properties();

    static {
        try (InputStream in = ConfigUtil.class.getResourceAsStream("/rmb.properties")) {
            CONFIG.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String getStringByKey(String key) {
        return CONFIG.getProperty(key);
    }
}
