/*
 * Lazily creates the one shared 4399 integration. initSDK registers an activity destroy hook,
 * builds the operate-center config from the gameKey and gameName params, and installs a recharge
 * listener. That listener reports each delivery outcome through Extersion.response, using module
 * SDK and function Pay. These are the same names that A4399Pay.dispatchEvent accepts, so replies
 * pair with requests. sdkExit answers an ExitSDK request the same way with a fixed "true" result.
 */
package com.ixsatec.Impl.A4399;

import android.app.Activity;
import android.util.Log;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.AneAndroid.Extersion;
import com.ixsatec.unisdk.ActivityCallbackAdapter;
import com.ixsatec.unisdk.SDKParams;
import com.ixsatec.unisdk.UniSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 4399SDK
 */
public class A4399SDK {

    public static String ModuleName = "SDK";
    private static A4399SDK instance;

    public static A4399SDK getInstance() {
        if (instance == null){
            instance = new A4399SDK();
        }
        return instance;
    }

    public void initSDK(SDKParams params, final Activity context) {
        // Each initSDK call appends another callback to UniSDK's list. When the activity is
        // destroyed, every appended hook calls SingleOperateCenter.destroy.
        UniSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onDestroy() {
                //销毁生命周期传入SDK
                SingleOperateCenter.getInstance().destroy();
            }
        });
        OperateCenterConfig config = new OperateCenterConfig.Builder(context)
                // 设置调试信息是否开启，上线时关闭。
                .setDebugEnabled(false)
                .setOrientation(0)
                // 充值界面是否支持超出屏幕区域，以解决屏幕太小显示不全的问题
                .setSupportExcess(false)
                // 4399后台申请的游戏key，必填。
                .setGameKey(params.getString("gameKey"))
                // 以后台申请时填入的游戏名称为准，必填。
                .setGameName(params.getString("gameName"))
                .build();
        SingleOperateCenter.SingleRechargeListener singleRechargeListener = new SingleOperateCenter.SingleRechargeListener() {
            @Override
            public void onRechargeFinished(boolean paySuccess, String errorMsg) {
                // Only logs the message. The game is told the outcome from notifyDeliverGoods
                // instead.
                Log.d("UniSDK", "Pay: ["+errorMsg+"]");
            }
            @Override
            public synchronized boolean notifyDeliverGoods(boolean paySuccess,RechargeOrder order) {
                // The reply to the game always matches paySuccess, and the same value is returned
                // to SingleOperateCenter.
                if (paySuccess) {
                    // 支付结果和商品已经确认到账
                    SendPayResult(true);//发送Flash信息
                    return true;
                } else {
                    // 支付结果错误
                    SendPayResult(false);//发送Flash信息
                    return false;
                }
            }
        };
        SingleOperateCenter.getInstance().init(context, singleRechargeListener);
    }

    /**
     * Builds a one-entry map, either result=onSuccess or result=onFailure, and sends it under
     * SDK/Pay.
     */
    private void SendPayResult(boolean result) {
        Map<String,String> map = new HashMap<String, String>();
        map.put("result",result ? "onSuccess" : "onFailure");
        Extersion.response(ModuleName, A4399Pay.FunName,map);
    }

    /**
     * Does not call into SingleOperateCenter. It only replies under SDK/ExitSDK with result=true.
     */
    public void sdkExit() {
        Map<String,String> map = new HashMap<String, String>();
        map.put("result", "true");
        Extersion.response(ModuleName, "ExitSDK",map);
    }
}
