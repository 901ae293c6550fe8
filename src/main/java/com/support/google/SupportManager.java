/*
 * Starts the support layer once per app: it sets up the shared environment, loads settings, then
 * starts and probes optional modules that are found by reflection under com.support.<name>.Init.
 * Settings must load before the module steps because those steps read the module list and states
 * from SdkSettings. The app id comes from settings too. initialize also pads the encryption key
 * and passes the server-extra result to the listener. initWithoutListener does the same without a
 * key or listener. encrypt and decrypt share the key and the fixed IV, so each can only reverse
 * the other.
 */
package com.support.google;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.common.SdkEnv;
import com.android.common.SdkLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.support.google.tracker.AppLifecycleTracker;

public final  class SupportManager {
    private static boolean enabled;
    /**
     * Set only by initOnce. initialize does not set it, so a later initOnce or initWithoutListener
     * still runs SdkEnv.onCreate and loads the settings again.
     */
    private static boolean initialized;
    private static String key;
    public static ServerExtraListener listener;
    public static RemoteConfig remoteConfig;


    /**
     * A fixed 16-byte IV, which is the AES block size. encryptWithKey and decryptWithKey both use
     * it, so data encrypted here can only be decrypted with this same array.
     */
    private static byte[] iv = {'0','0','0','0','0','0','0','0','0','0','0','0','0','0','0','0'};

