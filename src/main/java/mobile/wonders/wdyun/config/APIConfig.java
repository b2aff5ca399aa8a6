/*
 * Holds mutable static SDK settings: the gateway base URL built from the host app's server
 * address, plus storage, channel and key labels.
 */
package mobile.wonders.wdyun.config;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

public class APIConfig {

    public static String BASE_URL = AppConfig.serverAddress + "/octopus_clientgateway";

    /**
     * 存储目录
     */
    public static String BASE_DIR = "w3yun";

    /**
     * 云客服渠道标识
     */
    public static String CHANNALID = "w3yun";

    /**
     * app key
     */
    public static String APP_KEY = "w3yun";

}
