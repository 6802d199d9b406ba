package app.config;

import android.content.Context;

import functions.ResultCallback;
import functions.VoidCallback;

import support.core.Intrinsics;

import app.util.CollectionsKtHelper;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * 全局配置。
 */
public final class AppConfig {

    /**
     * Settings live in static fields, so every caller shares one configuration whichever instance
     * it uses.
     */
    public static final AppConfig INSTANCE = new AppConfig();

    public static VoidCallback baseUrl ;

    public static VoidCallback body ;

    public static Context context ;

    /**
     * The default supplier always returns null.
     */
    public static VoidCallback defaultSupplier = NullSupplier.INSTANCE;

    public static boolean debugMode;

    public static Map errorCodeHandle;

    /**
     * These providers default to an empty map or an empty string until replaced.
     */
    public static VoidCallback emptyMapProvider = () -> emptyMap() ;

    public static Class servicesClass;

    public static VoidCallback emptyStringProvider = () -> emptyString() ;

    /**
     * Ignores the key and returns "", but a null key throws.
     */
    public static ResultCallback keyHandler = it -> emptyFromKey((String) it) ;

    public static VoidCallback blankStringProvider = () -> emptyText() ;

    public static int[] emptyIntArray = new int[0];

    public static List defaultList = CollectionsKtHelper.emptyList() ;

    public final void setBlankStringProvider(VoidCallback voidCallback) {
        // Setters reject null through checkNotNullParameter.
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.blankStringProvider = voidCallback;
    }

    /**
     * baseUrl, body, context, errorCodeHandle and servicesClass have no default. Their getters
     * throw until the matching setter has run.
     */
    public final VoidCallback getBaseUrl() {
        VoidCallback baseUrl = AppConfig.baseUrl;
        if (baseUrl == null) {
            Intrinsics.throwUninitialized("baseUrl");
        }

        return baseUrl;
    }

    public final VoidCallback getBody() {
        VoidCallback body = AppConfig.body;
        if (body == null) {
            Intrinsics.throwUninitialized("body");
        }

        return body;
    }

    public final Context getContext() {
        Context context = AppConfig.context;
        if (context == null) {
            Intrinsics.throwUninitialized("context");
        }

        return context;
    }

    public final VoidCallback getDefaultSupplier() {
        return defaultSupplier;
    }

    public final boolean isDebugMode() {
        return debugMode;
    }

    public final Map getErrorCodeHandle() {
        Map errorCodeHandle = AppConfig.errorCodeHandle;
        if (errorCodeHandle == null) {
            Intrinsics.throwUninitialized("errorCodeHandle");
        }

        return errorCodeHandle;
    }

    public final VoidCallback getEmptyMapProvider() {
        return emptyMapProvider;
    }

    public final int[] getEmptyIntArray() {
        return emptyIntArray;
    }

    public final Class getServicesClass() {
        Class servicesClass = AppConfig.servicesClass;
        if (servicesClass == null) {
            // The error names this field "services".
            Intrinsics.throwUninitialized("services");
        }

        return servicesClass;
    }

    public final VoidCallback getEmptyStringProvider() {
        return emptyStringProvider;
    }

    public final VoidCallback getBlankStringProvider() {
        return blankStringProvider;
    }

    public final void setBaseUrl(VoidCallback voidCallback) {
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.baseUrl = voidCallback;
    }

    public final void setBody(VoidCallback voidCallback) {
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.body = voidCallback;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        AppConfig.context = context;
    }

    public final void setDefaultSupplier(VoidCallback voidCallback) {
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.defaultSupplier = voidCallback;
    }

    /**
     * Debug mode defaults to false.
     */
    public final void setDebugMode(boolean debugMode) {
        AppConfig.debugMode = debugMode;
    }

    public final void setErrorCodeHandle(Map errorCodeHandle) {
        Intrinsics.checkNotNullParameter(errorCodeHandle, "<set-?>");
        AppConfig.errorCodeHandle = errorCodeHandle;
    }

    public final void setEmptyMapProvider(VoidCallback voidCallback) {
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.emptyMapProvider = voidCallback;
    }

    public final void setServicesClass(Class servicesClass) {
        Intrinsics.checkNotNullParameter(servicesClass, "<set-?>");
        AppConfig.servicesClass = servicesClass;
    }

    public final void setEmptyStringProvider(VoidCallback voidCallback) {
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.emptyStringProvider = voidCallback;
    }

    public static final String emptyString() {
        return "";
    }

    public static final String emptyText() {
        return "";
    }

    public static final String emptyFromKey(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return "";
    }

    public static final Map emptyMap() {
        return MapsKt.emptyMap();
    }


    /**
     * 默认提供者，始终返回 null。
     */
    public static final class NullSupplier implements VoidCallback {
        /**
         * Shared stateless instance.
         */
        public static final NullSupplier INSTANCE = new NullSupplier();

        @Override
        public final Void invoke() {
            return null;
        }
    }


}
