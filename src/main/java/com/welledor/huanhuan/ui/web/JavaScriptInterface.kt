/*
 * Bridges a WebView page to native features: each @JavascriptInterface method takes a JSON string
 * from the page, parses it with Gson into a map, and opens native screens, payment or share
 * dialogs, or returns UI, token and device data as strings. Results that arrive later (a picked
 * image, a finished share) go back through WebJsBridge.callJsFunction on the binding's webview,
 * naming the JS function the page supplied. Image picking always runs permission request, then
 * gallery, then sendPickedImage, carrying the same callback name through each step.
 */
package com.welledor.huanhuan.ui.web

import app.databinding.WebPageBinding

import app.share.ShareDialogFragment

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.internal.LazilyParsedNumber
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.ui.detail.AIInfoFragment
import com.welledor.huanhuan.ui.main.MainActivity

import app.common.AppHelper
import app.common.BackgroundExecutor
import app.common.BitmapUtils
import app.common.PaymentHelper
import app.common.PictureSelectHelper


import app.ui.util.Navigator
import app.ui.util.StringResources
import app.ui.util.WebJsBridge

import app.contact.ContactUsFragment

import app.util.BundleUtils

import app.common.ScreenUtils as StatusBarUtils

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

// The download callback the page is built with: (url, name, mime type).
typealias BitmapSizeCallback = (String, String, String?) -> Unit

/**
 * webFragment is only used to reach its webview for JS callbacks; when it or its webview is null,
 * those callbacks are silently dropped. webView is the hosting activity, used as context, for the
 * top bar and for navigation.
 */
