/*
 * Connects the app's login and payment flow to VivoUnionSDK through static methods and shared
 * static state. channelApplicationInit reads ids from manifest meta-data and starts the SDK in the
 * main process. channelInit creates the Handler that the login callback uses, and login_3rd starts
 * the login that stores mUid. StartPay fetches charge details, then pay_vivo saves the order
 * locally and calls payV2, whose callback reports success or failure or, on an unknown result,
 * queries missed orders again. The missed-order handler fills orderList and savedOrderIds, which
 * reportOrderComplete later confirms to the SDK and removes locally.
 */
package brasaria.android.channels.m4c;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import brasaria.android.channels.Info.Brasaria_GetChargeInfo;
import brasaria.android.info.ChargeInfo;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_GetResId;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.android.view.Brasaria_Loading;
import brasaria.android.view.Brasaria_Toast;
import brasaria.tools.android.logs.Logs;
import brasaria.tools.android.phoneinfo.DK_GetPhoneInfo;

public class Brasaria_4C_3rd {
	/**
	 * Created in channelInit. The login callback posts to it, so channelInit must run before a
	 * login completes.
	 */
	static Handler mHandler;
	/**
	 * uid from the last successful login, empty before that. It is sent as the ext uid in payments
	 * and passed to queryMissOrderResult.
	 */
	static String mUid = "";
	public static String channelattachBaseContext(Application app,
			Context con) {
		return "";
	}
	
	/**
	 * Filled by readGameID from manifest meta-data; appId is passed to initSdk and to each payment
	 * built in pay_vivo.
	 */
	private static String appId;
	private static String appKey;
	private static String cpId;
	
	/**
	 * Taken from the channel data of the last charge-info reply with charge type "1", and sent
	 * with the next payment.
	 */
	private static String vivo_Sign;
	private static String vivo_notifyurl;
	
	/**
	 * Transaction numbers that reportOrderComplete confirms. checkOrder, checkOrderforpaying and a
	 * successful pay result each replace the whole list, so only the latest batch is confirmed.
	 */
	private static List<String> orderList;
	/**
	 * Game order ids whose local records reportOrderComplete removes; only checkOrder sets this
	 * list.
	 */
	private static List<String> savedOrderIds;
	
	/**
	 * One-shot flag. A -100 pay result sets it so the next missed-order batch goes to
	 * checkOrderforpaying, and the handler clears it there.
	 */
	private static boolean isPayResultUnknown;
	public static void channelApplicationInit(Application app, Context con) {
		// getCurProcessName returns null when no running process has this pid, which makes this
		// test false and skips init; init runs only in the process named after the package.
		if (con.getPackageName().equals(getCurProcessName(con))) {
			readGameID(con);
			VivoConfigInfo sdkConfig = new VivoConfigInfo();
			sdkConfig.setPassPrivacy(true);
			VivoUnionSDK.initSdk(con, appId, false, sdkConfig);
			// Every missed-order batch goes through this handler. The flag decides whether the
			// batch settles a payment in progress or recovers older orders.
			VivoUnionSDK.registerMissOrderEventHandler(con,
					new MissOrderEventHandler() {
						@Override
						public void process(List orderResultInfos) {
							Log.i("msg",
									"registerOrderResultEventHandler: orderResultInfos = "
											+ orderResultInfos);
							if (isPayResultUnknown) {
								isPayResultUnknown = false;
								checkOrderforpaying(orderResultInfos);
							} else {
								checkOrder(orderResultInfos);
							}
						}
					});
		}

	}

