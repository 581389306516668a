/*
 * Stand-in for the billing SDK, which can't be had here. No money moves:
 * each recharge is written to the Android log (tag "SingleOperateCenter")
 * and answered unpaid through the listener given to init().
 */
package cn.m4399.operate;

import android.app.Activity;
import android.util.Log;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
    private static final String TAG = "SingleOperateCenter";
    private static SingleOperateCenter instance;
    private static boolean paid;
    OperateCenterConfig config;
    private SingleRechargeListener listener;

    public interface SingleRechargeListener {
        void onRechargeFinished(boolean paySuccess, String errorMsg);
        boolean notifyDeliverGoods(boolean paySuccess, RechargeOrder order);
    }

    public static SingleOperateCenter getInstance() {
        if (instance == null) {
            instance = new SingleOperateCenter();
        }
        return instance;
    }

    public void init(Activity activity, SingleRechargeListener listener) {
        this.listener = listener;
        Log.i(TAG, "init gameKey=" + config.gameKey + " gameName=" + config.gameName);
    }

    public void recharge(Activity activity, String amount, String productName) {
        Log.i(TAG, "recharge amount=" + amount + " product=" + productName);
        listener.notifyDeliverGoods(paid, new RechargeOrder(amount, productName));
        listener.onRechargeFinished(paid, paid ? "" : "unpaid: no billing service here");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
