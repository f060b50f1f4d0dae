package com.demo.support.utils.io.stream;

/** An in-memory output stream (toByteArray, reset, writeTo, flush, close), as the JDK's. */
public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
}