	/**
	 * Recovers unconfirmed orders by looking up each one's locally saved prop record by its game
	 * order number. Orders without a usable record are confirmed to the SDK at once. The rest are
	 * queued in mReSubmitArray_vivo, logged as paid, and kept in orderList and savedOrderIds until
	 * reportOrderComplete confirms them.
	 */
	private static void checkOrder(List<OrderResultInfo> orderResultInfos) {
		if (orderResultInfos == null || orderResultInfos.isEmpty()) {
			return;
		}
		
		Log.i("msg", "checkOrder start...");
		// Both lists are rebuilt here, which drops any batch that was not yet reported.
		orderList = new ArrayList<String>();
		Log.i("msg", "checkOrder, new orderList, size == " + orderList.size());
		savedOrderIds = new ArrayList<String>();
		Log.i("msg", "checkOrder, new savedOrderIds, size == "
				+ savedOrderIds.size());
		List<String> unknownOrderList = new ArrayList<String>();
		Log.i("msg", "checkOrder, new unknownOrderList, size == " + unknownOrderList.size());
		for (int i = 0; i < orderResultInfos.size(); i++) {
			try {
				String order_id = orderResultInfos.get(i).getCpOrderNumber();
				String propinfo = Brasaria_4C_Charging.getPropInfo(
						Brasaria_Entry_Model.mActivity, order_id);
				Log.i("msg", "checkOrder, propinfo == " + propinfo);

				// A record without '|' cannot be split into its fields, so the order is handled
				// like one this device knows nothing about.
				if (propinfo == null || "".equals(propinfo)
						|| !propinfo.contains("|")) {
					unknownOrderList.add(orderResultInfos.get(i).getTransNo());
					continue;
				}
				orderList.add(orderResultInfos.get(i).getTransNo());
				// A record "p1|Gold|600|10" gives propId p1, name Gold, price 600 and count 10.
				// With fewer than four fields the index throws and the catch skips the rest of
				// this order, but its transaction number stays in orderList.
				String[] s = propinfo.split("\\|");
				String _propId = s[0];
				String _propName = s[1];
				String _propPrice = s[2];
				String _propCount = s[3];

				JSONObject j = new JSONObject();
				j.put("orderId", order_id);
				j.put("propId", _propId);
				Brasaria_4C_Charging.mReSubmitArray_vivo.put(j);
				savedOrderIds.add(order_id);
				// The order id is saved and queued before parsing, so a non-integer price such as
				// "6.00" skips only the success log; the order is still confirmed and removed
				// later.
				int price = Integer.parseInt(_propPrice);
				Brasaria_4C_Charging.sendPaymentSuccessLog(order_id, _propId,
						_propName, price, _propCount);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				Log.e("msg", "checkOrder is error, e == " + e);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("msg", "checkOrder is error, e == " + e);
			}
		}

		// Unknown orders are confirmed here with true; known ones wait for reportOrderComplete.
		if (unknownOrderList.size() > 0) {
			VivoUnionSDK.reportOrderComplete(unknownOrderList, true);
		}
	}
	
