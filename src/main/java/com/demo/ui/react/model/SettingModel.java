/*
 * Lazily creates one shared instance on the first getInstance call and returns it afterward;
 * expireLogout and registerPush have empty bodies.
 */
package com.demo.ui.react.model;

import android.content.Context;

public class SettingModel
{
    private static SettingModel settingModel = null;

    public static SettingModel getInstance()
    {
        if(settingModel == null)
        {
            settingModel = new SettingModel();
        }

        return settingModel;
    }

    public void expireLogout(){}

    public void registerPush(Context context){ }
}
