package cn.renberia.cfpd.bean;

/**
 * Test bean's superclass: a private field reached by reflection, and by JSON through its accessors.
 */
public class SampleBase {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
