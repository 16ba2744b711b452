/*
 * Maps ad-source tags to AdVersion constants and gives two kinds of version info per tag.
 * loadVersionInfo reads version fields from the source's BuildConfig class by reflection and
 * caches the result per tag, while getVersionInfo returns the target code and name that the
 * AdVersion constant declares. Both static maps are filled once in the static initializer and
 * shared by all callers, and the cache is a plain HashMap with no synchronization.
 */
package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.book.step.StringDecoder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告源标识与 AdVersion 的映射，并通过反射读取 BuildConfig 中的版本信息
 */
public class AdVersionRegistry {

    /**
     * Both names are looked up with getDeclaredField on the BuildConfig class and read with
     * get(null), so they must name static fields there.
     */
    public static final String VERSION_CODE_FIELD = StringDecoder.decode("");
    public static final String VERSION_NAME_FIELD = StringDecoder.decode("");

    /**
     * A tag missing from this map makes loadVersionInfo return null and getVersionInfo return an
     * empty VersionInfo.
     */
    public static final Map<String, AdVersion> VERSION_MAP;
    /**
     * Gets an entry for a tag after its first reflective read, whether that read worked or failed,
     * so later calls skip reflection.
     */
    public static final Map<String, VersionInfo> VERSION_INFO_CACHE;

    static {
        VERSION_MAP = new HashMap<>();
        VERSION_INFO_CACHE = new HashMap<>();

        // A later put with an equal key replaces the earlier mapping, so every key must be
        // distinct for each source to be reachable.
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.CSJ);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.GDT);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.KuaiShou);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.MOBVISTA);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.AdTalk);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.BAIDU);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.HongYi);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.OneWay);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.Plb);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.Sigmob);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.TongWan);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.Tuia);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.TuiaFox);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.Vloveplay);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.WangMai);
        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.YiXuan);

        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.MUSTANG);

        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.CSJMediation);

        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.TopOn);

        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.Bingomobi);

        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.Inmobi);

        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.MobTech);

        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.Qiooh);

        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.OPPO);

        VERSION_MAP.put(StringDecoder.decode(""), AdVersion.VIVO);
    }

    /**
     * Returns null for an unknown tag or a blank BuildConfig name, and otherwise returns a cached
     * or newly read VersionInfo.
     */
    public static VersionInfo loadVersionInfo(String adTag) {
        AdVersion adVersion = VERSION_MAP.get(adTag);

        if (adVersion == null){
            return null;
        }

        // Runs after the VERSION_MAP check, so unknown tags are never cached.
        if (VERSION_INFO_CACHE.containsKey(adTag)){
            return VERSION_INFO_CACHE.get(adTag);
        }

        String buildConfigName = adVersion.getBuildConfigName();
        // This null result is not cached, so each call repeats the check.
        if (TextUtils.isEmpty(buildConfigName)){
            return null;
        }
        
        boolean success = false;

        VersionInfo versionInfo = new VersionInfo();

        try {
            // Throws ClassNotFoundException when the source's classes are absent, which lands in
            // the catch below.
            Class<?> buildClass = Class.forName(buildConfigName);
            Field versionCodeField = buildClass.getDeclaredField(VERSION_CODE_FIELD);
            Field versionNameField = buildClass.getDeclaredField(VERSION_NAME_FIELD);

            versionCodeField.setAccessible(true);
            versionNameField.setAccessible(true);

            // The cast unboxes an Integer; a null or non-Integer value throws and is caught below.
            int versionCode = (int) versionCodeField.get(null);
            String versionName = (String) versionNameField.get(null);

            versionInfo.versionCode = versionCode;
            versionInfo.versionName = versionName;

            success = true;

        } catch (Exception e) {
            // 读取失败时版本号记为 Integer.MAX_VALUE
            versionInfo.versionCode = Integer.MAX_VALUE;

            StringDecoder.decode("");
            String message = StringDecoder.decode("")
                    + adTag
                    + StringDecoder.decode("")
                    + e.getMessage();

        } finally {
            // Because the put runs in finally, a failed read is cached too, and every later call
            // returns versionCode Integer.MAX_VALUE with a null versionName.
            VERSION_INFO_CACHE.put(adTag, versionInfo);
        }

        return versionInfo;
    }

    /**
     * Never null: for an unknown tag it returns versionCode 0 and versionName null, the field
     * defaults.
     */
    @NonNull
    public static VersionInfo getVersionInfo(String adTag) {
        VersionInfo versionInfo = new VersionInfo();
        AdVersion adVersion = VERSION_MAP.get(adTag);

        if (adVersion == null){
            return versionInfo;
        }

        versionInfo.versionCode = adVersion.getTargetCode();
        versionInfo.versionName = adVersion.getTargetName();

        return versionInfo;
    }

    /**
     * Mutable holder whose public fields are written directly by both lookup methods.
     */
    public static final class VersionInfo {
        public int versionCode;
        public String versionName;

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
