/*
 * Runtime exception whose default message says createTitleBar() may return only null, String or
 * TitleBar.
 */
package com.zennerel.client.exception;

public class CannotCreateTitleBarException extends RuntimeException {

    public CannotCreateTitleBarException() {
        this("无法创建TitleBar，请检查createTitleBar()方法的返回类型，只能是null,String或TitleBar");
    }

    public CannotCreateTitleBarException(String name) {
        super(name);
    }
}