	/**
	 * Settles a payment whose result came back unknown. An empty batch fails it with 102.
	 * Otherwise each order's saved record is logged and reported to the game as success with 101,
	 * the order id and the prop id. savedOrderIds is not changed here.
	 */
	private static void checkOrderforpaying(List<OrderResultInfo> orderResultInfos) {
		if(orderResultInfos == null || orderResultInfos.isEmpty()) {
			Brasaria_Statics.PaymentFail(102);
			return;
		}
		orderList = new ArrayList<String>();
        for (int i = 0; i < orderResultInfos.size(); i++) {
            try {
                // Added first, so the transaction stays in orderList even when its record is
                // missing or malformed and the catch skips the success report.
                orderList.add(orderResultInfos.get(i).getTransNo());
                String order_id = orderResultInfos.get(i).getCpOrderNumber();
                String propinfo = Brasaria_4C_Charging.getPropInfo(Brasaria_Entry_Model.mActivity,order_id);
                String[] s = propinfo.split("\\|");
                String _propId = s[0];
                String _propName = s[1];
                String _propPrice = s[2];
                String _propCount = s[3];
				int price  = Integer.parseInt(_propPrice);
				Brasaria_4C_Charging.sendPaymentSuccessLog(order_id, _propId, _propName, price, _propCount);
				Brasaria_Statics.mChargingResult.Brasaria_PaymentSuccess(101, order_id, _propId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}
	
	
	
	/**
	 * Confirms orderList to the SDK, passing true only when resubmit is exactly "true", then
	 * removes each saved order from local storage. If no batch has been built yet, orderList is
	 * null and the exception is only logged.
	 */
	public static void reportOrderComplete(Activity act, String resubmit){
		try {
			Log.i("msg", "reportOrderComplete, orderList == " + orderList.toString() + ", size == "
                    + orderList.size() + ", resubmit == " + resubmit);
            if (orderList.size() > 0) {
                if("true".equals(resubmit)){
                    VivoUnionSDK.reportOrderComplete(orderList, true);
                }else {
                    VivoUnionSDK.reportOrderComplete(orderList, false);
                }
            }
            if(savedOrderIds != null){
                Log.i("msg", "reportOrderComplete, savedOrderIds == " + savedOrderIds.toString() + ", size == "
                        + savedOrderIds.size());
                if(savedOrderIds.size() > 0){
                    for(int i =0; i<savedOrderIds.size(); i++){
                        Brasaria_4C_Charging.removeOrder(act, savedOrderIds.get(i));
                    }
                }
            }
		} catch (Exception e) {
			Log.e("msg", "4c 3rd reportOrderComplete is error, e == " + e);
		}

	}

	/**
	 * Each meta-data value has its first eight characters dropped. A missing key or a value
	 * shorter than eight characters throws, and the exception is only printed, which leaves that
	 * id and the ones after it unset.
	 */
	private static void readGameID(Context con) {
		try {
			ApplicationInfo applicationInfo = con.getPackageManager()
					.getApplicationInfo(con.getPackageName(),
							PackageManager.GET_META_DATA);
			appId = (applicationInfo.metaData.getString("vivo_appId"))
					.substring(8);
			cpId = (applicationInfo.metaData.getString("vivo_cpId"))
					.substring(8);
			appKey = (applicationInfo.metaData.getString("vivo_appKey"))
					.substring(8);
			Log.i("msg", "appId == " + appId + ", cpId == " + cpId);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The single pay type that channelInit returns to the caller.
	 */
	private static final String[] mPayType = { "pcvivo" };

	/**
	 * Creates mHandler before registering the account callback, because the login callback posts
	 * to it. Init success is reported without waiting for any SDK result.
	 */
	public static String[] channelInit(Activity act) {
		mHandler = new Handler();
		VivoUnionSDK.registerAccountCallback(act, mAccountCallback);
		Brasaria_Statics.mCallBackListener.Brasaria_InitSuccess();
		return mPayType;
	}

	/**
	 * The lifecycle hooks below have empty bodies.
	 */
	public static void onStart(Activity act) {
	}

	public static void onResume(Activity act) {
	}

	public static void onPause(Activity act) {
	}

	public static void onStop(Activity act) {
	}

	public static void onRestart(Activity act) {
	}

	public static void onConfigurationChanged(Activity mActivityParam,
			Configuration newConfig) {
	}

	public static void onActivityResultBrasariaPay(Activity mActivity,
			int requestCode, int resultCode, Intent data) {
	}

	public static void onDestroy(Activity act) {
	}

	/**
	 * Returns true right after asking the SDK for its exit flow. Only a confirm calls exitGame; a
	 * cancel just logs.
	 */
	public static boolean Exit(Activity act) {
		VivoUnionSDK.exit(act, new VivoExitCallback() {

			@Override
			public void onExitConfirm() {
				Logs.i("msg", "vivo exit confirm...");
				Brasaria_Statics.exitGame();
			}

			@Override
			public void onExitCancel() {
				Logs.i("msg", "vivo exit cancel...");
			}
		});
		return true;
	}

	/**
	 * The result arrives in mAccountCallback.
	 */
	public static void login_3rd(Activity act) {
		VivoUnionSDK.login(act);
	}

	/**
	 * Reports fixed values with code 10001 and does not query the SDK.
	 */
	public static void getIdCardInfo(Activity act) {
		if (Brasaria_Statics.mSpreadsCallBack != null) {
			Brasaria_Statics.mSpreadsCallBack.Brasaria_Spreads(10001, "1", "1",
					"100");
		}
	}

	private static VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
		@Override
		public void onVivoAccountLogin(String userName, String uid,
				String authToken) {
			Logs.i("msg", "onVivoAccountLogin userName == " + userName
					+ ", uid == " + uid);
			// Stored before the query so that a later -100 pay result can query again with the
			// same uid.
			mUid = uid;
			VivoUnionSDK.queryMissOrderResult(uid);
			// After 3000 ms the loading view closes and the uid is passed on with 10002. A
			// cancelled login passes an empty uid with the same code.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Brasaria_Loading.stop_Loading();
					if (Brasaria_Statics.mSpreadsCallBack != null)
						Brasaria_Statics.mSpreadsCallBack.Brasaria_Spreads(10002,
								mUid);
				}
			}, 3000);
		}

		@Override
		public void onVivoAccountLogout(int i) {
		}

		@Override
		public void onVivoAccountLoginCancel() {
			Brasaria_Loading.stop_Loading();
			if (Brasaria_Statics.mSpreadsCallBack != null)
				Brasaria_Statics.mSpreadsCallBack.Brasaria_Spreads(10002, "");
		}
	};

	/**
	 * Handles the payV2 result. Code 0 is success, -1 fails with 103, -100 queries missed orders
	 * again, and any other code fails with -4.
	 */
	private static VivoPayCallback mVivoPayCallback = new VivoPayCallback() {

		@Override
		public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
			Logs.i("msg",
					"onVivoPayResult: " + orderResultInfo.getTransNo());
			if (code == 0) {
				// Only this transaction is left to confirm; savedOrderIds is not touched.
				orderList = new ArrayList<String>();
				orderList.add(orderResultInfo.getTransNo());
				// The name is built as in pay_vivo. A count of "1" gives the prop name alone;
				// count "10" with name "Gold" gives "10Gold".
				String name = "";
				if ("1".equals(Brasaria_Entry_Model.getInstance().mChargeInfo
						.getPropCount())) {
					name = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropName();
				} else {
					name = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropCount()
							+ Brasaria_Entry_Model.getInstance().mChargeInfo.getPropName();
				}
				int price  = Integer.parseInt(Brasaria_Entry_Model.getInstance().mChargeInfo.getCurrencyPrice());
				Brasaria_4C_Charging.sendPaymentSuccessLog(Brasaria_Entry_Model.getInstance().mChargeInfo.getOrderId(),
						Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId(), name, price, Brasaria_Entry_Model.getInstance().mChargeInfo.getPropCount());
				Brasaria_Statics.PaymentSuccess();
			} else if (code == -1) {
				Brasaria_Statics.PaymentFail(103);
			} else if(code == -100) {
				// result unknown: look the order up again
				isPayResultUnknown = true;
				// With the flag set, the next missed-order batch goes to checkOrderforpaying,
				// which ends the payment.
				VivoUnionSDK.queryMissOrderResult(mUid);
			}else {
				Brasaria_Statics.PaymentFail(-4);
			}
		}
	};

