/*
 * Declares a getter and setter pair for each of five values: an int fileid and four Strings.
 */
package io.realm;

public interface AttachBeanRealmProxyInterface {
    public int realmGet$fileid();
    public void realmSet$fileid(int value);
    public String realmGet$filepath();
    public void realmSet$filepath(String value);
    public String realmGet$original();
    public void realmSet$original(String value);
    /**
     * A separate pair from filepath; the two names differ only in letter case.
     */
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    public String realmGet$fileType();
    public void realmSet$fileType(String value);
}
