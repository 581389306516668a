/*
 * Connects pay requests to the 4399 operate center. Constructing it initializes the shared
 * A4399SDK with UniSDK's parameters. dispatchEvent routes events for the SDK module. pay sends a
 * whole-unit amount and the product name to SingleOperateCenter.recharge.
 */
package com.ixsatec.Impl.A4399;

import android.app.Activity;

import cn.m4399.operate.SingleOperateCenter;

import com.ixsatec.unisdk.IPay;
import com.ixsatec.unisdk.PayParams;
import com.ixsatec.unisdk.UniSDK;
import com.ixsatec.unisdk.UnityActivity;

import org.json.JSONObject;

/**
 * 4399支付
 */
public class A4399Pay implements IPay {

    public static String FunName = "Pay";
    private Activity context = null;

    public A4399Pay(Activity context) {
        this.context = context;
        A4399SDK.getInstance().initSDK(UniSDK.getInstance().getSDKParams(),context);
    }

    @Override
    public void dispatchEvent(String moduleName, String funName, JSONObject json) {
        // Events for any other module are ignored. Within the module, only Pay and ExitSDK do
        // anything.
        if (!moduleName.equals(A4399SDK.ModuleName)) return;
        if (funName.equals(A4399Pay.FunName)) UnityActivity.Instance.pay(json);
        else if (funName.equals("ExitSDK")) A4399SDK.getInstance().sdkExit();

    }

    @Override
    public void pay(PayParams data) {
        // Integer division drops the remainder: a price of 650 becomes 6, and any price under 100
        // becomes 0.
        int amount = data.getPrice() / 100;
        SingleOperateCenter.getInstance().recharge(context, String.valueOf(amount), data.getProductName());
    }
}
