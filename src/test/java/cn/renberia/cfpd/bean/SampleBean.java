/*
 * Test bean read and written by the bean, JSON and reflection tests: one private field inherited
 * from SampleBase plus public fields of each type those utilities convert.
 */
package cn.renberia.cfpd.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Test bean laid out by cn/renberia/ccif/template/cn.renberia.cfpd.bean.SampleBean.xml.
 */
public class SampleBean extends SampleBase {
    // A static final field that reverse must leave alone.
    private static final long serialVersionUID = 1L;
    /**
     * Public fields are read directly by the tests and found by CommonUtil's lookup by public
     * name.
     */
    public String name;
    public String remark;
    public int count;
    public long total;
    public BigDecimal amount;
    public Date created;

    public SampleBean() {
    }

    /**
     * Amount arrives as text so its scale survives, e.g. "12.50" keeps two decimals; created is
     * epoch milliseconds.
     */
    public SampleBean(String id, String name, String remark, int count, long total, String amount, long created) {
        // The id lives in a private superclass field, so only its setter can reach it.
        setId(id);
        this.name = name;
        this.remark = remark;
        this.count = count;
        this.total = total;
        this.amount = new BigDecimal(amount);
        this.created = new Date(created);
    }
}
