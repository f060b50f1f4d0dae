package com.demo.support.net;

/** The server's answer: ret 0 means success, msg tells why not, data holds the result. */
public class ApiResult<T> {
    private int ret;
    private String msg;
    private T data;

    public int getRet() { return ret; }
    public String getMsg() { return msg; }
    public T getData() { return data; }
}
