package com.demo.support.recorder;

public class RecordFragment {
    /** Broadcast sent when a recording ends, with extras recorderPath and recorderTime. */
    public static final String ACTION = "com.demo.support.recorder.RECORD_FINISHED";
}
