/*
 * Converts object fields to and from strings through reflection and copies same-named fields
 * between objects. setFieldValue and getFieldValue form a pair whose string forms read back into
 * each other, e.g. a Date as epoch milliseconds and a byte[] as UTF-8 text. reverse combines them
 * with getFields, which gathers declared fields from the class and every superclass. Reflection
 * and parse failures inside the pair surface as CommonException with code 9999.
 */
package cn.renberia.cfpd.tool.common;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

import org.apache.commons.lang.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonUtil.class);
    private static final String COMMON_ERROR_CODE = "9999";


    /**
     * Field types are matched by exact name, so only String, char, int, double, long, BigDecimal,
     * byte[], Date and boolean are accepted; boxed types such as Integer throw CommonException
     * with the unsupported-type message. Null or empty input stores a default per type instead of
     * parsing. Parse errors such as NumberFormatException are IllegalArgumentException subclasses,
     * so they are caught below and rethrown as the generic set-value CommonException.
     */
    public static void setFieldValue(Object obj,Field field,String sValue) throws CommonException{
        field.setAccessible(true);
        String fieldType = field.getType().getName();
        try{
            if(fieldType.equals("java.lang.String")){
                if(sValue!=null && sValue.length()>0) {
                    field.set(obj, sValue);
                }else{
                    field.set(obj, "");
                }
            }
            else if(fieldType.equals("char")){
                if(sValue!=null && sValue.length()>0) {
                    // Uses the first char; e.g. "AB" gives 'A'.
                    field.setChar(obj, sValue.charAt(0));
                }else{
                    field.setChar(obj, ' ');
                }
            }
            else if(fieldType.equals("int")){
                if(sValue!=null && sValue.length()>0) {
                    // Parsing through BigDecimal accepts decimals and exponents and drops the
                    // fraction: "12.9" gives 12 and "1e3" gives 1000.
                    field.setInt(obj, new BigDecimal(sValue).intValue());
                }else{
                    field.setInt(obj,0);
                }
            }
            else if(fieldType.equals("double")){
                if(sValue!=null && sValue.length()>0) {
                    field.setDouble(obj, Double.parseDouble(sValue));
                }else{
                    field.setDouble(obj, 0);
                }
            }
            else if(fieldType.equals("long")){
                if(sValue!=null && sValue.length()>0) {
                    field.setLong(obj, new BigDecimal(sValue).longValue());
                }else{
                    field.setLong(obj, 0L);
                }
            }
            else if(fieldType.equals("java.math.BigDecimal")){
                if(sValue!=null && sValue.length()>0) {
                    field.set(obj, new BigDecimal(sValue));
                }else {
                    field.set(obj, BigDecimal.ZERO);
                }
            }
            else if(fieldType.equals("[B")){
                if(sValue!=null && sValue.length()>0) {
                    // Encoded as UTF-8; getFieldValue decodes UTF-8 and trims, so surrounding
                    // spaces do not survive a round trip.
                    field.set(obj, sValue.getBytes(StandardCharsets.UTF_8));
                }else{
                    field.set(obj, "".getBytes());
                }
            }
            else if(fieldType.equals("java.util.Date")){
                if(sValue!=null && sValue.length()>0){
                    // The text is epoch milliseconds, the form getFieldValue produces; empty input
                    // stores the current time rather than null.
                    field.set(obj, new Date(Long.valueOf(sValue)));
                }else {
                    field.set(obj, new Date());
                }
            }
            else if(fieldType.equals("boolean")){
                if(sValue!=null && sValue.length()>0){
                    // Boolean.parseBoolean ignores case and yields false for anything but "true",
                    // e.g. "yes".
                    field.set(obj, Boolean.parseBoolean(sValue));
                }else {
                    field.set(obj,false);
                }
            }
            else{
                // This CommonException is not one of the caught types, so it reaches the caller
                // with its own message.
                throw  new CommonException(COMMON_ERROR_CODE,"不支持的数据类型:"+fieldType);
            }
        }catch(IllegalArgumentException|IllegalAccessException e){
            LOGGER.error(COMMON_ERROR_CODE,e);
            throw  new CommonException(COMMON_ERROR_CODE,"设置对象属性值异常");
        }
    }


    public static String getFieldValue(Object obj,String fieldName) throws Exception{
        // getField finds only public fields, inherited ones included, and throws
        // NoSuchFieldException otherwise.
        Field field =  obj.getClass().getField(fieldName);
       return getFieldValue(obj,field);
    }

    public static String getFieldValue(Object obj,Field field) throws CommonException{
       String fieldType = field.getType().getName();
        field.setAccessible(true);
        try {
            // Primitive fields come back boxed and are never null here, so the empty-string result
            // applies to null references only.
            if (field.get(obj) == null) {
                return "";
            }else{
                if (fieldType.equals("java.lang.String")) {
                    return (String) field.get(obj);
                } else if (fieldType.equals("char")) {
                    // A char of 0 maps to the empty string, so reverse skips it.
                    return field.getChar(obj) <= 0 ? "" : field.getChar(obj) + "";
                } else if (fieldType.equals("int")) {
                    return field.getInt(obj) + "";
                } else if (fieldType.equals("long")) {
                    return field.getLong(obj) + "";
                } else if (fieldType.equals("double")) {
                    // The pattern "#" with up to 20 fraction digits avoids scientific notation:
                    // 1.0E10 formats as "10000000000" and 2.5 as "2.5".
                    NumberFormat nf = new DecimalFormat("#");
                    nf.setMaximumIntegerDigits(20);
                    nf.setMaximumFractionDigits(20);
                    return nf.format(field.getDouble(obj));
                } else if (fieldType.equals("java.math.BigDecimal")) {
                    return field.get(obj).toString();
                } else if (fieldType.equals("[B")) {
                    return new String((byte[]) field.get(obj), "UTF-8").trim();
                } else if (fieldType.equals("java.util.Date")) {
                    return String.valueOf( ((Date)field.get(obj)).getTime());
                } else {
                    // Any other type falls back to toString, whereas setFieldValue rejects it.
                    return field.get(obj).toString();
                }
            }

        }catch(IllegalArgumentException|IllegalAccessException|UnsupportedEncodingException e){
            LOGGER.error(COMMON_ERROR_CODE,e);
            throw new CommonException(COMMON_ERROR_CODE,"获取对象属性值异常");
        }
    }


    /**
     * 反射机制使用：把reverseIn中同名且非空的属性值复制到reverseOut
     *
     * @param reverseIn
     * @param reverseOut
     * @return
     */
    public static Object reverse(Object reverseIn, Object reverseOut) throws CommonException{
        // Copies values by field name from reverseIn into reverseOut, inherited fields included.
        // Only sources whose string form is non-empty are copied, so null references, empty
        // strings and char 0 are skipped while numeric zeros are copied. The first matching source
        // field wins. Static fields of reverseOut are left alone.
        Field[] outFields = getFields(reverseOut);
        Field[] inFields = getFields(reverseIn);

        for (int i = 0; i < outFields.length; i++) {
            // getFields lists the class's own fields before its superclasses', so when both
            // declare a name the subclass's field is the source.
            for (int j = 0; j < inFields.length; j++) {
                if (outFields[i].getName() == inFields[j].getName() && !Modifier.isStatic(outFields[i].getModifiers())
                        && !"".equals(CommonUtil.getFieldValue(reverseIn, inFields[j]))) {
                    CommonUtil.setFieldValue(reverseOut, outFields[i], CommonUtil.getFieldValue(reverseIn, inFields[j]));
                    break;
                }
            }

        }
        return reverseOut;
    }

    /**
     * 获取所有参数的属性
     *
     * @param object
     * @return
     */
    private static Field[] getFields(Object object) {
        // 得到类对象
        Class clazz = object.getClass();
        /*
         * 得到类中的所有属性集合
         */
        Field[] fieldArray = clazz.getDeclaredFields();
        // 获取父类属性
        Class superClazz = clazz.getSuperclass();
        // Walks up to Object, appending each superclass's declared fields after those of its
        // subclass, private and static ones included.
        while (superClazz != null) {
            fieldArray = (Field[]) ArrayUtils.addAll(fieldArray,
                    superClazz.getDeclaredFields());
            superClazz = superClazz.getSuperclass();
        }
        return fieldArray;
    }
}
