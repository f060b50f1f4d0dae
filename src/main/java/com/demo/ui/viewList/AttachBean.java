package com.demo.ui.viewList;

import io.realm.AttachBeanRealmProxyInterface;

/**
 * An uploaded attachment as the upload server describes it (fileid, filepath, original), plus the
 * local file path and type the app adds. Plain fields; Gson reads and writes them by name.
 */
public class AttachBean implements AttachBeanRealmProxyInterface {
    private int fileid;
    private String filepath;
    private String original;
    private String filePath;
    private String fileType;

    public void setFilePath(String filePath) { realmSet$filePath(filePath); }
    public void setFileType(String fileType) { realmSet$fileType(fileType); }

    @Override public int realmGet$fileid() { return fileid; }
    @Override public void realmSet$fileid(int value) { fileid = value; }
    @Override public String realmGet$filepath() { return filepath; }
    @Override public void realmSet$filepath(String value) { filepath = value; }
    @Override public String realmGet$original() { return original; }
    @Override public void realmSet$original(String value) { original = value; }
    @Override public String realmGet$filePath() { return filePath; }
    @Override public void realmSet$filePath(String value) { filePath = value; }
    @Override public String realmGet$fileType() { return fileType; }
    @Override public void realmSet$fileType(String value) { fileType = value; }
}
