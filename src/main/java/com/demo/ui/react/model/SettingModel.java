package com.demo.ui.react.model;

import android.content.Context;

public class SettingModel
{
    private static SettingModel personModel = null;

    /**
     * Created lazily on first call; later calls return that same instance.
     */
    public static SettingModel getInstance()
    {
        if(personModel == null)
        {
            personModel = new SettingModel();
        }

        return personModel;
    }

    public void expireLogout(){}

    public void registerPush(Context context){ }
}
