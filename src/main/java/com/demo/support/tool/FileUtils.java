package com.demo.support.tool;

import com.demo.ui.viewList.AttachBean;
import com.google.gson.Gson;

import java.util.List;

public class FileUtils {
    /** The attachments as a JSON array, as handed to JavaScript and the server. */
    public static String getAttachInfo(List<AttachBean> attachBeans) {
        return new Gson().toJson(attachBeans);
    }
}
