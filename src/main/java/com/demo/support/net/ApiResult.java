package com.demo.support.net;

/** The server's answer: ret 0 means success, data holds the result. */
public class ApiResult<T> {
    private int ret;
    private T data;

    public int getRet() { return ret; }
    public T getData() { return data; }
}
