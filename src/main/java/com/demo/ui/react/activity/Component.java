/*
 * Holds fixed screen-name strings as public constants and has no behavior of its own. Each value
 * equals its field name, apart from the one upper-case field. YeekiiReactActivity forwards
 * whatever "componentName" string its intent carries to JS as the "Component" prop.
 */
package com.demo.ui.react.activity;

public class Component
{
    public static final String Login = "Login";
    public static final String BaseInfo = "BaseInfo";
    public static final String AppointmentAccept = "AppointmentAccept";
    public static final String DeviceSetting = "DeviceSetting";
    public static final String DeviceStatement = "DeviceStatement";
    public static final String DeviceTypeBasic = "DeviceTypeBasic";
    public static final String CleaningSetting = "CleaningSetting";
    public static final String CleaningWorkBasic = "CleaningWorkBasic";
    public static final String Identify = "Identify";
	public static final String CustomerServiceOrder = "CustomerServiceOrder";
    /**
     * The field is upper case but its value is the mixed-case "ChangePassword", so comparisons
     * must use the value, not the field name.
     */
    public static final String CHANGEPASSWORD = "ChangePassword";
    public static final String AppointmentFollow = "AppointmentFollow";
    public static final String CustomerServiceDispatch = "CustomerServiceDispatch";
    public static final String PollingSetting = "PollingSetting";
    public static final String Notice = "Notice";
    public static final String AddressBook = "AddressBook";
    public static final String CheckInMain = "CheckInMain";
    public static final String MeterInput = "MeterInput";
    public static final String Document = "Document";
    public static final String AccessControl = "AccessControl";
    public static final String NewspaperReport = "NewspaperReport";
    public static final String PollingStatement = "PollingStatement";
}