	/**
	 * Builds the payment from mChargeInfo and from the signature and notify url that StartPay
	 * stored. The order is saved locally under its order id before payV2; checkOrder and
	 * checkOrderforpaying later look up that same id with getPropInfo. Any exception fails the
	 * payment with -4.
	 */
	private static void pay_vivo(Activity act) {
		try {
			Logs.i("msg", "VIVO Pay");
			String unit = Brasaria_Entry_Model.getInstance().mChargeInfo
					.getPropName();
			String count = Brasaria_Entry_Model.getInstance().mChargeInfo
					.getPropCount();
			String product_name;
			if ("1".equals(count)) {
				product_name = unit;
			} else {
				product_name = count + unit;
			}

			String price = Brasaria_Entry_Model.getInstance().mChargeInfo
					.getCurrencyPrice();
			String orderid = Brasaria_Entry_Model.getInstance().mChargeInfo
					.getOrderId();

			Logs.i("msg", "pay_vivo, appId = " + appId + ", orderid = "
					+ orderid + ", product_name = " + product_name + ", price = " + price
					+ ", vivo_Sign = " + vivo_Sign + ", vivo_notifyurl = " + vivo_notifyurl);

			Brasaria_4C_Charging.saveOrder(Brasaria_Entry_Model.mActivity, 
					orderid, 
					Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId(), 
					Brasaria_Entry_Model.getInstance().mChargeInfo.getPropName(),
					Brasaria_Entry_Model.getInstance().mChargeInfo.getCurrencyPrice(),
					Brasaria_Entry_Model.getInstance().mChargeInfo.getPropCount());
			VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
					.setAppId(appId)
					.setCpOrderNo(orderid)
					.setProductName(product_name)
					.setProductDes(product_name)
					.setProductPrice(price)
					.setVivoSignature(vivo_Sign)
					.setExtUid(mUid)
					.setNotifyUrl(vivo_notifyurl)
					.build();

			VivoUnionSDK.payV2(Brasaria_Entry_Model.mActivity, vivoPayInfo,
					mVivoPayCallback);
		} catch (Exception e) {
			Logs.e("msg", "e == " + e);
			Brasaria_Statics.PaymentFail(-4);
		}
	}

