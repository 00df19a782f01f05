package cn.renberia.cfpd.bean;

/**
 * One field of a template: its column index, the bean field's name, its type, and the optional
 * scale and format.
 */
public class TemplateFieldInfo {
    private int index;
    private String name;
    private String type;
    private String scale;
    private String format;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