    public static void setEnabled(boolean enabled) {
        SupportManager.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void initialize(Activity activity, ServerExtraListener serverExtraListener)
    {
        SdkEnv.onCreate(activity, "android", ".cache");
        key = SdkEnv.getEncryptionKey();
        // Pad a short key up to 32 bytes with '0' characters
        if( key != null && key.length() < 32 ) {
            byte[] padding = new byte[32 - key.length()];
            Arrays.fill(padding, (byte) '0');
            key += new String(padding);
        }

        listener = serverExtraListener;
        SdkSettings.getInstance().load(activity);
        initModules(activity);
        probeModules(activity);
        SdkEnv.setAppId(SdkSettings.getInstance().appId);
        AppLifecycleTracker.getInstance().start(activity);
        // All three outcomes pass the referer to the listener in the same way, so the caller
        // cannot tell success, failure and no change apart.
        ServerExtraFetcher.getInstance().fetch(new ServerExtraFetcher.Callback() {
            @Override
            public void onUntouched(String referer) {
                if( serverExtraListener != null )
                    serverExtraListener.onReceiveServerExtra(referer);
            }
            @Override
            public void onFailure(String referer) {
                if( serverExtraListener != null )
                    serverExtraListener.onReceiveServerExtra(referer);
            }
            @Override
            public void onSuccess(String referer) {
                if( serverExtraListener != null )
                    serverExtraListener.onReceiveServerExtra(referer);
            }
        });
        // Created only once. If creation returned null, the next initialize call tries again.
        if( remoteConfig == null ) {
            remoteConfig = createRemoteConfig(activity);
        }
    }

    public static void initOnce(Context context) {
        if( initialized ) return;
        SdkEnv.onCreate(context, "android", ".cache");
        SdkSettings.getInstance().load(context);
        initialized = true;
    }

    public static void initWithoutListener(Context activity)
    {
        initOnce(activity);
        initModules(activity);
        probeModules(activity);
        SdkEnv.setAppId(SdkSettings.getInstance().appId);
        AppLifecycleTracker.getInstance().start(activity);
        ServerExtraFetcher.getInstance().fetch(new ServerExtraFetcher.Callback() {
            @Override
            public void onUntouched(String referer) {
            }
            @Override
            public void onFailure(String referer) {
            }
            @Override
            public void onSuccess(String referer) {
            }
        });
        if( remoteConfig == null ) {
            remoteConfig = createRemoteConfig(activity);
        }
    }

    private static void initModules(Context activity) {
        ArrayList<SdkSettings.ModuleEntry> list = SdkSettings.getInstance().modules;
        // Each entry needs a static init(Context, ModuleEntry) on com.support.<name>.Init. A
        // missing class or method, or one that throws, is skipped without logging, and the
        // remaining entries still run.
        if( list.size() > 0 ) {
            for(SdkSettings.ModuleEntry entry : list) {
                try {
                    String className = String.format("com.support.%s.Init", entry.name);
                    Class<?> myclass = Class.forName(className);
                    Method m = myclass.getDeclaredMethod("init", Context.class, SdkSettings.ModuleEntry.class);
                    m.setAccessible(true);
                    m.invoke(null, activity, entry);

                } catch (Exception ignored) {

                }
            }
        }
    }

    private static void probeModules(Context activity) {
        Set<String> names = SdkSettings.moduleStates.keySet();
        for (String name : names) {
            try {
                // States: 0 means not yet probed, 1 means supported and 2 means unavailable. Only
                // state 0 is probed, so supported or failed modules are never probed again. A name
                // mapped to null fails on unboxing and is set to 2 by the catch.
                int status = SdkSettings.moduleStates.get(name);
                if (status != 0) continue;
                String className = String.format("com.support.%s.Init", name);
                Class<?> myclass = Class.forName(className);
                Method m = myclass.getDeclaredMethod("init", Context.class);
                m.setAccessible(true);
                Object initResult = m.invoke(null, activity);
                // When init(Context) returns false, the module stays at 0 and a later probe calls
                // it again. Any other return value, including a non-Boolean one, goes on to the
                // support() check.
                if( initResult instanceof Boolean ) {
                    if( !((boolean)initResult) ){
                        SdkLog.log("Init#require activity " + name);
                        SdkSettings.moduleStates.put(name, 0);
                        continue;
                    }
                }
                m = myclass.getDeclaredMethod("support");
                m.setAccessible(true);
                Object result = m.invoke(null);
                // Only a Boolean true gives 1. A false or a non-Boolean result gives 2.
                if (result instanceof Boolean && (boolean) result)
                    SdkSettings.moduleStates.put(name, 1);
                else
                    SdkSettings.moduleStates.put(name, 2);
            }
            catch (Exception | Error e) {
                e.printStackTrace();
                SdkLog.log("Init#fails " + name + " : " + e.getLocalizedMessage());
                SdkSettings.moduleStates.put(name, 2);
            }
        }
    }
    
    public static void share() {
        SdkEnv.share(SdkSettings.getInstance().shareContent);
    }

    private static RemoteConfig createRemoteConfig(Context context) {
            String moduleName = "firebase";
            String className = String.format("com.support.%s.Config", moduleName);
            try {
                SdkLog.log("config#create: fire");
                // The class must extend RemoteConfig and have a public no-argument constructor.
                // Otherwise an exception is caught and null is returned.
                Class<? extends RemoteConfig> configClass = Class.forName(className).asSubclass(RemoteConfig.class);
                RemoteConfig config = configClass.newInstance();
                config.create(context, SdkSettings.getInstance().remoteConfigSettings);
                return config;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
    }

    private static String encryptWithKey(String msg, String key) {
        String s = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // getBytes uses the platform's default charset. The ciphertext is Base64 encoded as
            // URL-safe without line breaks, which is the same flag pair decryptWithKey decodes.
            s = Base64.encodeToString(cipher.doFinal(msg.getBytes()), Base64.URL_SAFE | Base64.NO_WRAP).trim();

        } catch (Exception ex) {
            ex.printStackTrace();


        }
        // Null means encryption failed, for example because the key was null or had the wrong
        // length.
        return s;
    }
    public static String encrypt(String msg) {
        return encryptWithKey(msg, key);
    }


    public static String decryptWithKey( String encrypted, String key ) {
        String s = null;
        try
        {
            byte[] decodedEnc = Base64.decode(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // Bad Base64, a wrong key or broken padding all end in the catch, and the method
            // returns null.
            s = new String(cipher.doFinal(decodedEnc));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return s;
    }

    public static String decrypt( String encrypted ) {
        return decryptWithKey(encrypted, key);
    }

    public static void pauseIronSource(Activity activity) {
        callIronSource(activity, true);
    }

    public static void resumeIronSource(Activity activity) {
        callIronSource(activity, false);
    }

    private static void callIronSource(Activity activity, boolean pause) {
        String moduleName = "ironsource";
        String className = String.format("com.support.%s.Init", moduleName);
        Class<?> configurationClass;
        try {
            SdkLog.log("ironsource pause " + pause);
            configurationClass = Class.forName(className);
            // The module's Init must have a static onPause(Activity) or onResume(Activity). If the
            // module is absent, the call is skipped without logging, so the pause and resume calls
            // are harmless without it.
            Method m = configurationClass.getDeclaredMethod(pause ? "onPause" : "onResume", Activity.class);
            m.setAccessible(true);
            m.invoke(null, activity);
        }
        catch (Exception ex) {
        }
    }
}
