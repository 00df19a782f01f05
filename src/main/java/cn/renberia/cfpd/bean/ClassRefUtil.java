package cn.renberia.cfpd.bean;

import cn.renberia.cfpd.tool.common.CommonUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Moves bean field values to and from their string forms by field name. Both sides use
 * CommonUtil's string forms (a Date as epoch milliseconds), so what getFieldValueMap gives,
 * setFieldValue sets back unchanged.
 */
public class ClassRefUtil {

    /**
     * 按模板字段取实体属性值
     */
    public static Map<String, String> getFieldValueMap(Object obj, TemplateInfo templateInfo) {
        Map<String, String> fieldValueMap = new HashMap<String, String>();
        for (TemplateFieldInfo templateFieldInfo : templateInfo.getFieldInfoList()) {
            Field field = getField(obj.getClass(), templateFieldInfo.getName());
            // A template field the bean lacks is left out, so its column is written empty.
            if (field != null) {
                fieldValueMap.put(templateFieldInfo.getName(), CommonUtil.getFieldValue(obj, field));
            }
        }
        return fieldValueMap;
    }

    /**
     * 按属性名设置实体属性值
     */
    public static void setFieldValue(Object obj, Map<String, String> valueMap) {
        for (Map.Entry<String, String> entry : valueMap.entrySet()) {
            Field field = getField(obj.getClass(), entry.getKey());
            if (field != null) {
                CommonUtil.setFieldValue(obj, field, entry.getValue());
            }
        }
    }

    /**
     * Finds a field declared on the class or a superclass, private ones included.
     */
    private static Field getField(Class clazz, String fieldName) {
        for (Class current = clazz; current != null; current = current.getSuperclass()) {
            try {
                return current.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // 继续查找父类
            }
        }
        return null;
    }
}
