/*
 * Wraps each network call of the membership-card screens in a static helper, with no shared
 * mutable state. Most methods put string parameters, including fixed client and ecid values, into
 * a HashMap, turn it into JSON with Gson, and hand it to HttpManager.postAsync along with a path
 * under HOST_ADDRESS. The caller's callback and tag pass straight through. savePayPwd and
 * payOfflineConsumeOrder instead RSA-encrypt that JSON with PUBLIC_KEY and post the raw bytes,
 * while rsaEncodeByPubKeyBase64 returns the encrypted text as Base64. createAliPayUrl and
 * viewCardDetail only build URLs, and the tag on each request is what destroyAllTask later uses to
 * cancel it.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.RSAUtils;
import com.evdazo.f3.ec606165.android.R;

import java.util.HashMap;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public class McNetController
{

    /**
     * Base for every POST path and for createAliPayUrl; it ends with a slash, so each path
     * appended below starts without one.
     */
    private static final String HOST_ADDRESS = "https://wechat.vendor.example/";
    /**
     * Kept as a string because it goes straight into the string-valued parameter maps; getShops,
     * getOrderHistory, getPointHistory and getExperienceHistory all request pages of this size.
     */
    private static final String PAGE_SIZE = "10";

    /**
     * Base64 text of the public key that RSAUtils uses for every encrypted body here; only the
     * matching private key can read what those methods send.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDsiBdCx1KOXsYyVCnukPWb15QeqpmtMrF6POd8hd0NGS3igUjPzOlhpJM" +
            "n+pwoL/pzx55//SYrqM229g2hwQUHCjsefG3toeCuNJCiIbMAxKDe31W+3nKvVBq0tEwIQd8TWw4bgN/avpVaZKY3afFR9OegtRfcVjiX3AnRsaw8cQIDAQAB";

    /**
     * Cancels the pending requests posted with the same tag; the screens pass themselves as the
     * tag and call this from onDestroy.
     */
    public static void destroyAllTask(Object tag)
    {
        HttpManager.cancelTag(tag);
    }

    /**
     * Encrypts the whole parameter string in one call and posts the resulting bytes instead of
     * text; an exception from the encryption reaches the caller before any request is sent.
     */
    public static void postWithRsa(String url, String paramStr, HttpManager.ResultCallback callback, Object tag) throws Exception
    {
        // getBytes uses the platform default charset, which is UTF-8 on Android, so the server has
        // to decode the plaintext with that charset.
        byte[] encryptParam = RSAUtils.encryptByPublicKey(paramStr.getBytes(), PUBLIC_KEY);
        HttpManager.postAsync(url, encryptParam, callback, tag);
    }

    /**
     * Builds a GET URL and sends nothing; paymentCode goes into the query unchanged, so "A1"
     * yields a URL ending in mc_recharge!alipayOrder?client=android&ecid=606165&orderId=A1.
     */
    public static String createAliPayUrl(String paymentCode)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(HOST_ADDRESS);
        builder.append("app/mc_recharge!alipayOrder");
        builder.append("?client=").append("android");
        builder.append("&ecid=").append("606165");
        builder.append("&orderId=").append(paymentCode);
        return builder.toString();
    }

    /**
     * Sends memberId under the termuserId key, as getPurchaseBalanceInfo and getModuleRights also
     * do, while most other calls use memberId or userId.
     */
    public static void getInitData(String memberId, HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("termuserId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        // Logs the full plain JSON body, so every parameter value appears in debug output.
        LogManager.d("UI--->getInitData Params: " + paramStr);
        String url = HOST_ADDRESS + "app/mc_card_set!initCardSet.action";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    public static void getCaptcha(String mobile, HttpManager.ResultCallback callback, Object tag, int operType)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        // operType arrives as an int and is sent as its decimal string, so 4 becomes "4".
        mapParams.put("operType", String.valueOf(operType));
        mapParams.put("phone", mobile);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getCaptcha Params: " + paramStr);
        String url = HOST_ADDRESS + "app/captcha!getCaptcha.action";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    public static void getCard(String cardSetId, String memberId, String mobile, String captcha,
                               HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("cardSetId", cardSetId);
        mapParams.put("phone", mobile);
        mapParams.put("captchaCode", captcha);
        // operType is fixed at "4" here, whereas getCaptcha lets the caller choose it.
        mapParams.put("operType", "4");
        // The mobile number is sent twice, as phone and as membername.
        mapParams.put("membername", mobile);
        mapParams.put("memberId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getCard Params: " + paramStr);
        String url = HOST_ADDRESS + "app/mc_member!getCard.action";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    public static void getManual(String cardSetId, HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("cardSetId", cardSetId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getManual Params: " + paramStr);
        String url = HOST_ADDRESS + "app/mc_card_set!getExplain.action";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    public static void getShops(String cardSetId, HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        // curPage is fixed at "1", so only the first page of at most PAGE_SIZE stores is
        // requested.
        mapParams.put("curPage", "1");
        mapParams.put("pageSize", PAGE_SIZE);
        mapParams.put("cardSetId", cardSetId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getShops Params: " + paramStr);
        String url = HOST_ADDRESS + "app/mc_store!page.action";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    public static void getProfile(String userId, String memberId,
                                  HttpManager.ResultCallback callback, Object tag)
    {
        String url = HOST_ADDRESS + "app/mc_member!getProfile";
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("userId", userId);
        mapParams.put("memberId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getProfile Params: " + paramStr);
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    public static void submitProfile(String name, String sex, String phone, String captchaCode, String memberId,
                                     HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("memberId", memberId);
        mapParams.put("memberName", name);
        // The sex argument travels in the memberRemark field; no separate sex key is sent.
        mapParams.put("memberRemark", sex);
        mapParams.put("memberMobile", phone);
        mapParams.put("captchaCode", captchaCode);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->submitProfile Params: " + paramStr);
        String url = HOST_ADDRESS + "app/mc_member!saveProfile";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    /**
     * Sends only memberId and memberName to its own save path, leaving the other profile fields
     * out of this request.
     */
    public static void saveUserName(String name, String memberId, HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("memberId", memberId);
        mapParams.put("memberName", name);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        // The log prefix matches submitProfile's, so lines from the two calls look alike in the
        // log.
        LogManager.d("UI--->submitProfile Params: " + paramStr);
        String url = HOST_ADDRESS + "app/mc_member!saveMemberName";
        HttpManager.postAsync(url, paramStr, callback, tag);

    }

    /**
     * From this method on, nothing in this class logs its parameters.
     */
    public static void getMineBalance(String memberId,
                                      HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("memberId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_member!getAccountBalance";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    public static void getOrderHistory(int curPage, String memberId, String type,
                                       HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("memberId", memberId);
        mapParams.put("type", type);
        // curPage is converted to its decimal string; page 3 with PAGE_SIZE 10 asks for the third
        // block of ten records, filtered by the type passed through as given.
        mapParams.put("curPage", String.valueOf(curPage));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_recharge!listRechargeRecord";
        HttpManager.postAsync(url, paramStr, callback, tag);

    }

    /**
     * Uses the same paging scheme as getOrderHistory, without a type filter.
     */
    public static void getPointHistory(int curPage, String memberId,
                                       HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("memberId", memberId);
        mapParams.put("curPage", String.valueOf(curPage));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_point_log!listPointLog";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    /**
     * Uses the same paging as getPointHistory, against the experience log path.
     */
    public static void getExperienceHistory(int curPage, String memberId,
                                            HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("memberId", memberId);
        mapParams.put("curPage", String.valueOf(curPage));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_experience_level!listExperience";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    /**
     * Needs no member data; only the fixed client and ecid values are sent.
     */
    public static void getInitRechargeData(HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_recharge!getInitRechargeInfo";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    public static void submitRechargeOrder(String rechargePointSetId, String memberId,
                                           HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("rechargePointSetId", rechargePointSetId);
        mapParams.put("memberId", memberId);
        // payMethod is always "1" for orders placed through this method.
        mapParams.put("payMethod", "1");
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_recharge!submitRechargeOrder";
        HttpManager.postAsync(url, paramStr, callback, tag);

    }

    public static void getExperienceLever(String cardSetId,
                                          HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("cardSetId", cardSetId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_experience_level!page.action";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    public static void getNoHanderOrder(String memberId,
                                        HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        // The memberId argument is sent under the userId key.
        mapParams.put("userId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_recharge!getWaitForConsumeOrder";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    /**
     * Sends only the fixed client and ecid values.
     */
    public static void getGradeRights(HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_module_rights!getGradeRights";
        HttpManager.postAsync(url, paramStr, callback, tag);

    }

    /**
     * Unlike payOfflineConsumeOrder, this lets any encryption exception propagate to the caller,
     * so nothing is sent when encryption fails.
     */
    public static void savePayPwd(String memberId, String password, String confirmPwd, String captchaCode,
                                  HttpManager.ResultCallback callback, Object tag) throws Exception
    {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("userId", memberId);
        mapParams.put("payPassword", password);
        mapParams.put("confirmPayPassword", confirmPwd);
        mapParams.put("captchaCode", captchaCode);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        // The password fields leave the device only inside this ciphertext; the plain JSON is not
        // logged.
        byte[] encryptParam = RSAUtils.encryptByPublicKey(paramStr.getBytes(), PUBLIC_KEY);
        String url = HOST_ADDRESS + "app/mc_member!savePayPassword";
        HttpManager.postAsync(url, encryptParam, callback, tag);
    }

    public static void getPurchaseBalanceInfo(String userId, int orderType,
                                              HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("termuserId", userId);
        // orderType is sent as its decimal string alongside userId under termuserId.
        mapParams.put("orderType", String.valueOf(orderType));
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_purchase_use!init.action";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    public static void getModuleRights(String memberId,
                                       HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("termuserId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_module_rights!getLevelRightsByMember.action";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    public static void getBalanceOrderDetail(String memberId, String orderId,
                                             HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("memberId", memberId);
        // orderId is sent under the plain key id.
        mapParams.put("id", orderId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        String url = HOST_ADDRESS + "app/mc_recharge!getRechargeDetail";
        HttpManager.postAsync(url, paramStr, callback, tag);
    }

    /**
     * Every argument, including the pay password, goes into one JSON object that is encrypted
     * whole before sending.
     */
    public static void payOfflineConsumeOrder(String memberId, String orderId, String payPassword, String ecName, String moduleType,
                                              HttpManager.ResultCallback callback, Object tag)
    {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "606165");
        mapParams.put("memberId", memberId);
        mapParams.put("id", orderId);
        mapParams.put("payPassword", payPassword);
        mapParams.put("moduleType", moduleType);
        mapParams.put("ecname", ecName);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);

        // Encryption errors are caught here and passed to callback.onError with a null request, so
        // callers see a failed encryption the same way as a failed request; with a null callback
        // only the stack trace is printed.
        try
        {
            postWithRsa(HOST_ADDRESS + "app/mc_recharge!payOfflineConsumeOrder", paramStr, callback, tag);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            if (callback != null)
            {
                callback.onError(null, e);
            }
        }
    }

    /**
     * Opens a page instead of sending a request; it uses an http host other than HOST_ADDRESS, and
     * type is appended as its decimal value.
     */
    public static void viewCardDetail(Context context, String cardSetId, int type)
    {
        StringBuilder builder = new StringBuilder();
        builder.append("http://wxwap.vendor.example/");
        builder.append("wx/mc_weixin!memberExplain.action");
        builder.append("?cardSetId=").append(cardSetId);
        builder.append("&ecid=").append("606165");
        builder.append("&type=").append(type);
        // The context serves both to launch the page and to load its title from string resources.
        Engine.viewUrl(context, builder.toString(), context.getString(R.string.membership_card_explain));
    }

    /**
     * RSA公钥加密，Base64编码
     */
    public static String rsaEncodeByPubKeyBase64(String paramStr)
    {
        // Starts as null and stays null when encryption throws, so callers need to check for null
        // before using the result.
        String result = null;
        try
        {
            byte[] encryptParam = RSAUtils.encryptByPublicKey(paramStr.getBytes(), PUBLIC_KEY);
            // Base64.DEFAULT wraps the output with line breaks, so the returned text can contain
            // newlines.
            result = Base64.encodeToString(encryptParam, Base64.DEFAULT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

}
