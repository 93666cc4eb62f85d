package app.constants2;

/**
 * 类描述：日期格式常量接口，定义应用内使用的日期格式常量
 */
public interface DateFormats {

    /**
     * 常用的日期格式：yyyy-MM-dd
     */
    String datePattern = "yyyy-MM-dd";

}
