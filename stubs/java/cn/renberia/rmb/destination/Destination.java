package cn.renberia.rmb.destination;

/**
 * Stand-in for the RMB client's destination: the service, scenario and DCN a message goes to.
 */
public class Destination {
    private final String serviceId;
    private final String scenario;
    private final String dcn;

    public Destination(String serviceId, String scenario, String dcn) {
        this.serviceId = serviceId;
        this.scenario = scenario;
        this.dcn = dcn;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getScenario() {
        return scenario;
    }

    public String getDcn() {
        return dcn;
    }
}