	/**
	 * Without a network it shows a tip, clears IsExecute and fails with -5. Otherwise it requests
	 * charge details for the current prop and goes on to pay_vivo only when the reply has code
	 * 21000, status 0 and charge type "1".
	 */
	public static void StartPay(String chargeunitId) {
		if (!DK_GetPhoneInfo.getInstance(Brasaria_Entry_Model.mActivity)
				.NetworkIsAvailable()) {
			Brasaria_Toast.makeText_ex(
					Brasaria_GetResId.GetString(
							Brasaria_Entry_Model.mActivity,
							"brasaria_tip_opennetwork"), Toast.LENGTH_LONG);
			Brasaria_Statics.IsExecute = false;
			Brasaria_Statics.PaymentFail(-5);
			return;
		}
		Brasaria_GetChargeInfo mGetChargeInfo = new Brasaria_GetChargeInfo(
				Brasaria_Entry_Model.mActivity);
		// Captured before the request, because the parsed ChargeInfo replaces mChargeInfo and
		// these values are written back into it.
		String mPropId = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId();
		String mPropName = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropName();
		String mPropDes = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropDes();
		String mPropCount = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropCount();
		String mCurrencyPrice = Brasaria_Entry_Model.getInstance().mChargeInfo
				.getCurrencyPrice();
		String mCurrencyType = Brasaria_Entry_Model.getInstance().mChargeInfo
				.getCurrencyType();

		mGetChargeInfo.start_getChargeInfo_new(
				mPropId,
				mPropName,
				mPropCount,
				mCurrencyPrice,
				mCurrencyType,
				"",
				"",
				chargeunitId,
				"",
				new Brasaria_GetChargeInfo.GetChargeInfo_Listener() {
					@Override
					public void start() {
						Brasaria_Loading
								.show_Loading(
										Brasaria_Entry_Model.mActivity,
										Brasaria_GetResId
												.GetString(
														Brasaria_Entry_Model.mActivity,
														"brasaria_tip_pay_prepareing"),
										false);
					}

					@Override
					public void GetChargeInfo_Res(int status, int code,
							JSONObject res) {
						Brasaria_Loading.stop_Loading();
						if (code == 21000 && status == 0) {
							Brasaria_Entry_Model.getInstance().mChargeInfo = ChargeInfo
									.praseToChargeInfo(mPropId, mCurrencyType,
											res);
							// A reply that cannot be parsed fails with 106.
							if (Brasaria_Entry_Model.getInstance().mChargeInfo == null) {
								Brasaria_Statics.IsExecute = false;
								Brasaria_Toast
										.makeText(
												Brasaria_Entry_Model.mActivity,
												Brasaria_GetResId
														.GetString(
																Brasaria_Entry_Model.mActivity,
																"brasaria_tip_prasecharginfoerror"),
												Toast.LENGTH_SHORT);
								Brasaria_Statics.mChargingResult
										.Brasaria_PaymentFail(106, "", mPropId);
								return;
							}
							Brasaria_Entry_Model.getInstance().mChargeInfo
									.setPropName(mPropName);
							Brasaria_Entry_Model.getInstance().mChargeInfo
									.setPropCount(mPropCount);
							Brasaria_Entry_Model.getInstance().mChargeInfo
									.setPropDes(mPropDes);
							// Stores the charge unit id with a prefix; id "u7" gives
							// "brasariaParam=u7".
							Brasaria_Entry_Model.getInstance().mChargeInfo
									.setVirtualCoinUnit("brasariaParam="
											+ chargeunitId);
							Brasaria_Entry_Model.getInstance().mChargeInfo
									.setVirtualCoin("");
							Brasaria_Entry_Model.getInstance().mChargeInfo
									.setCurrencyPrice(mCurrencyPrice);
							// For other charge types no payment starts, and only IsExecute is
							// cleared below.
							if (Brasaria_Entry_Model.getInstance().mChargeInfo
									.getChargeType().equals("1")) {
								try {
									// A missing channel-data key throws here, and the payment
									// fails with the reply code.
									vivo_Sign = Brasaria_Entry_Model
											.getInstance().mChargeInfo
											.getChannelData().getString(
													"vivoSignaSture");
									vivo_notifyurl = Brasaria_Entry_Model
											.getInstance().mChargeInfo
											.getChannelData().getString(
													"vivoNotifyUrl");
									pay_vivo(Brasaria_Entry_Model.mActivity);
								} catch (Exception e) {
									e.printStackTrace();
									Logs.e("msg",
											"Analysis_ChargrInfo, e == " + e);
									Brasaria_Toast
											.makeText(
													Brasaria_Entry_Model.mActivity,
													Brasaria_GetResId
															.GetString(
																	Brasaria_Entry_Model.mActivity,
																	"brasaria_tip_getcharginfoerror")
															+ code,
													Toast.LENGTH_SHORT);
									Brasaria_Statics.mChargingResult
											.Brasaria_PaymentFail(code, "",
													mPropId);
								}
							}
						} else {
							Brasaria_Toast
									.makeText(
											Brasaria_Entry_Model.mActivity,
											Brasaria_GetResId
													.GetString(
															Brasaria_Entry_Model.mActivity,
															"brasaria_tip_getcharginfoerror")
													+ code,
											Toast.LENGTH_SHORT);
							Brasaria_Statics.mChargingResult.Brasaria_PaymentFail(
									code, "", mPropId);
						}
						// Cleared on every path that reaches this line, including after pay_vivo
						// has started a payment.
						Brasaria_Statics.IsExecute = false;
					}
				});

	}

	/**
	 * Returns the name of the running process whose pid matches this process, or null if none
	 * matches.
	 */
	private static String getCurProcessName(Context context) {

		int pid = android.os.Process.myPid();

		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
				.getRunningAppProcesses()) {

			if (appProcess.pid == pid) {

				Log.i("msg", appProcess.processName);
				return appProcess.processName;
			}
		}

		return null;
	}
}