class JavaScriptInterface(
    private val webFragment:WebPageBinding?,
    private val webView: WebViewActivity,
    val downloadBack:BitmapSizeCallback
){



    //请求读取图片权限
    private fun requestPicPermission(call:String){

        // On API 33 (TIRAMISU) and above READ_MEDIA_IMAGES is requested, below it
        // WRITE_EXTERNAL_STORAGE; the picker is opened from the lambda passed here.
        AppHelper.requestPermissions(
            webView,StringResources.getActivityString(webView, R.string.permission_read_image_tip), {
               openImagePicker(call)
            }, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    //打开图片选择
    private fun openImagePicker(call:String){
        PictureSelectHelper.instance.openGallery2(webView,1,false,false,16f,9f){
            // The selection is cast to ArrayList<LocalMedia> and forwarded with the unchanged JS
            // callback name.
            sendPickedImage(call,it as ArrayList<LocalMedia>)
        }
    }

    //回传选中的图片
    private fun sendPickedImage(call:String,result:ArrayList<LocalMedia>){

        webFragment?.run {
            val webView = webFragment?.webview
            if (webView != null){
                // Only the first selected item is read, so the list must hold at least one entry.
                val bm = BitmapFactory.decodeFile(PictureSelectHelper.instance.getPreferredPath(result[0]))
                val base64 = BitmapUtils.toBase64(bm)
                // Gson encodes the Base64 text as a quoted JSON string, so the page receives it as
                // a string literal argument.
                val json = Gson().toJson(base64)
                WebJsBridge.callJsFunction(webView,call,json)
            }
        }
    }

    //发送分享结果
    private fun sendShareResult(call:String) {

        // The share result is signalled by calling the page function with no payload.
        BackgroundExecutor.execute {
            sendEmptyCallback(call)
        }
    }

    //发送分享结果
    private fun sendEmptyCallback(call:String) {

        webFragment?.run {
            val webView = webFragment?.webview
            if (webView != null){
                // Passing "" gives the JS function an empty argument list.
                WebJsBridge.callJsFunction(webView,call,"")
            }
        }
    }

    //设置右边导航
    private fun setRightNav(title:String,icon:String,url:String) {

        webView.setTopBar(title,icon,url)
    }

    @JavascriptInterface
    fun getUIHeight():String {

        // Returns e.g. {"statusBar":N,"titleBar":M} so the page can lay out beneath the native
        // bars.
        val json = mapOf(
            "statusBar" to StatusBarUtils.getStatusBarHeight(webView),
            "titleBar" to webView.getTitleBarHeight()
        )
        return Gson().toJson(json)
    }

    @JavascriptInterface
    fun getToken():String{
        // A user without a token yields an empty string rather than null.
        return App.getInstance().user.token ?:""
    }

    //显示右边导航条
    @JavascriptInterface
    fun showRightNav(params: String) {
        // LAZILY_PARSED_NUMBER makes JSON numbers arrive as LazilyParsedNumber; a missing key or a
        // non-string title, icon or url throws on the cast.
        val map: HashMap<String, Any> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create().fromJson(params, object : TypeToken<HashMap<String?, Any?>?>() {}.type)
        val title = (map["title"] as String).toString()
        val icon = (map["icon"] as String).toString()
        val url = (map["url"] as String).toString()
        BackgroundExecutor.execute {
            setRightNav(title,icon,url)
        }
    }

    @JavascriptInterface
    fun closeWindow(){

        webView.finish()
    }


    @JavascriptInterface
    fun goPayNew(params: String) {
        val map: HashMap<String,Any> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create().fromJson(params, object : TypeToken<HashMap<String, Any>?>() {}.type)
        // The numeric fields must be JSON numbers, since the casts expect LazilyParsedNumber under
        // the parsing policy set above.
        val vipConfigId = (map["id"] as LazilyParsedNumber).toInt()
        val num = (map["num"] as LazilyParsedNumber).toInt()
        val amt = (map["price"] as LazilyParsedNumber).toDouble()
        // The icon and tips fields are stored on App as deviceId and deviceName.
        App.getInstance().deviceId = (map["icon"] as String).toString()
        App.getInstance().deviceName = (map["tips"] as String).toString()
        // payingType is optional and defaults to 0 when the key is absent.
        val payType = if (map.containsKey("payingType")) (map["payingType"] as LazilyParsedNumber).toInt() else 0
        PaymentHelper.instance.setVipType(payType)
        // The label is prefix, space, amount, suffix; "#.##" keeps at most two decimals, so 19.9
        // shows as "19.9" and 20.0 as "20".
        PaymentHelper.instance.showPayTypeDialog(webView,vipConfigId,num,StringResources.getActivityString(webView, R.string.pay_amount_prefix) + " " + DecimalFormat("#.##").format(amt) + StringResources.getActivityString(webView,
            R.string.pay_amount_suffix))
    }

    //网页请求提现
    @JavascriptInterface
    fun goWithdraw(params : String){

        val map: HashMap<String, Any> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create().fromJson(params, object : TypeToken<HashMap<String?, Any?>?>() {}.type)
        // toInt on a fractional amount truncates, e.g. 12.7 becomes 12, because LazilyParsedNumber
        // falls back to BigDecimal.intValue.
        App.getInstance().refreshCount = (map["amount"] as LazilyParsedNumber).toInt()
        PaymentHelper.instance.showAlipayGrantDialog(webView)
    }

    @JavascriptInterface
    fun choosePic(callback: String) {

        BackgroundExecutor.execute {
            requestPicPermission(callback)
        }
    }

    @JavascriptInterface
    fun openWindow(url: String) {
        Navigator.openWebUrl(webView,url)
    }


    @JavascriptInterface
    fun getMachineInfo(): String {

        return AppHelper.getDeviceInfoJson(webView)
    }

    @JavascriptInterface
    fun openNative(params: String) {
        val map: HashMap<String, Any> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create().fromJson(params, object : TypeToken<HashMap<String?, Any?>?>() {}.type)
        var page = (map["page"] as String).toString()
        // Only "home" and "mine" open MainActivity on the matching tab; any other page value does
        // nothing.
        if (page == "home"){
            val intent = Intent(webView, MainActivity::class.java)
            intent.putExtra("TAB_ENUM", MainActivity.TabEnum.HOME)
            webView.startActivity(intent)
        }else if (page == "mine"){
            val intent = Intent(webView, MainActivity::class.java)
            intent.putExtra("TAB_ENUM", MainActivity.TabEnum.MINE)
            webView.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun openService() {
        Navigator.open(webView,ContactUsFragment::class.java.canonicalName)
    }

    @JavascriptInterface
    fun openWallet() {
        // The URL is null when the app config is not loaded.
        Navigator.openWebUrl(webView,App.getInstance().getConfig()?.wallet_url)
    }

    @JavascriptInterface
    fun openAIInfo(params: String) {
        val map: HashMap<String, Any> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create().fromJson(params, object : TypeToken<HashMap<String?, Any?>?>() {}.type)
        var aiUserId = (map["aiUserId"] as String).toString()
        // showBtn must be a JSON boolean; a string such as "true" fails the cast.
        var showButton = map["showBtn"] as Boolean
        Navigator.open(webView, AIInfoFragment::class.java.canonicalName,
            BundleUtils.toBundle(
                "AI_USER_ID" to aiUserId,
                "SHOW_TALK_BTN" to showButton
            )
        )
    }

    @JavascriptInterface
    fun shareAI(params: String) {

        val map: HashMap<String, Any> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create().fromJson(params, object : TypeToken<HashMap<String?, Any?>?>() {}.type)
        val aiUserId = (map["ai_user_id"] as String).toString()
        val callBack = (map["callBack"] as String).toString()
        // When the share dialog reports back, the page's callBack function is invoked with an
        // empty argument.
        ShareDialogFragment(shareType = 1, aiUserId = aiUserId, callback = {
            sendShareResult(callBack)
        }).show(webView.supportFragmentManager,"")
    }

}
