/*
 * Opens the system dialer, an email app chooser or the messaging app for a contact, each through
 * an implicit Intent started from the given Context.
 */
package com.demo.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Contact {

    private static Contact contactModel;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static Contact getInstance() {
        if (contactModel == null)
            contactModel = new Contact();
        return contactModel;
    }

    /**
     * 打电话
     *
     * @param context
     * @param phoneNumber 电话号码
     */
    public void dialPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only fills the number into the dialer, and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * 发邮件
     *
     * @param context
     * @param address 邮箱地址
     */
    public void sendEmail(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + address));
        // The chooser makes the system show an app picker with this title instead of going
        // straight to a default mail app.
        Intent target = Intent.createChooser(intent, "请选择邮箱应用");
        context.startActivity(target);
    }

    /**
     * 发短信
     *
     * @param context
     * @param phoneNumber 电话号码
     * @param body 短信内容
     */
    public void sendSms(Context context, String phoneNumber, String body) {
        Uri smsUri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_VIEW,smsUri);
        // The smsto: URI carries the recipient, and the "sms_body" extra carries the prefilled
        // text for the messaging app.
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }

}
