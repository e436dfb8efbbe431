package com.zenviria.net.retrofit;

/**
 * 服务端统一返回格式：{code, message, data}，code 为 200 表示成功。
 */
public class SMResponse<T> {

    public static final int CODE_SUCCESS = 200;

    public int code;
    public String message;
    public T data;
}
