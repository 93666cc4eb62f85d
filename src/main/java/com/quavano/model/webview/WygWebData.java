/*
 * Generic holder pairing a call type and a function name with a payload of type T, with no checks,
 * so any field may stay null.
 */
package com.quavano.model.webview;

public class WygWebData<T> {
  /**
   * H5调用的类型
   */
  private String type;
  /**
   * H5调用本地方法名称
   */
  private String function;
  /**
   * 给H5添加的数据
   */
  private T data;

  public WygWebData() {
  }

  /**
   * Leaves data null until setData is called.
   */
  public WygWebData(String type, String function) {
    this.type = type;
    this.function = function;
  }

  public T getData() {
    return data;
  }

  public String getFunction() {
    return function;
  }

  public String getType() {
    return type;
  }

  public void setData(T data) {
    this.data = data;
  }

  public void setFunction(String function) {
    this.function = function;
  }

  public void setType(String type) {
    this.type = type;
  }
}
