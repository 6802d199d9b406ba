/*
 * Process-wide mutable settings kept in public static fields and reached through the singleton
 * INSTANCE. The values baseUrl, body, context, errorCodeHandle and servicesClass start null, and
 * their getters throw UninitializedPropertyAccessException until a setter has run, so setup must
 * assign them before anything reads them. The other fields start with defaults that yield null,
 * empty strings, an empty map, an empty list or an empty array. Setters, where present, replace
 * these values, and every setter except setDebugMode rejects a null argument.
 */
package app.config;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * 全局配置。
 */
public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();

    public static Function0 baseUrl ;

    public static Function0 body ;

    public static Context context ;

    /**
     * Defaults to NullSupplier, so invoking it yields null until setDefaultSupplier swaps it.
     */
    public static Function0 defaultSupplier = NullSupplier.INSTANCE;

    public static boolean debugMode;

    public static Map errorCodeHandle;

    public static Function0 emptyMapProvider = () -> emptyMap() ;

    public static Class servicesClass;

    public static Function0 emptyStringProvider = () -> emptyString() ;

    /**
     * Ignores the key's content and returns an empty string, but emptyFromKey throws if the key
     * passed in is null. The class has no setter for it, so replacing it means assigning the
     * public field directly.
     */
    public static Function1 keyHandler = it -> emptyFromKey((String) it) ;

    public static Function0 blankStringProvider = () -> emptyText() ;

    /**
     * One shared zero-length array; getEmptyIntArray hands the same instance to every caller.
     */
    public static int[] emptyIntArray = new int[0];

    public static List defaultList = CollectionsKt.emptyList() ;

    public final void setBlankStringProvider(Function0 voidCallback) {
        // Rejects null before storing, like the other non-boolean setters.
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.blankStringProvider = voidCallback;
    }

    public final Function0 getBaseUrl() {
        // Reads the field into a local, throws if it was never set, and otherwise returns the
        // stored callback.
        Function0 baseUrl = AppConfig.baseUrl;
        if (baseUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseUrl");
        }

        return baseUrl;
    }

    public final Function0 getBody() {
        Function0 body = AppConfig.body;
        if (body == null) {
            Intrinsics.throwUninitializedPropertyAccessException("body");
        }

        return body;
    }

    /**
     * Unlike the other getters this one is static, so callers can reach the context without
     * INSTANCE. It still throws until setContext has run.
     */
    public static Context getContext() {
        Context context = AppConfig.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }

        return context;
    }

    public final Function0 getDefaultSupplier() {
        return defaultSupplier;
    }

    public final boolean isDebugMode() {
        return debugMode;
    }

    public final Map getErrorCodeHandle() {
        Map errorCodeHandle = AppConfig.errorCodeHandle;
        if (errorCodeHandle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorCodeHandle");
        }

        return errorCodeHandle;
    }

    public final Function0 getEmptyMapProvider() {
        return emptyMapProvider;
    }

    public final int[] getEmptyIntArray() {
        return emptyIntArray;
    }

    public final Class getServicesClass() {
        Class servicesClass = AppConfig.servicesClass;
        if (servicesClass == null) {
            // The exception names the property "services" rather than the field name, so that name
            // appears when an unset servicesClass is read.
            Intrinsics.throwUninitializedPropertyAccessException("services");
        }

        return servicesClass;
    }

    public final Function0 getEmptyStringProvider() {
        return emptyStringProvider;
    }

    public final Function0 getBlankStringProvider() {
        return blankStringProvider;
    }

    public final void setBaseUrl(Function0 voidCallback) {
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.baseUrl = voidCallback;
    }

    public final void setBody(Function0 voidCallback) {
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.body = voidCallback;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        AppConfig.context = context;
    }

    public final void setDefaultSupplier(Function0 voidCallback) {
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.defaultSupplier = voidCallback;
    }

    public final void setDebugMode(boolean debugMode) {
        AppConfig.debugMode = debugMode;
    }

    public final void setErrorCodeHandle(Map errorCodeHandle) {
        Intrinsics.checkNotNullParameter(errorCodeHandle, "<set-?>");
        AppConfig.errorCodeHandle = errorCodeHandle;
    }

    public final void setEmptyMapProvider(Function0 voidCallback) {
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.emptyMapProvider = voidCallback;
    }

    public final void setServicesClass(Class servicesClass) {
        Intrinsics.checkNotNullParameter(servicesClass, "<set-?>");
        AppConfig.servicesClass = servicesClass;
    }

    public final void setEmptyStringProvider(Function0 voidCallback) {
        Intrinsics.checkNotNullParameter(voidCallback, "<set-?>");
        AppConfig.emptyStringProvider = voidCallback;
    }

    /**
     * emptyString, emptyText and emptyFromKey each return an empty string and back the three
     * default providers declared above.
     */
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

    /**
     * Returns the Kotlin runtime's shared empty read-only map, the default result of
     * emptyMapProvider.
     */
    public static final Map emptyMap() {
        return MapsKt.emptyMap();
    }


    /**
     * 默认提供者，始终返回 null。
     */
    public static final class NullSupplier implements Function0 {
        public static final NullSupplier INSTANCE = new NullSupplier();

        @Override
        public final Void invoke() {
            // The return type is Void, so null is the only value it can return.
            return null;
        }
    }


}
