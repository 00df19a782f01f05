/*
 * Creates a new SDK monitor logger tagged with the given class's name.
 */
package cn.renberia.cfpd.tool.log;

public class MonitorLoggerFactory {
	private MonitorLoggerFactory() {
	}
	
	public static MonitorLogger getLogger(Class clazz) {
		return new MonitorLoggerImpForSDK(clazz.getName());
	}
}
