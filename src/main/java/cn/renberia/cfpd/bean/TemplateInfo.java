package cn.renberia.cfpd.bean;

import java.util.List;

/**
 * A bean class's file layout, read from its XML template: the template's name, the delimiter
 * between columns and the fields in column order.
 */
public class TemplateInfo {
    private String name;
    private String delimiter;
    private List<TemplateFieldInfo> fieldInfoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public List<TemplateFieldInfo> getFieldInfoList() {
        return fieldInfoList;
    }

    public void setFieldInfoList(List<TemplateFieldInfo> fieldInfoList) {
        this.fieldInfoList = fieldInfoList;
    }
}
