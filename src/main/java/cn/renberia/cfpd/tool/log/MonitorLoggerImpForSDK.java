/*
 * Writes one JSON-shaped monitor line per call to the shared "appMonitor" SLF4J logger, prefixing
 * each service name with the class name given at construction. A code of "0" selects the success
 * template, which carries the duration. Any other code selects a failure template with "r" set to
 * "1" and, outside the NoWarning variants, an ERROR-MONITOR marker before the code. The sf
 * variants append _S or _F to the method name.
 */
package cn.renberia.cfpd.tool.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MonitorLoggerImpForSDK implements MonitorLogger{


	/**
	 * Every instance writes to this one named logger; the per-class tag comes from className
	 * instead.
	 */
	private static final Logger MONITOR_LOGGER = LoggerFactory.getLogger("appMonitor");
	// 监控日志，成功模板
	public static final String REQUEST_SUCCESS_TEMPLATE = "{\"s\":\"%s.%s\",\"b\":\"%s\",\"t\":\"%s\",\"r\":\"%s\"}";
	// 监控日志，异常模板
	public static final String REQUEST_FAILURE_TEMPLATE = "{\"s\":\"%s.%s\",\"b\":\"%s\",\"r\":\"%s\",\"desc\":\"ERROR-MONITOR %s %s\"}";
	// 监控日志，异常模板（无描述）
	public static final String REQUEST_FAILURE_NO_DESC_TEMPLATE = "{\"s\":\"%s.%s\",\"b\":\"%s\",\"r\":\"%s\",\"desc\":\"ERROR-MONITOR %s\"}";
	// 监控日志，不带ERROR-MONITOR告警标识的模板
	public static final String REQUEST_FAILURE_NO_WARNING_TEMPLATE = "{\"s\":\"%s.%s\",\"b\":\"%s\",\"r\":\"%s\",\"desc\":\"%s %s\"}";

	private String className;

	public MonitorLoggerImpForSDK(String clazzName) {
		this.className = clazzName;
	}

	@Override
	public void info(String returnCode, String methodName, String bizSeqNo, long duration, String desc) {
		// returnCode.equals throws NullPointerException on a null code, whereas the sf methods
		// compare from the literal side and treat null as failure.
		if (returnCode.equals("0")) {
			// Duration goes into "t" as text; e.g. class a.B, method m, seq 42, 15 ms gives
			// {"s":"a.B.m","b":"42","t":"15","r":"0"}.
			String formatMonitorMsg = String.format(REQUEST_SUCCESS_TEMPLATE, className, methodName, bizSeqNo, duration + "",
					"0");
			MONITOR_LOGGER.info(formatMonitorMsg);
		} else {
			// Failure lines carry no duration, and "r" is fixed at "1".
			String formatMonitorMsg = String.format(REQUEST_FAILURE_TEMPLATE, className, methodName, bizSeqNo, "1", returnCode,
					desc);
			MONITOR_LOGGER.info(formatMonitorMsg);
		}
	}

	@Override
	public void infoNoWarning(String returnCode, String methodName, String bizSeqNo, long duration, String desc) {
		// Logs the same shape whatever returnCode is, always with "r" as "1", no ERROR-MONITOR
		// marker and no duration.
		String formatMonitorMsg = String.format(REQUEST_FAILURE_NO_WARNING_TEMPLATE, className, methodName, bizSeqNo, "1", returnCode,
				desc);
		MONITOR_LOGGER.info(formatMonitorMsg);
	}

	@Override
	public void info(String returnCode, String methodName, String bizSeqNo, long duration) {
		if (returnCode.equals("0")) {
			String formatMonitorMsg = String.format(REQUEST_SUCCESS_TEMPLATE, className, methodName, bizSeqNo, duration + "",
					"0");
			MONITOR_LOGGER.info(formatMonitorMsg);
		} else {
			// Same as the five-argument failure path, but nothing follows the code after the
			// marker.
			String formatMonitorMsg = String.format(REQUEST_FAILURE_NO_DESC_TEMPLATE, className, methodName, bizSeqNo, "1", returnCode);
			MONITOR_LOGGER.info(formatMonitorMsg);
		}
	}

	@Override
	public void sfinfo(String returnCode, String methodName, String bizSeqNo, long duration, String desc) {
		if ("0".equals(returnCode)) {
			// E.g. method pay is logged as pay_S here and as pay_F on failure, so the two outcomes
			// are recorded under different service names.
			String formatMonitorMsg = String.format(REQUEST_SUCCESS_TEMPLATE, className, methodName + "_S", bizSeqNo, duration + "",
					"0");
			MONITOR_LOGGER.info(formatMonitorMsg);
		} else {
			String formatMonitorMsg = String.format(REQUEST_FAILURE_TEMPLATE, className, methodName + "_F", bizSeqNo, "1", returnCode,
					desc);
			MONITOR_LOGGER.info(formatMonitorMsg);
		}
	}

	@Override
	public void sfinfoNoWarning(String returnCode, String methodName, String bizSeqNo, long duration, String desc) {
		// 成功与失败均使用不带告警标识的模板记录
		if ("0".equals(returnCode)) {
			// Even on success "r" is "1" and duration is dropped; only the _S suffix separates
			// this from a failure line.
			String formatMonitorMsg = String.format(REQUEST_FAILURE_NO_WARNING_TEMPLATE, className, methodName + "_S",
					bizSeqNo, "1", returnCode, desc);
			MONITOR_LOGGER.info(formatMonitorMsg);
		} else {
			String formatMonitorMsg = String.format(REQUEST_FAILURE_NO_WARNING_TEMPLATE, className, methodName + "_F",
					bizSeqNo, "1", returnCode, desc);
			MONITOR_LOGGER.info(formatMonitorMsg);
		}
	}

	@Override
	public void sfinfo(String returnCode, String methodName, String bizSeqNo, long duration) {
		if ("0".equals(returnCode)) {
			String formatMonitorMsg = String.format(REQUEST_SUCCESS_TEMPLATE, className, methodName + "_S", bizSeqNo, duration + "",
					"0");
			MONITOR_LOGGER.info(formatMonitorMsg);
		} else {
			// The failure line gets the _F suffix and only the code after the marker.
			String formatMonitorMsg = String.format(REQUEST_FAILURE_NO_DESC_TEMPLATE, className, methodName + "_F", bizSeqNo, "1", returnCode);
			MONITOR_LOGGER.info(formatMonitorMsg);
		}
	}

}
