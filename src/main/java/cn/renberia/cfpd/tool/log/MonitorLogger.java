package cn.renberia.cfpd.tool.log;

/**
 * 监控日志记录接口
 */
public interface MonitorLogger {
    /**
     * 对监控日志进行记录
     * 
     * @param code
     *            错误代码，成功时为"0"（字符串零）
     * @param methodName
     *            方法名（记录监控日志时所在的方法）
     * @param bizSeqNo
     *            业务流水号
     * @param executeTime
     *            执行耗时
     * @param desc
     *            描述性文字，失败时记录
     */
    public void info(String code, final String methodName, final String bizSeqNo, final long executeTime,
            String desc);

    /**
     * 记录简化的监控日志的，不记录desc字段
     * 
     * @param code
     * @param methodName
     * @param bizSeqNo
     * @param executeTime
     */
    public void info(String code, final String methodName, final String bizSeqNo, final long executeTime);

    /**
     * 记录不带告警标识的监控日志
     *
     * @param code
     * @param methodName
     * @param bizSeqNo
     * @param executeTime
     * @param desc
     */
    public void infoNoWarning(String code, final String methodName, final String bizSeqNo, final long executeTime, String desc);

    /**
     * 对监控日志进行记录，方法名按成功/失败加后缀_S/_F
     *
     * @param code 错误代码，成功时为"0"（字符串零）
     * @param methodName 方法名（记录监控日志时所在的方法）
     * @param bizSeqNo 业务流水号
     * @param executeTime 执行耗时
     * @param desc 描述性文字，失败时记录
     */
    public void sfinfo(String code, final String methodName, final String bizSeqNo, final long executeTime, String desc);

    /**
     * 对监控日志进行记录，方法名按成功/失败加后缀_S/_F，不记录desc字段
     *
     * @param code 错误代码，成功时为"0"（字符串零）
     * @param methodName 方法名（记录监控日志时所在的方法）
     * @param bizSeqNo 业务流水号
     * @param executeTime 执行耗时
     */
    public void sfinfo(String code, final String methodName, final String bizSeqNo, final long executeTime);

    /**
     * 记录不带告警标识的监控日志，方法名按成功/失败加后缀_S/_F
     * @param code
     * @param methodName
     * @param bizSeqNo
     * @param executeTime
     * @param desc
     */
    public void sfinfoNoWarning(String code, final String methodName, final  String bizSeqNo, final long executeTime, String desc);
}
