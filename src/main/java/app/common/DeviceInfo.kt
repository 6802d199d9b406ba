/*
 * Reads device identity and platform details used by reports such as AppHelper's device JSON.
 * deviceId is cached in SpUtils under DEVICE_ID on first read. The IMEI/MEID path picks a strategy
 * by SDK level, and getDeviceIdentifier prefers an IMEI and falls back to a stored OAID. Where two
 * slot values exist, pickMinValue keeps the lexicographically smaller one, so the choice does not
 * depend on slot order.
 */
package app.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.welledor.huanhuan.App
import androidx.core.content.ContextCompat as PermissionCompat

object DeviceInfo {

    /**
     * Returns the stored DEVICE_ID when it is not blank; otherwise it reads ANDROID_ID and stores
     * it, so later reads return that first stored value.
     */
    val deviceId: String
        get() {
            return SpUtils.getInstance()
                .getString("DEVICE_ID")
                .ifBlank {
                    Settings.Secure.getString(
                        App.instance().contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                        .also {
                            SpUtils.getInstance().putString("DEVICE_ID",  it)
                        }
                }
        }

    /**
     * Detection rests only on whether a class from the ohos package can be loaded; a
     * ClassNotFoundException yields false.
     */
    fun isHarmonyOs() = try {
        Class.forName("ohos.utils.system.SystemCapability")
        true
    } catch (e: Exception) {
        false
    }

    /**
     * First trims control and space characters, then removes all remaining whitespace, so "My
     * Brand " becomes "MyBrand"; a null Build.BRAND gives an empty string.
     */
    val brand: String
        get() = Build.BRAND?.trim { it <= ' ' }?.replace("\\s*".toRegex(), "") ?: ""

    /**
     * Returns the IMEI when READ_PHONE_STATE is granted and the IMEI is non-empty, else the stored
     * OAID, else an empty string.
     */
    fun getDeviceIdentifier(): String {
        var deviceId: String = ""
        if (PermissionCompat.checkSelfPermission(
                App.instance(),
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 有权限则获取 IMEI
            if (imei.isNotEmpty()) {
                deviceId = imei
            }
        }
        //如果 IMEI 为空则尝试获取 OAID
        if (TextUtils.isEmpty(deviceId)) {
            if (!TextUtils.isEmpty(
                    SpUtils.getInstance().getString("OAID")
                )
            ) {
                deviceId =
                    SpUtils.getInstance().getString("OAID")
            }
        }
        return deviceId
    }

    /**
     * 获取IMEI标识码，Android 10 及以上返回空串
     *
     * 需要 READ_PHONE_STATE 动态权限
     */
    val imei: String
        get() {
            return getImeiOrMeid(true)
        }

    /**
     * 需要 READ_PHONE_STATE 动态权限
     */
    fun getImeiOrMeid(isGetImei: Boolean): String {
        // From Android 10 no source is tried, so the result is always empty.
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            return ""
        }
        val telephonyManager: TelephonyManager = telephonyManager
        // On Android 8 and 9 the slot-indexed getImei or getMeid reads slots 0 and 1 and keeps the
        // smaller value.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            return if (isGetImei) pickMinValue(
                telephonyManager.getImei(0),
                telephonyManager.getImei(1)
            ) else pickMinValue(
                telephonyManager.getMeid(0),
                telephonyManager.getMeid(1)
            )
        }

        // android8以下的方法，但是android10及以上不可用
        var imeiPerfix: String?
        if (isGetImei) {
            // Below Android 8 the ril system property is tried first. A comma-separated value with
            // exactly two entries yields the smaller one, and any other count yields the first
            // entry; for example, "a,b,c" returns "a".
            imeiPerfix = "ril.gsm.imei"
        } else {
            imeiPerfix = "ril.cdma.meid"
        }
        val s = getSystemProperty(imeiPerfix)
        if (!TextUtils.isEmpty(s)) {
            val multiImeiArray = s.split(",".toRegex()).toTypedArray()
            if (multiImeiArray.size == 2) {
                return pickMinValue(
                    multiImeiArray[0],
                    multiImeiArray[1]
                )
            }
            return multiImeiArray[0]
        }
        //从api obtain
        //這個方法需要“android.permission.READ_PHONE_STATE"
        var deviceId: String? = telephonyManager.getDeviceId()
        var deviceId2: String? = ""
        // The indexed getDeviceId(int) is called by reflection with a phone-type constant as its
        // argument; on any failure deviceId2 stays empty and the error is only logged.
        try {
            val getDeviceId = telephonyManager.javaClass.getMethod(
                "getDeviceId",
                Int::class.java
            )
            deviceId2 = getDeviceId.invoke(
                telephonyManager,
                if (isGetImei) {
                    TelephonyManager.PHONE_TYPE_GSM
                } else {
                    TelephonyManager.PHONE_TYPE_CDMA
                }
            ) as String?
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        var imei1: String? = null
        var imei2: String? = null
        // IMEI values shorter than 15 characters are discarded. For MEID, values shorter than
        // 14 characters are discarded.
        if (isGetImei) {
            imei1 = deviceId
            imei2 = deviceId2
            if (deviceId != null && deviceId.length < 15) {
                imei1 = ""
            }
            if (deviceId2 != null && deviceId2.length < 15) {
                imei2 = ""
            }
        } else {
            imei1 = deviceId
            imei2 = deviceId2
            if (deviceId != null && deviceId.length < 14) {
                imei1 = ""
            }
            if (deviceId2 != null && deviceId2.length < 14) {
                imei2 = ""
            }
        }
        // Null values pass the length checks unchanged and are treated as empty by pickMinValue.
        return pickMinValue(imei1, imei2)
    }

    /**
     * Both empty gives ""; both present gives the smaller by String.compareTo, for example "8612"
     * against "8605" gives "8605"; otherwise the non-empty one is returned.
     */
    fun pickMinValue(s1: String?, s2: String?): String {
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) {
            return ""
        }
        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2)) {
            return if (s1!!.compareTo(s2!!) > 0) {
                s2
            } else s1
        }
        return if (TextUtils.isEmpty(s1)) s2!! else s1!!
    }

    /**
     * Uses the same trimming and whitespace removal as brand.
     */
    val model: String
        get() = Build.MODEL?.trim { it <= ' ' }?.replace("\\s*".toRegex(), "") ?: ""

    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    /**
     * 获取系统属性
     */
    fun getSystemProperty(key: String?): String {
        // Calls the static SystemProperties.get(key, default) by reflection with an empty default;
        // any reflection failure is swallowed and "" is returned.
        try {
            val systemProperties =
                Class.forName("android.os.SystemProperties")
            //获取方法
            val getMethod = systemProperties.getMethod(
                "get",
                String::class.java,
                String::class.java
            )
            //调用方法获取属性值
            return getMethod.invoke(systemProperties, key, "") as String
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    /**
     * Fetched again from the application context on every access.
     */
    val telephonyManager: TelephonyManager
        get() = App.instance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
}
