/*
 * Unchecked exception carrying an error code beside its message; CommonUtil throws it with code
 * 9999.
 */
package cn.renberia.cfpd.tool.common;

public class CommonException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private String errCode;
   

    public String getErrCode(){
        return errCode;
    }


    public CommonException(String errCode,String errMsg){
        super(errMsg);
        this.errCode = errCode;
    }

}
